/*
 * Models a playback template as nested plain beans. At the top are an action string and a content
 * block. The content holds a play total, play control and operation strings, and a list of data
 * entries. Each entry carries an intent, a domain, a sequence number, a media object and a list of
 * directives. AlbumDataManager overwrites the title, media URL and uuid of the object in data
 * entry 1 whenever a new play status is set. Every field defaults to null, 0 or false until its
 * setter runs.
 */
package com.raltazo.robot.entity;

import java.util.List;

public class DemandTemplate {

    private String action;
    private ContentBean content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * These static nested beans can be built on their own, with no outer DemandTemplate instance.
     */
    public static class ContentBean {

        private int play_total;
        private String play_ctrl;
        private String oper;
        /**
         * AlbumDataManager reads index 1 of this list, so a template used there needs at least two
         * entries whose object at index 1 is non-null.
         */
        private List<DataBean> data;

        public int getPlay_total() {
            return play_total;
        }

        public void setPlay_total(int play_total) {
            this.play_total = play_total;
        }

        public String getPlay_ctrl() {
            return play_ctrl;
        }

        public void setPlay_ctrl(String play_ctrl) {
            this.play_ctrl = play_ctrl;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The accessor names differ from the others here, but get_oper and set_oper simply read
         * and write oper.
         */
        public String get_oper() {
            return oper;
        }

        public void set_oper(String oper) {
            this.oper = oper;
        }

        public static class DataBean {

            private String intent;
            private String domain;
            /**
             * This is the object whose title, media_url and uuid AlbumDataManager replaces with
             * the matching track from its media list.
             */
            private ObjectBean object;
            /**
             * A plain int that is 0 until set; nothing in this class orders the entries by it or
             * checks it.
             */
            private int sequence;
            private List<DirectivesBean> directives;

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

            public ObjectBean getObject() {
                return object;
            }

            public void setObject(ObjectBean object) {
                this.object = object;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public List<DirectivesBean> getDirectives() {
                return directives;
            }

            public void setDirectives(List<DirectivesBean> directives) {
                this.directives = directives;
            }

            public static class ObjectBean {
                private String title;
                private String sub_title;
                private String media_url;
                private String text;
                private AlbumBean album;
                /**
                 * This field is reached only through getMedia_uuid and setMedia_uuid. The setter's
                 * parameter is named type but is stored as this uuid.
                 */
                private String uuid;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMedia_uuid() {
                    return uuid;
                }

                public void setMedia_uuid(String type) {
                    this.uuid = type;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public AlbumBean getAlbum() {
                    return album;
                }

                public void setAlbum(AlbumBean album) {
                    this.album = album;
                }


                public String getMedia_url() {
                    return media_url;
                }

                public void setMedia_url(String media_url) {
                    this.media_url = media_url;
                }


                /**
                 * Carries only a numeric id, which is 0 when unset.
                 */
                public static class AlbumBean {
                    private int id;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }
                }
            }

            /**
             * Has the same intent and domain fields as DataBean. Its object is an ObjectBeanX,
             * which holds only a type string.
             */
            public static class DirectivesBean {

                private String intent;
                private String domain;
                private ObjectBeanX object;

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

                public ObjectBeanX getObject() {
                    return object;
                }

                public void setObject(ObjectBeanX object) {
                    this.object = object;
                }

                /**
                 * Holds a single type string, which is null until setType is called.
                 */
                public static class ObjectBeanX {

                    private String type;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
