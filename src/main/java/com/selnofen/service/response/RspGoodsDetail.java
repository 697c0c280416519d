/*
 * Wraps one goods item using the RspGoodsList entry type, so both replies share one shape.
 */
package com.selnofen.service.response;

/**
 * One goods item.
 */
public class RspGoodsDetail {

    private RspGoodsList.DataBean data;

    public RspGoodsList.DataBean getData() {
        return data;
    }
}
