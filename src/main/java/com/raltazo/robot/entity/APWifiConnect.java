/*
 * Holds one command message: a sequence number, a command name, an acknowledgement flag, and a
 * nested content block. That block carries a Wi-Fi network name and password, mobile account
 * identifiers, a model and a guid. Every value is a plain field with a getter and setter and no
 * checks.
 */
package com.raltazo.robot.entity;

public class APWifiConnect {
    private int cmd_sequence;
    private String cmd;
    private boolean ack;

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    /**
     * Stays null until setContent is called, and getContent returns null until then.
     */
    private ContentBean content;

    public int getCmd_sequence() {
        return cmd_sequence;
    }

    public void setCmd_sequence(int cmd_sequence) {
        this.cmd_sequence = cmd_sequence;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public boolean isAck() {
        return ack;
    }

    /**
     * Because it is static, it can be created without an outer APWifiConnect.
     */
    public static class ContentBean {
        private String wifi_ssid;
        private String wifi_pwd;
        private String mob_nim_accid;
        private int mob_user_id;
        private String model;
        private String guid;

        /**
         * These accessors carry a Mob_ prefix while the field is just model. The guid accessors
         * below follow the same pattern.
         */
        public String getMob_model() {
            return model;
        }

        public void setMob_model(String model) {
            this.model = model;
        }

        public String getMob_guid() {
            return guid;
        }

        public void setMob_guid(String guid) {
            this.guid = guid;
        }

        public String getWifi_ssid() {
            return wifi_ssid;
        }

        public void setWifi_ssid(String wifi_ssid) {
            this.wifi_ssid = wifi_ssid;
        }

        public String getWifi_pwd() {
            return wifi_pwd;
        }

        public void setWifi_pwd(String wifi_pwd) {
            this.wifi_pwd = wifi_pwd;
        }

        public String getMob_nim_accid() {
            return mob_nim_accid;
        }

        public void setMob_nim_accid(String mob_nim_accid) {
            this.mob_nim_accid = mob_nim_accid;
        }

        public int getMob_user_id() {
            return mob_user_id;
        }

        public void setMob_user_id(int mob_user_id) {
            this.mob_user_id = mob_user_id;
        }
    }
}
