/*
 * Holds one show as a single DataBean with its id, title, vip_only flag, episode counts, two image
 * strings, tag groups and a list of episodes. Each EpisodesBean has its own sort, number,
 * duration, flags, tag groups and a list of PlayUrlsBean entries, each giving a quality code and a
 * list of url strings. The show level and the episode level each declare their own PropertiesBean
 * and TagsBean, so the two are different types even though their fields match. Nothing here picks
 * an episode or a url; callers walk episodes, then play_urls, then urls.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A video (show) with its episodes and play urls.
 */
public class RspVideoDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * vip_only appears at the show, episode and play url levels, each read on its own; nothing
         * here combines them.
         */
        private boolean vip_only;
        /**
         * total_episode and current_episode are plain ints stored as given; nothing here checks
         * current_episode against total_episode or against the size of episodes.
         */
        private int total_episode;
        private int current_episode;
        private String thumb_x;
        private String thumb_y;
        private List<PropertiesBean> properties;
        private List<EpisodesBean> episodes;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public int getTotal_episode() {
            return total_episode;
        }

        public int getCurrent_episode() {
            return current_episode;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public List<EpisodesBean> getEpisodes() {
            return episodes;
        }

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

        public static class EpisodesBean {

            private int id;
            private int sort;
            private String title;
            /**
             * sort is an int, so 2 orders before 10 numerically, while number is text, where "10"
             * sorts before "2".
             */
            private String number;
            private boolean downloadable;
            /**
             * duration is an int returned as stored; nothing here converts it.
             */
            private int duration;
            private boolean vip_only;
            private List<PropertiesBean> properties;
            private List<PlayUrlsBean> play_urls;

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getNumber() {
                return number;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public int getDuration() {
                return duration;
            }

            public boolean isVip_only() {
                return vip_only;
            }

            public List<PropertiesBean> getProperties() {
                return properties;
            }

            public List<PlayUrlsBean> getPlay_urls() {
                return play_urls;
            }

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

            public static class PlayUrlsBean {

                private int id;
                /**
                 * quality is a bare int code, and urls may hold several strings for one quality;
                 * an unset list reads as null.
                 */
                private int quality;
                private List<String> urls;
                private boolean vip_only;

                public int getId() {
                    return id;
                }

                public int getQuality() {
                    return quality;
                }

                public List<String> getUrls() {
                    return urls;
                }

                public boolean isVip_only() {
                    return vip_only;
                }
            }
        }
    }
}
