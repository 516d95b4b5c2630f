/*
 * The envelope RobotMessageManager.sendSteam sends to a robot: an action string ("300") plus a
 * content object whose steam field carries the gzip-compressed JSON of a SteamCreate.
 */
package com.raltazo.robot.entity;

public class SteamTemplate {

    private String action;
    private ContentBean content;

    public String getAction() {
        return action;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Nested payload holding only the already-compressed steam string; nothing here compresses or
     * decodes it.
     */
    public static class ContentBean {

        private String steam;

        public String getSteam() {
            return steam;
        }

        public void setSteam(String steam) {
            this.steam = steam;
        }
    }
}
