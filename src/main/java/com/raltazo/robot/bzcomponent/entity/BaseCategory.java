/*
 * Pairs a CategoryBean of eight string fields with a TypeBean of three string fields, each read
 * and written through plain accessors with no checks and each null until set. The shape matches
 * CategoryResource exactly, yet the classes share no supertype, so values must be copied field by
 * field between them.
 */
package com.raltazo.robot.bzcomponent.entity;

public class BaseCategory {
    /**
     * Null until setCategory runs; callers of getCategory() should check before reading nested
     * fields.
     */
    private CategoryBean category;
    private TypeBean type;

    public CategoryBean getCategory() {
        return category;
    }

    public TypeBean getType() {
        return type;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    /**
     * Eight independent strings; nothing enforces that any is set or that they differ.
     */
    public static class CategoryBean {
        private String story;
        private String joke;
        private String cartoon;
        /**
         * Separate from TypeBean.video; the two video fields are stored and read independently.
         */
        private String video;
        private String music;
        private String song;
        private String knowledge;
        private String movie;

        public String getCartoon() {
            return cartoon;
        }

        public String getJoke() {
            return joke;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public String getMovie() {
            return movie;
        }

        public String getMusic() {
            return music;
        }

        public String getSong() {
            return song;
        }

        public String getStory() {
            return story;
        }

        public String getVideo() {
            return video;
        }

        public void setCartoon(String cartoon) {
            this.cartoon = cartoon;
        }

        public void setJoke(String joke) {
            this.joke = joke;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public void setMovie(String movie) {
            this.movie = movie;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public void setSong(String song) {
            this.song = song;
        }

        public void setStory(String story) {
            this.story = story;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    /**
     * Three strings; not Serializable, like the rest of this class.
     */
    public static class TypeBean {
        private String audio;
        private String video;
        private String text;

        public String getAudio() {
            return audio;
        }

        public String getText() {
            return text;
        }

        public String getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
