/*
 * Holds one page of a feed: an error code, a has_more flag and a list of items that reuses the
 * FeedsBean type nested in RspPage.
 */
package com.selnofen.service.response;

import java.util.List;

public class RspFeed {

    private int err_code;
    private boolean has_more;
    /**
     * Stored and returned by reference and null until set; has_more defaults to false.
     */
    private List<RspPage.DataBean.SectionsBean.FeedsBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<RspPage.DataBean.SectionsBean.FeedsBean> getData() {
        return data;
    }

    public void setData(List<RspPage.DataBean.SectionsBean.FeedsBean> data) {
        this.data = data;
    }
}
