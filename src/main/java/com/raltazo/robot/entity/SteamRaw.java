/*
 * A serializable, cloneable data holder for one "steam" item. It pairs display fields (key,
 * integer resource ids, description, type, position, selected flag) with playback fields (file
 * name, name, directives, durition, media URL). Values enter through the seven-argument
 * constructor or the setters and are read back through plain getters. None of the accessors
 * validate or transform anything.
 */
package com.raltazo.robot.entity;

import java.io.Serializable;
import java.util.List;

public class SteamRaw implements Serializable, Cloneable {

    private String key;
    private int resouceid;
    private int imgResouceid;
    /**
     * Package-private, so code in the same package can read and write it directly as well as
     * through isSelected/setSelected.
     */
    boolean selected;

    private String desc;
    private int bgImgResouce;
    private String type;

    private int position;

    private String filename;
    private String name;
    /**
     * Each inner list is one directive as a sequence of integers; the setter stores the list
     * reference without copying it.
     */
    private List<List<Integer>> directives;
    private int durition;
    private String media_url;

    public SteamRaw(){}

    /**
     * Fills only seven fields, storing url into media_url. desc, type, filename, directives,
     * position and selected keep their defaults: null, 0 or false.
     */
    public SteamRaw(String key, int resouceid, int imgResouceid, int bgImgResouce, String url, String name, int durition) {
        this.key = key;
        this.resouceid = resouceid;
        this.name = name;
        this.imgResouceid = imgResouceid;
        this.durition = durition;
        this.bgImgResouce = bgImgResouce;
        this.media_url = url;
    }

    /**
     * Shallow copy through Object.clone: the two objects share the same directives list. Because
     * the class implements Cloneable, the catch branch returning null cannot be reached.
     */
    @Override
    public SteamRaw clone() {
        try {
            return (SteamRaw) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getBgImgResouce() {
        return bgImgResouce;
    }

    public String getDesc() {
        return desc;
    }

    public List<List<Integer>> getDirectives() {
        return directives;
    }

    public int getDurition() {
        return durition;
    }

    public String getFilename() {
        return filename;
    }

    public int getImgResouceid() {
        return imgResouceid;
    }

    public String getKey() {
        return key;
    }

    public String getMedia_url() {
        return media_url;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getResouceid() {
        return resouceid;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBgImgResouce(int bgImgResouce) {
        this.bgImgResouce = bgImgResouce;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirectives(List<List<Integer>> directives) {
        this.directives = directives;
    }

    public void setDurition(int durition) {
        this.durition = durition;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setImgResouceid(int imgResouceid) {
        this.imgResouceid = imgResouceid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResouceid(int resouceid) {
        this.resouceid = resouceid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
