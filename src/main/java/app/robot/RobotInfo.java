/*
 * Describes one robot device: identifiers, network addresses, model, software versions, storage
 * figures and a nested key/value pair, built on the TResponse base type. Every field except
 * robotId has a plain getter and setter, and each stores exactly what it is given, with no checks.
 */
package app.robot;

import com.raltazo.intell.commonlib.manager.retrofit.TResponse;

public class RobotInfo extends TResponse{
    private String serialNo;
    private int robotId;
    private String wifiMac;
    private String blueMac;
    private String model;
    /**
     * osVersion and firmwareVersion start at "1.0.0" and read as that until a setter replaces
     * them; the other fields start as null, or 0 for robotId.
     */
    private String osVersion = "1.0.0";
    private String firmwareVersion = "1.0.0";
    /**
     * Flash space figures are stored as strings, so their units and format are whatever the setter
     * received.
     */
    private String totalFlashSpace;
    private String freeFlashSpace;
    private String androidVersion;
    private Nim nim;


    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setNim(Nim nim) {
        this.nim = nim;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBlueMac(String blueMac) {
        this.blueMac = blueMac;
    }

    public String getBlueMac() {

        return blueMac;
    }

    public void setFreeFlashSpace(String freeFlashSpace) {
        this.freeFlashSpace = freeFlashSpace;
    }

    public String getFreeFlashSpace() {
        return freeFlashSpace;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Nim getNim() {
        return nim;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }


    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setTotalFlashSpace(String totalFlashSpace) {
        this.totalFlashSpace = totalFlashSpace;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getTotalFlashSpace() {
        return totalFlashSpace;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    @Override
    public String toString() {
        // Some labels are snake_case and others camelCase, firmwareVersion is not printed, and
        // null fields print as null. Nim has no toString of its own, so nim prints as its class
        // name and hash code, not its key and value.
        return "RobotInfo{" +
                "serial_no='" + serialNo + '\'' +
                ", id=" + robotId +
                ", wifiMac='" + wifiMac + '\'' +
                ", blueMac='" + blueMac + '\'' +
                ", model='" + model + '\'' +
                ", os_version='" + osVersion + '\'' +
                ", total_flash_space='" + totalFlashSpace + '\'' +
                ", free_flash_space='" + freeFlashSpace + '\'' +
                ", android_version='" + androidVersion + '\'' +
                ", nim=" + nim +
                '}';
    }

    /**
     * Simple key/value holder attached to a RobotInfo through setNim.
     */
    public static class Nim {
        private String nimValue;
        private String nimKey;

        public String getNimValue() {
            return nimValue;
        }

        public void setNimValue(String nimValue) {
            this.nimValue = nimValue;
        }

        public String getNimKey() {
            return nimKey;
        }

        public void setNimKey(String nimKey) {
            this.nimKey = nimKey;
        }
    }
}
