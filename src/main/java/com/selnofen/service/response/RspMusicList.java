/*
 * Holds one playlist: a single DataBean with title and thumb and an ordered list of songs. Each
 * song, a MusicsBean, has the fields of a song in RspMusic except description, and adds
 * playlist_id. It carries its own AlbumBean, PropertiesBean and TagsBean types.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A playlist with its songs.
 */
public class RspMusicList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String thumb;
        private List<MusicsBean> musics;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        /**
         * Returns the held list itself, in the order it was filled; an unset list reads as null
         * rather than empty.
         */
        public List<MusicsBean> getMusics() {
            return musics;
        }

        public static class MusicsBean {

            private int id;
            private String title;
            private String url;
            private String thumb;
            private int playlist_id;
            private AlbumBean album;
            private List<PropertiesBean> properties;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getThumb() {
                return thumb;
            }

            /**
             * playlist_id is an int, so an unset value reads as 0, which cannot be told apart from
             * a real id 0.
             */
            public int getPlaylist_id() {
                return playlist_id;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            public List<PropertiesBean> getProperties() {
                return properties;
            }

            public static class AlbumBean {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Each group has a name and its tags; the group list and each tag list may be null
             * when unset, so check each before walking it.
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
