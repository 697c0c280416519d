package com.selnofen.data.bean;

/**
 * 支付订单状态的应答（OrderCreateApi / OrderStatusApi）；目前没有读取其中的字段。
 */
public class OrderStatusBean {
}
