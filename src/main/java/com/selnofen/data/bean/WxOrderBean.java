package com.selnofen.data.bean;

/**
 * 微信支付下单的应答（OrderCreateApi / OrderStatusApi）；目前没有读取其中的字段。
 */
public class WxOrderBean {
}
