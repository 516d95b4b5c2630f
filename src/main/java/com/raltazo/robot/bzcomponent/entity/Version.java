/*
 * Holds the fields that describe one release: a URL, an int size, a checksum, release and feature
 * text, a release-time string and an update flag. Values are stored and returned unchanged, with
 * no parsing or checking.
 */
package com.raltazo.robot.bzcomponent.entity;

public class Version {

    private String url;
    /**
     * An int, so it cannot hold a value above Integer.MAX_VALUE and reads 0 until set; no unit is
     * fixed here.
     */
    private int size;
    private String checksum;
    private String release;
    private String feature;
    private String released_at;
    /**
     * Primitive boolean read through isUpdate; it stays false until setUpdate(true) is called.
     */
    private boolean update;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getReleased_at() {
        return released_at;
    }

    public void setReleased_at(String released_at) {
        this.released_at = released_at;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
