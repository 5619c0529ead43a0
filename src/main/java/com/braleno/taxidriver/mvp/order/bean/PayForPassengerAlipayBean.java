/*
 * Wraps the single string handed unchanged to the Alipay SDK; it is null until set.
 */
package com.braleno.taxidriver.mvp.order.bean;

/**
 * 司机代客支付宝支付：orderStr 交给支付宝 SDK
 */
public class PayForPassengerAlipayBean {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

}
