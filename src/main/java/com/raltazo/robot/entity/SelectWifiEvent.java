/*
 * Carries a selected Wi-Fi name and an int frequency. The constructor's type argument becomes the
 * name.
 */
package com.raltazo.robot.entity;

public class SelectWifiEvent {
    public SelectWifiEvent(String type, int freq){
        this.selectWifiName = type;
        this.freq = freq;
    }

    /**
     * The constructor always overwrites this default, so a null argument leaves the name null.
     */
    private String selectWifiName = "";


    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    private int freq = 0;

    public String getSelectWifiName() {
        return selectWifiName;
    }

    public void setSelectWifiName(String selectWifiName) {
        this.selectWifiName = selectWifiName;
    }
}
