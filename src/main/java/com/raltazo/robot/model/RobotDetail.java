/*
 * Describes one robot by name, serial number, model, firmware, language, timezone and a numeric
 * status, plus a list of Item entries. Each Item carries an index, key, type, title, description
 * and an ItemDetail, which may hold Media, Attr and Content; Content holds a list of Block
 * entries, each with one Option. All nested types are inner, non-static classes that implement
 * Serializable, so serializing any of them also serializes the chain of enclosing objects up to
 * the RobotDetail.
 */
package com.raltazo.robot.model;

import java.io.Serializable;
import java.util.List;

/**
 * No class here declares serialVersionUID, so the JVM computes one from each class's shape and a
 * change to fields or methods can make previously serialized data unreadable.
 */
public class RobotDetail implements Serializable {
    /**
     * Null until setItems runs; getItems hands back this same list, not a copy.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    private String name;
    private String serialNumber;
    private String language;
    private String model;
    /**
     * Stored as a bare int with no range check; nothing here defines its values.
     */
    private int status;
    private String firmware;
    private String timezone;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getLanguage() {
        return language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Creating one from outside needs a RobotDetail instance, as in robotDetail.new Item(), and
     * each Item keeps that instance reachable.
     */
    public class Item implements Serializable {
        /**
         * Kept as a plain field; nothing here ties it to the item's position in the items list.
         */
        private int index;
        private String key;
        private String type;
        private String title;
        /**
         * Distinct from ItemDetail.summary; each is read and written only through its own
         * accessors.
         */
        private String description;
        private ItemDetail detail;

        public String getTitle() {
            return title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setDetail(ItemDetail detail) {
            this.detail = detail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ItemDetail getDetail() {
            return detail;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIndex() {
            return index;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        /**
         * Creating one needs an Item, as in item.new ItemDetail(), so building a full tree takes
         * one outer instance per level: RobotDetail, then Item, then ItemDetail, and so on down to
         * Option.
         */
        public class ItemDetail implements Serializable {

            /**
             * No unit or range is enforced; the value is stored and returned as given.
             */
            private int duration;
            private String subtitle;
            /**
             * Stored as a plain string; nothing here checks that it is non-null or well formed.
             */
            private String cover;
            /**
             * Separate from Media.url; setting one does not change the other.
             */
            private String url;
            private Attr attr;
            private Media media;
            private String thumbnail;
            private Content content;
            private String summary;

            public Media getMedia() {
                return media;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setMedia(Media media) {
                this.media = media;
            }

            public void setAttr(Attr attr) {
                this.attr = attr;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public Attr getAttr() {
                return attr;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public Content getContent() {
                return content;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSummary() {
                return summary;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getDuration() {
                return duration;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getCover() {
                return cover;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Each of its four fields has a getter and a setter with no validation; volume is a
             * plain int with no bounds applied here.
             */
            public class Media implements Serializable {
                private boolean autoPlay;
                private String url;

                public void setUrl(String url) {
                    this.url = url;
                }

                private int volume;
                /**
                 * getTags returns this list itself, so changes made by a caller are visible
                 * through the Media.
                 */
                private List<String> tags;

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                public void setVolume(int volume) {
                    this.volume = volume;
                }

                public void setAutoPlay(boolean autoPlay) {
                    this.autoPlay = autoPlay;
                }

                public boolean isAutoPlay() {
                    return autoPlay;
                }

                public int getVolume() {
                    return volume;
                }

                public String getUrl() {
                    return url;
                }

                public List<String> getTags() {
                    return tags;
                }
            }

            /**
             * Each list getter returns the stored reference and is null until its setter is
             * called.
             */
            public class Content implements Serializable {

                private List<String> keywords;
                private List<String> categories;
                private List<Block> blocks;
                private String title;
                private String author;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setBlocks(List<Block> blocks) {
                    this.blocks = blocks;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setCategories(List<String> categories) {
                    this.categories = categories;
                }

                public String getAuthor() {
                    return author;
                }

                public void setKeywords(List<String> keywords) {
                    this.keywords = keywords;
                }

                public List<Block> getBlocks() {
                    return blocks;
                }

                public List<String> getCategories() {
                    return categories;
                }

                public List<String> getKeywords() {
                    return keywords;
                }

                /**
                 * Pairs a visibility flag with one Option; isVisible reads false until
                 * setVisible(true) is called.
                 */
                public class Block implements Serializable {
                    private boolean visible;
                    private Option option;

                    public void setOption(Option option) {
                        this.option = option;
                    }

                    public void setVisible(boolean visible) {
                        this.visible = visible;
                    }

                    public boolean isVisible() {
                        return visible;
                    }

                    public Option getOption() {
                        return option;
                    }

                    /**
                     * Nothing here checks that minValue is at most maxValue or relates value to
                     * them; for example, setMinValue(10) then setMaxValue(5) is accepted and the
                     * getters return 10 and 5.
                     */
                    public class Option implements Serializable {
                        private String value;
                        private int minValue;
                        private String label;
                        private int maxValue;

                        public String getValue() {
                            return value;
                        }

                        public void setMinValue(int minValue) {
                            this.minValue = minValue;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public void setLabel(String label) {
                            this.label = label;
                        }

                        public int getMinValue() {
                            return minValue;
                        }

                        public void setMaxValue(int maxValue) {
                            this.maxValue = maxValue;
                        }

                        public String getLabel() {
                            return label;
                        }

                        public int getMaxValue() {
                            return maxValue;
                        }
                    }
                }
            }

            /**
             * Both fields default to null and 0 until set.
             */
            public class Attr implements Serializable {
                private String text;
                private int level;

                public String getText() {
                    return text;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public int getLevel() {
                    return level;
                }
            }
        }
    }

}
