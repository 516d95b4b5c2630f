package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a baby's steam works.
 */
public class SteamList {

    /**
     * Stays null unless the response fills it; nothing here defaults it to an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String uuid;
        private String name;
        private String created_at;
        private List<DirectivesBean> directives;
        /** Background drawable of the list cell; set by the client, not sent by the server. */
        private int bgResouce;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<DirectivesBean> getDirectives() {
            return directives;
        }

        public int getBgResouce() {
            return bgResouce;
        }

        public void setBgResouce(int bgResouce) {
            this.bgResouce = bgResouce;
        }

        /** The work's background music, or null when it has none. */
        public DirectivesBean getMusicDirectiveBean() {
            // A null directive list means no music, the same as having no "Music" entry.
            if (directives != null) {
                for (DirectivesBean directive : directives) {
                    // Only the first directive whose domain is exactly "Music" counts, and the
                    // match is case-sensitive. Written this way round, a null domain just fails
                    // the test.
                    if ("Music".equals(directive.getDomain())) {
                        return directive;
                    }
                }
            }
            return null;
        }

        public static class DirectivesBean extends SteamCreate.DirectivesBean {
        }
    }
}
