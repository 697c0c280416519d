/*
 * Read-only tree mirroring the config response: data splits into pages, upgrade, ad and general
 * sections, and pages and ad configs nest further. Every reachable class implements Serializable,
 * because Java serialization of the whole object fails with NotSerializableException on any member
 * class that does not. Getters return the stored objects and lists themselves, so a caller that
 * changes a list changes the shared config.
 */
package com.selnofen.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Config response: pages (bottom tabs and channels), upgrade, ad settings and the installation id.
 * Serializable: it is stored in the database and pages go into a Bundle.
 */
public class RspConfig implements Serializable {

    /**
     * None of these classes declares serialVersionUID, so changing fields in any of them changes
     * its default serial version, and copies already stored may then fail to deserialize.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<PagesBean> pages;
        /**
         * Each section getter returns null when that part was never assigned, so callers must
         * check before reading inside it.
         */
        private UpgradeBean upgrade;
        private AdBeanX ad;
        private GeneralBean general;

        public List<PagesBean> getPages() {
            return pages;
        }

        public UpgradeBean getUpgrade() {
            return upgrade;
        }

        public AdBeanX getAd() {
            return ad;
        }

        public GeneralBean getGeneral() {
            return general;
        }

        /**
         * A page node that can hold child pages of its own type, so the tabs-and-channels layout
         * forms a tree of any depth.
         */
        public static class PagesBean implements Serializable {

            private int id;
            private int type;
            private String alias;
            private String name;
            private String icon;
            private String icon_selected;
            private String url;
            /**
             * sort is only stored; nothing here orders pages by it, so the list keeps the order in
             * which it was filled.
             */
            private int sort;
            private boolean has_data;
            /**
             * Null when never assigned, so code walking the tree must check before iterating.
             */
            private List<PagesBean> pages;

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

            public String getIcon_selected() {
                return icon_selected;
            }

            public String getUrl() {
                return url;
            }

            public int getSort() {
                return sort;
            }

            public boolean isHas_data() {
                return has_data;
            }

            public List<PagesBean> getPages() {
                return pages;
            }
        }

        /**
         * Upgrade prompt settings: show_upgrade and force_upgrade are separate flags, and
         * target_version is a string with no comparison logic here.
         */
        public static class UpgradeBean implements Serializable {

            private String upgrade_url;
            private String target_version;
            private String upgrade_tip;
            private boolean show_upgrade;
            private boolean force_upgrade;

            public String getUpgrade_url() {
                return upgrade_url;
            }

            public String getTarget_version() {
                return target_version;
            }

            public String getUpgrade_tip() {
                return upgrade_tip;
            }

            public boolean isShow_upgrade() {
                return show_upgrade;
            }

            public boolean isForce_upgrade() {
                return force_upgrade;
            }
        }

        /**
         * Ad settings in two lists: providers pairs an id with a provider code, and configs
         * assigns an ad to a page and a type.
         */
        public static class AdBeanX implements Serializable {

            private List<ProvidersBean> providers;
            private List<ConfigsBean> configs;

            public List<ProvidersBean> getProviders() {
                return providers;
            }

            public List<ConfigsBean> getConfigs() {
                return configs;
            }

            public static class ProvidersBean implements Serializable {

                private int id;
                private int provider;

                public int getId() {
                    return id;
                }

                public int getProvider() {
                    return provider;
                }
            }

            /**
             * Links a page string and a type string to one AdBean; both are kept as text and are
             * not matched to PagesBean here.
             */
            public static class ConfigsBean implements Serializable {

                private String page;
                private String type;
                private AdBean ad;

                public String getPage() {
                    return page;
                }

                public String getType() {
                    return type;
                }

                public AdBean getAd() {
                    return ad;
                }

                /**
                 * A named ad whose units each carry their own provider_id, type and optional
                 * custom content.
                 */
                public static class AdBean implements Serializable {

                    private int id;
                    private String name;
                    private List<UnitsBean> units;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<UnitsBean> getUnits() {
                        return units;
                    }

                    public static class UnitsBean implements Serializable {

                        private int id;
                        private int provider_id;
                        private int type;
                        private String name;
                        private CustomBean customBean;

                        public int getId() {
                            return id;
                        }

                        public int getProvider_id() {
                            return provider_id;
                        }

                        public int getType() {
                            return type;
                        }

                        public String getName() {
                            return name;
                        }

                        public CustomBean getCustomBean() {
                            return customBean;
                        }

                        /**
                         * Custom unit content given as an int content_type and a content_url
                         * string; no constants for content_type are defined here.
                         */
                        public static class CustomBean implements Serializable {

                            private int content_type;
                            private String content_url;

                            public int getContent_type() {
                                return content_type;
                            }

                            public String getContent_url() {
                                return content_url;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holds the installation_id as a long; an unassigned value reads 0.
         */
        public static class GeneralBean implements Serializable {

            private long installation_id;

            public long getInstallation_id() {
                return installation_id;
            }
        }
    }
}
