/*
 * Serializable record of a media album holding scalar details, a cover made of four image strings,
 * name lists and a list of MediaList.DataBean item entries. Every getter returns the stored field
 * and every setter overwrites it without validation or copying, so lists handed to setDirectors,
 * setStars or setItems stay shared with the caller. Unset int fields read as 0 and unset
 * references as null.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    private String category;
    private CoverBean cover;
    /**
     * Kept as the raw string; no date parsing or format check happens in this class.
     */
    private String created_at;
    private String description;
    private List<String> directors;
    private int id;
    private List<MediaList.DataBean> items;
    private String name;
    private int sequence;
    private List<String> stars;
    /**
     * Kept apart from items; nothing here recomputes it from items.size(), so the two can
     * disagree, e.g. total_count 12 while 3 items are loaded.
     */
    private int total_count;
    private String type;
    private String updated_at;
    /**
     * Plain int with no range check; 0 means either unset or a stored zero.
     */
    private int years;

    public String getCategory() {
        return category;
    }

    public CoverBean getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public int getId() {
        return id;
    }

    public List<MediaList.DataBean> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public List<String> getStars() {
        return stars;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getYears() {
        return years;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectors(List<String> directors) {
        this.directors = directors;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<MediaList.DataBean> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStars(List<String> stars) {
        this.stars = stars;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setYears(int years) {
        this.years = years;
    }

    /**
     * Nested cover type, distinct from AlbumList.DataBean.CoverBean despite the same four fields,
     * so moving a cover between the two needs a field-by-field copy. It implements Serializable
     * because Album's serialization reaches it through the non-transient cover field.
     */
    public static class CoverBean implements Serializable {
        private String large;
        private String medium;
        private String rectangle;
        private String small;

        public String getLarge() {
            return large;
        }

        public String getMedium() {
            return medium;
        }

        public String getRectangle() {
            return rectangle;
        }

        public String getSmall() {
            return small;
        }

        public void setLarge(String large) {
            this.large = large;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setRectangle(String rectangle) {
            this.rectangle = rectangle;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }
}
