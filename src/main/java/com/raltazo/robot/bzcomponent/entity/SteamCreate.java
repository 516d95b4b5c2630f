/*
 * Plain data holder for a named request tied to a device model, carrying an ordered list of
 * directives. Each directive holds an intent, a domain, an int delay and an object with a title
 * and a list of motion strings. Nothing here checks or transforms values, so callers fill the tree
 * through setters and read it back through getters.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

public class SteamCreate {

    private String device_model;
    private String name;
    /**
     * Stored by reference exactly as passed to setDirectives, keeping the caller's order; it stays
     * null until set.
     */
    private List<DirectivesBean> directives;

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DirectivesBean> getDirectives() {
        return directives;
    }

    public void setDirectives(List<DirectivesBean> directives) {
        this.directives = directives;
    }

    public static class DirectivesBean implements Serializable {

        private String intent;
        private String domain;
        /**
         * Primitive int, so it reads 0 until setDelay is called rather than being null; this class
         * fixes no unit for it.
         */
        private int delay;
        private ObjectBean object;

        public String getIntent() {
            return intent;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public ObjectBean getObject() {
            return object;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        public static class ObjectBean implements Serializable {
            /**
             * setMotions keeps the caller's list by reference, so later changes to that list show
             * up here; null until set.
             */
            private List<String> motions;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getMotions() {
                return motions;
            }

            public void setMotions(List<String> motions) {
                this.motions = motions;
            }
        }
    }
}
