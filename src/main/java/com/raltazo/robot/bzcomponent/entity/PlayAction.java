/*
 * Message shape with a settable action and a content/setting/play_action_switch path. A caller
 * sets the action and flips the switch before sending.
 */
package com.raltazo.robot.bzcomponent.entity;

/**
 * Robot message that turns motions during playback on or off (asset play_action_template.json).
 */
public class PlayAction {

    private String action;
    private ContentBean content;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns null unless the content was filled from data, so getSetting needs a non-null content
     * first.
     */
    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private SettingBean setting;

        public SettingBean getSetting() {
            return setting;
        }

        public static class SettingBean {

            /**
             * Defaults to false until set.
             */
            private boolean play_action_switch;

            public void setPlay_action_switch(boolean play_action_switch) {
                this.play_action_switch = play_action_switch;
            }
        }
    }
}
