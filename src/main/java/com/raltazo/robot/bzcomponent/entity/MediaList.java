/*
 * JSON shape of an album's track list. Each track carries server fields plus client-side text and
 * a selected flag.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The tracks of an album.
 */
public class MediaList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a track can travel in an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {

        private String uuid;
        private String title;
        private String media_url;
        private int length;
        /** Shown text and selection are the client's own. */
        private String text;
        /**
         * Starts false for every track built from the data.
         */
        private boolean selected;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A setter lets the client replace the server title for display.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getMedia_url() {
            return media_url;
        }

        public int getLength() {
            return length;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only changes this object; nothing here sends the selection anywhere.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
