/*
 * Response tree of data, then properties, then tags; PropertyBean and TagBean are static members
 * of this class rather than nested in DataBean.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Filter tags of a category, grouped by property.
 */
public class RspFilterTag {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PropertyBean> properties;

        public List<PropertyBean> getProperties() {
            return properties;
        }
    }

    public static class PropertyBean {

        private String name;
        private List<TagBean> tags;

        public String getName() {
            return name;
        }

        public List<TagBean> getTags() {
            return tags;
        }
    }

    /**
     * The only type here with setters, so a TagBean can also be built or edited outside
     * deserialization by setting its id and name.
     */
    public static class TagBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
