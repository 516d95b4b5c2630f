/*
 * Models a sleep settings message: an action string and a content block wrapping the settings. The
 * settings hold a forced hibernate flag, a force time, a remaining force time, a rest interval and
 * a rest interval alarm flag. All values are plain fields with getters and setters. Booleans are
 * false and ints 0 until set.
 */
package com.raltazo.robot.entity;

public class RobotSleep {

    private String action;
    private ContentBean content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * ContentBean only wraps settings, which stays null until setSettings is called.
     */
    public static class ContentBean {

        private SettingsBean settings;

        public SettingsBean getSettings() {
            return settings;
        }

        public void setSettings(SettingsBean settings) {
            this.settings = settings;
        }

        public static class SettingsBean {

            /**
             * The boolean getters use the is prefix, so isForce_hibernate reads this field.
             */
            private boolean force_hibernate;
            private int force_time;
            /**
             * This field is stored apart from force_time; nothing here keeps the remaining time
             * within the total.
             */
            private int force_remain_time;
            private int rest_interval;
            private boolean rest_interval_alarm;

            public boolean isForce_hibernate() {
                return force_hibernate;
            }

            public void setForce_hibernate(boolean force_hibernate) {
                this.force_hibernate = force_hibernate;
            }

            public int getForce_time() {
                return force_time;
            }

            public void setForce_time(int force_time) {
                this.force_time = force_time;
            }

            public int getForce_remain_time() {
                return force_remain_time;
            }

            public void setForce_remain_time(int force_remain_time) {
                this.force_remain_time = force_remain_time;
            }

            public int getRest_interval() {
                return rest_interval;
            }

            public void setRest_interval(int rest_interval) {
                this.rest_interval = rest_interval;
            }

            public boolean isRest_interval_alarm() {
                return rest_interval_alarm;
            }

            public void setRest_interval_alarm(boolean rest_interval_alarm) {
                this.rest_interval_alarm = rest_interval_alarm;
            }
        }
    }
}
