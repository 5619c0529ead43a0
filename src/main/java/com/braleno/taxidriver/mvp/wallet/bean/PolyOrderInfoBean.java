/*
 * Describes one fee order linked to an aggregated order through four string fields with plain
 * accessors. The id, amount and time are all text, so sorting by createTime or summing amounts
 * needs parsing in the caller, and an unset field reads as null.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 聚合订单关联的费用订单
 */
public class PolyOrderInfoBean {
    private String orderId;
    private String channel;
    private String amount;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
