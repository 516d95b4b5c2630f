/*
 * Device record in a TResponse subclass: a numeric id plus string identifiers, model, version
 * strings and two flash-space figures, all with plain accessors. Values are stored as given,
 * without parsing or validation.
 */
package com.raltazo.robot.bzcomponent.entity;

public class DeviceBind extends TResponse{
    private int id;
    private String guid;
    private String serial_no;
    /**
     * Typed Object rather than String, so callers must check the runtime type before treating it
     * as text.
     */
    private Object nickname;
    private String model;
    /**
     * Separate from os_version; the class keeps both strings and relates neither to the other.
     */
    private String android_version;
    private String os_version;
    /**
     * Held as strings, so arithmetic on total and free space needs parsing first, and nothing
     * checks that free stays at or below total.
     */
    private String total_flash_space;
    private String free_flash_space;

    public String getAndroid_version() {
        return android_version;
    }

    public String getFree_flash_space() {
        return free_flash_space;
    }

    public String getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public Object getNickname() {
        return nickname;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getTotal_flash_space() {
        return total_flash_space;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setFree_flash_space(String free_flash_space) {
        this.free_flash_space = free_flash_space;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setTotal_flash_space(String total_flash_space) {
        this.total_flash_space = total_flash_space;
    }
}
