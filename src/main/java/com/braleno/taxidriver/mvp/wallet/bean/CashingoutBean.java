/*
 * Holds one pending cash-out entry in four plain string fields with no logic. request_id is the
 * only field that names the request, and nothing here checks that it is present or unique, so a
 * list of these may hold nulls or duplicates unless the caller filters them.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现中的记录
 */
public class CashingoutBean {
    private String request_id;
    private String apply_time;
    private String amount;
    private String status;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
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
