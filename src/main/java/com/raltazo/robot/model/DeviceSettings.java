/*
 * Groups a device's settings into a list of Feature entries, a Profile and a Counters block, each
 * reached through plain getters and setters with no validation. Profile and Counters are static
 * nested classes and need no DeviceSettings instance to be created.
 */
package com.raltazo.robot.model;

import java.io.Serializable;
import java.util.List;

/**
 * 个人设置
 */
public class DeviceSettings {

    /**
     * DeviceSettings itself is not Serializable, while Counters and Profile are; because those are
     * static nested classes, serializing them does not involve this outer object.
     */
    private List<Feature> features;
    private Profile profile;
    private Counters counters;

    /**
     * Returns the stored list itself, so a caller's changes to it show up here; null until
     * setFeatures is called.
     */
    public List<Feature> getFeatures() {
        return features;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setCounters(Counters counters) {
        this.counters = counters;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public Profile getProfile() {
        return profile;
    }

    public Counters getCounters() {
        return counters;
    }


    /**
     * Declares no accessors, so outside DeviceSettings its private fields are reachable only
     * through reflection or Java serialization.
     */
    public static class Counters implements Serializable {
        private String lastMode;
        private int playCount;
        private int temperature;
        private int errorCount;
        private int battery;
        private int sessionCount;
        private int uptime;
    }

    /**
     * Neither static nor Serializable; every instance keeps a hidden reference to the
     * DeviceSettings it was created through, as in settings.new Feature().
     */
    public class Feature {

        private int featureId;
        private String iconUrl;
        private String title;
        private String summary;
        private String description;
        private String footer;
        private String badge;

        public String getTitle() {
            return title;
        }

        public void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public int getFeatureId() {
            return featureId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public String getFooter() {
            return footer;
        }

    }

    /**
     * Only name and avatar have accessors; nickname and birthday have none, so outside
     * DeviceSettings they stay null unless filled by reflection or deserialization.
     */
    public static class Profile implements Serializable {
        private String nickname;
        private String avatar;
        private String birthday;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }

}
