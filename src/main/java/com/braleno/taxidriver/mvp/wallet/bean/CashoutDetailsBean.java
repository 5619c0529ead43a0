/*
 * Stores the details of one cash-out and adds two checks that classify its status code; all other
 * members are plain accessors.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现详情：status "11" 成功，"50"/"60" 失败，其余处理中
 */
public class CashoutDetailsBean {
    private String status;
    private String message;
    private String card_no;
    private String apply_time;
    private String withdrawal;
    private String amount;
    private String charge;

    /**
     * Calling equals on the literal keeps this null-safe: a null status returns false instead of
     * throwing.
     */
    public boolean isStatusSuccess() {
        return "11".equals(status);
    }

    /**
     * Success and failure do not cover every code: for "00" or null both checks return false, so a
     * caller must treat that case as a third state. For "60" this returns true and isStatusSuccess
     * returns false.
     */
    public boolean isStatusFailed() {
        return "50".equals(status) || "60".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

}
