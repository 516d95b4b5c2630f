/*
 * JSON shape of splash ads: a data list of entries, each with a start, an end, a link and two
 * image sizes.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.util.List;

/**
 * Splash ads, each shown between started_at and ended_at ("yyyy-MM-dd HH:mm:ss").
 */
public class AdSplash {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both times stay raw text; a caller must parse them itself before comparing with the
         * clock.
         */
        private String started_at;
        private String ended_at;
        private String link;
        private SplashBean splash;

        public String get_started_at() {
            return started_at;
        }

        public String get_ended_at() {
            return ended_at;
        }

        public String getLink() {
            return link;
        }

        /**
         * The getter name differs from the field name splash, which is the name the data uses.
         */
        public SplashBean getSplashBean() {
            return splash;
        }

        public static class SplashBean {

            /**
             * Two sizes of the same splash image; either may be absent in the data.
             */
            private String large;
            private String medium;

            public String getLarge() {
                return large;
            }

            public String getMedium() {
                return medium;
            }
        }
    }
}
