/*
 * JSON shape of the device page banners: a data list, each entry holding a link and a cover with a
 * large image.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.util.List;

/**
 * Banner ads of the device page.
 */
public class AdBanner {

    /**
     * There is no setter, so this is set only when the object is built from response data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String link;
        private CoverBean cover;

        public String getLink() {
            return link;
        }

        public CoverBean getCover() {
            return cover;
        }

        public static class CoverBean {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
