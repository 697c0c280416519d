/*
 * Holds a list of recommended items together with the reply's err_code and err_msg. Each DataBean
 * carries ids, title, texts, two flags and an epg list whose entries are the RspPage EpgBean type,
 * so the same handling code serves both replies.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Recommended content.
 */
public class RspRecommends {

    /**
     * err_code reads 0 when unset; the data list is held apart from it and can be read whatever
     * err_code says.
     */
    private int err_code;
    private String err_msg;
    private List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int content_id;
        private int content_type;
        private List<RspPage.DataBean.SectionsBean.FeedsBean.EpgBean> epg;
        private String recommend;
        private String thumb_x;
        private String title;
        private boolean limited_free;
        private boolean vip_only;

        public int getContent_id() {
            return content_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public List<RspPage.DataBean.SectionsBean.FeedsBean.EpgBean> getEpg() {
            return epg;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public boolean isVip_only() {
            return vip_only;
        }
    }
}
