/*
 * JSON shape of the phrase list. Each entry carries a key, a shown name, an icon and its
 * expressions, plus a local drawable id that the client fills in.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.util.List;

/**
 * The phrases the robot can say for the parent.
 */
public class HelpTalk {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The key identifies the phrase; the name is what the user sees.
         */
        private String key;
        private String name;
        private IconBean icon;
        /**
         * Null when the data gives no expressions.
         */
        private List<String> expressions;
        /** Local icon, set by the client. */
        private int resourceId;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public IconBean getIcon() {
            return icon;
        }

        public List<String> getExpressions() {
            return expressions;
        }

        /**
         * Reads 0, the int default, until setResourceId has been called.
         */
        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public static class IconBean {

            private String medium;

            public String getMedium() {
                return medium;
            }
        }
    }
}
