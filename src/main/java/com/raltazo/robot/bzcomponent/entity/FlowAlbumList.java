/*
 * Two-level listing of albums: data is a list of named groups, and each DataBean holds an id, a
 * name and its own list of MediaAlbumsBean entries. A reader goes getData(), then each group's
 * getMedia_albums(), then each entry's getCover() for image strings, and any of these can be null
 * if the field was never set. All accessors pass references in and out without checks, and no
 * class here implements Serializable.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.util.List;

public class FlowAlbumList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Named group of albums; its id and name are separate from the ids of the albums it holds.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * Stored by reference; the group does not copy or validate it, and both an empty list and
         * null are possible states.
         */
        private List<MediaAlbumsBean> media_albums;

        public int getId() {
            return id;
        }

        public List<MediaAlbumsBean> getMedia_albums() {
            return media_albums;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Replaces the group's list reference in one step, with no merge with the previous list.
         */
        public void setMedia_albums(List<MediaAlbumsBean> media_albums) {
            this.media_albums = media_albums;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Album entry with the same core fields as AlbumList.DataBean, but with no sequence field
         * and with extra typed as Object instead of a bean, so reading extra needs a runtime type
         * check. It is a separate type, so entries are not assignable to AlbumList.DataBean.
         */
        public static class MediaAlbumsBean {
            private int id;
            private String type;
            private String category;
            private String name;
            private String description;
            /**
             * Plain int; 0 when never set, with no range check.
             */
            private int years;
            /**
             * Stored as given; not derived from any list in this class.
             */
            private int total_count;
            private CoverBean cover;
            /**
             * Whatever object was set; its runtime type is not fixed by this class.
             */
            private Object extra;
            /**
             * List references kept as passed; a null list and an empty one are both possible.
             */
            private List<String> stars;
            private List<String> directors;

            public String getCategory() {
                return category;
            }

            public CoverBean getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getDirectors() {
                return directors;
            }

            public Object getExtra() {
                return extra;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public int getYears() {
                return years;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCover(CoverBean cover) {
                this.cover = cover;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDirectors(List<String> directors) {
                this.directors = directors;
            }

            public void setExtra(Object extra) {
                this.extra = extra;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setYears(int years) {
                this.years = years;
            }

            /**
             * Eight image strings, four more than Album.CoverBean and AlbumList.DataBean.CoverBean
             * (square, portrait, landscape, tiny), so copying into those types drops the extra
             * four.
             */
            public static class CoverBean {
                private String small;
                private String medium;
                private String large;
                private String square;
                private String portrait;
                private String landscape;
                private String rectangle;
                /**
                 * Each size string is independent; none falls back to another when null.
                 */
                private String tiny;

                public String getLandscape() {
                    return landscape;
                }

                public String getLarge() {
                    return large;
                }

                public String getMedium() {
                    return medium;
                }

                public String getPortrait() {
                    return portrait;
                }

                public String getRectangle() {
                    return rectangle;
                }

                public String getSmall() {
                    return small;
                }

                public String getSquare() {
                    return square;
                }

                public String getTiny() {
                    return tiny;
                }

                public void setLandscape(String landscape) {
                    this.landscape = landscape;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public void setRectangle(String rectangle) {
                    this.rectangle = rectangle;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public void setSquare(String square) {
                    this.square = square;
                }

                public void setTiny(String tiny) {
                    this.tiny = tiny;
                }
            }
        }
    }
}
