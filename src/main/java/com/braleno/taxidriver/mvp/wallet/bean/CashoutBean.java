/*
 * Holds the reply to a cash-out request as three string fields. status is stored as text without
 * interpretation, so mapping it to a state is left to the caller.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现申请结果
 */
public class CashoutBean {
    private String request_id;
    private String amount;
    private String status;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
