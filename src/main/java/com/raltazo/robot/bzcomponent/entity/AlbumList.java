/*
 * Paged list of album summaries: data holds the entries and meta.pagination holds page counters,
 * each reached through plain getters and setters. Readers walk getMeta().getPagination() for
 * paging state and getData() for entries, and either step can yield null when the field was never
 * set. Only DataBean and its nested types implement Serializable; AlbumList, MetaBean and
 * PaginationBean do not, so single entries can go through Java serialization but the whole list
 * cannot.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

public class AlbumList {
    private MetaBean meta;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * Keeps the caller's list reference; no copy and no null check.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Summary of one album; unlike Album it has no created_at, updated_at or items fields, and it
     * adds extra. Its nested CoverBean and ExtraBean are separate types from Album's, so values
     * are not assignable between the two classes.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String type;
        private String category;
        private String name;
        private int sequence;
        private String description;
        private int years;
        /**
         * Stored as received; nothing ties it to a count of loaded items.
         */
        private int total_count;
        private CoverBean cover;
        private ExtraBean extra;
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

        public ExtraBean getExtra() {
            return extra;
        }

        public int getId() {
            return id;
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

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setYears(int years) {
            this.years = years;
        }

        /**
         * Four image strings, the same fields as Album.CoverBean but a different type; it must
         * stay Serializable for DataBean serialization to reach it through cover.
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

        /**
         * Two opaque string fields with plain accessors; this class attaches no meaning or checks
         * to their content.
         */
        public static class ExtraBean implements Serializable {
            private String xm_album_id;
            private String umeng_analy_key;

            public String getUmeng_analy_key() {
                return umeng_analy_key;
            }

            public String getXm_album_id() {
                return xm_album_id;
            }

            public void setUmeng_analy_key(String umeng_analy_key) {
                this.umeng_analy_key = umeng_analy_key;
            }

            public void setXm_album_id(String xm_album_id) {
                this.xm_album_id = xm_album_id;
            }
        }
    }

    /**
     * Wrapper whose only content is the pagination object, which is null when unset.
     */
    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * Five independent page counters, none derived from another. total_pages is stored rather
         * than computed: total 45 with per_page 20 implies 3 pages, yet whatever total_pages was
         * set is returned unchanged.
         */
        public static class PaginationBean {
            private int total;
            /**
             * Set independently of data; getCount() does not read data.size().
             */
            private int count;
            private int per_page;
            private int total_pages;
            /**
             * No bound check against total_pages; a current_page of 0 or one above total_pages is
             * stored as given.
             */
            private int current_page;

            public int getCount() {
                return count;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getTotal() {
                return total;
            }

            public int getTotal_pages() {
                return total_pages;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotal_pages(int total_pages) {
                this.total_pages = total_pages;
            }
        }
    }
}
