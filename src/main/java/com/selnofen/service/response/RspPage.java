/*
 * Holds a page reply as a tree: a list of DataBean entries, each with sub-pages (PagesBean) and
 * content sections (SectionsBean). A section carries a style, a list of name and url links
 * (JumpsBean) and its feeds. A feed is one content item with texts, flags, price, image strings,
 * tag groups under properties and a list under epg. No shown method reads across levels, so a
 * caller walks data, then sections, then feeds itself. EpgBean is also the element type of the epg
 * list in RspRecommends, so a change to it reaches that reply.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A page: its sub-pages and its sections of feeds.
 */
public class RspPage {

    /**
     * data is a list, so one reply can carry several page entries; unset, it reads as null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<PagesBean> pages;
        private List<SectionsBean> sections;

        public List<PagesBean> getPages() {
            return pages;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        /**
         * One sub-page entry with an id, type, alias, name, icon, sort value and has_data flag.
         * Nothing here orders the list by sort; a caller that wants that order must sort it
         * itself.
         */
        public static class PagesBean {

            private int id;
            private int type;
            private String alias;
            private String name;
            private String icon;
            private int sort;
            /**
             * has_data is a boolean, so an unset value reads as false, the same as a page marked
             * as having no data.
             */
            private boolean has_data;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getAlias() {
                return alias;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getSort() {
                return sort;
            }

            public boolean isHas_data() {
                return has_data;
            }
        }

        /**
         * One section of a page, with an id and name, a StyleBean, link entries in jumps and
         * content items in feeds.
         */
        public static class SectionsBean {

            private int id;
            private String name;
            private StyleBean style;
            private List<JumpsBean> jumps;
            private List<FeedsBean> feeds;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns null when no style was set, so callers should check before reading
             * layout_type or paging.
             */
            public StyleBean getStyle() {
                return style;
            }

            public List<JumpsBean> getJumps() {
                return jumps;
            }

            public List<FeedsBean> getFeeds() {
                return feeds;
            }

            /**
             * Holds layout_type as a bare int code and a paging flag; neither is interpreted here,
             * and when unset they read 0 and false.
             */
            public static class StyleBean {

                private int layout_type;
                private boolean paging;

                public int getLayout_type() {
                    return layout_type;
                }

                public boolean isPaging() {
                    return paging;
                }
            }

            /**
             * A link pair of name and url strings, stored as given.
             */
            public static class JumpsBean {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }

            /**
             * One content item in a section. Any field left unset reads as the Java default: null
             * for strings and lists, 0 for the ints and score, false for vip_only and
             * limited_free.
             */
            public static class FeedsBean {

                /**
                 * id and content_id are separate ints, with content_type beside them, so one
                 * cannot stand in for the other.
                 */
                private int id;
                private int content_id;
                private int content_type;
                private String title;
                private String description;
                private String thumb_x;
                private String thumb_y;
                private String url;
                private String published_at;
                private String overlay;
                /**
                 * score is a float, which keeps about seven significant decimal digits, so a value
                 * such as 8.7 is held only approximately.
                 */
                private float score;
                private String recommend;
                /**
                 * online_count is text, not a number, so adding or comparing counts needs parsing
                 * by the caller.
                 */
                private String online_count;
                private boolean vip_only;
                private boolean limited_free;
                private List<PropertiesBean> properties;
                private String origin;
                private List<String> images;
                /**
                 * price is an int returned as stored; no unit conversion or rounding happens here.
                 */
                private int price;
                private List<EpgBean> epg;

                public int getId() {
                    return id;
                }

                public int getContent_id() {
                    return content_id;
                }

                public int getContent_type() {
                    return content_type;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getThumb_x() {
                    return thumb_x;
                }

                public String getThumb_y() {
                    return thumb_y;
                }

                public String getUrl() {
                    return url;
                }

                public String getPublished_at() {
                    return published_at;
                }

                public String getOverlay() {
                    return overlay;
                }

                public float getScore() {
                    return score;
                }

                public String getRecommend() {
                    return recommend;
                }

                public String getOnline_count() {
                    return online_count;
                }

                public boolean isVip_only() {
                    return vip_only;
                }

                public boolean isLimited_free() {
                    return limited_free;
                }

                public List<PropertiesBean> getProperties() {
                    return properties;
                }

                public String getOrigin() {
                    return origin;
                }

                public List<String> getImages() {
                    return images;
                }

                public int getPrice() {
                    return price;
                }

                public List<EpgBean> getEpg() {
                    return epg;
                }

                /**
                 * One entry of a feed's epg list: id, stream_id, title, start and end text, and a
                 * blocked flag. start and end stay strings, so ordering entries by start needs
                 * parsing first, since string order depends on the format.
                 */
                public static class EpgBean {

                    private int id;
                    private int stream_id;
                    private String title;
                    private String start;
                    private String end;
                    private boolean blocked;

                    public int getId() {
                        return id;
                    }

                    public int getStream_id() {
                        return stream_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getStart() {
                        return start;
                    }

                    public String getEnd() {
                        return end;
                    }

                    /**
                     * blocked reads false when unset, the same as an entry that is not blocked.
                     */
                    public boolean isBlocked() {
                        return blocked;
                    }
                }

                /**
                 * A named group of tags, each TagsBean holding only a name. This type is separate
                 * from the same-named ones in the other replies.
                 */
                public static class PropertiesBean {

                    private String name;
                    private List<TagsBean> tags;

                    public String getName() {
                        return name;
                    }

                    public List<TagsBean> getTags() {
                        return tags;
                    }

                    public static class TagsBean {

                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
