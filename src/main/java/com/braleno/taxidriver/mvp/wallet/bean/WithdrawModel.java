/*
 * Collects the fields shown for a single withdrawal, with one getter and setter each and no logic.
 * Nothing here copies from another type, so the caller fills each field, and any field it skips
 * stays null.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现详情页的展示模型（由 WithdrawBean 或提现记录转换）
 */
public class WithdrawModel {
    /**
     * These names differ from WithdrawBean's (appTime against applyTime, status_code against
     * statusCode), so copying between the two types must be written field by field.
     */
    private String appTime;
    private String status_code;
    private String service_no;
    private String bank_username;
    private String bank_name;
    private String bank_code;
    /**
     * All three amounts are text, as in WithdrawBean, so they can be copied across without
     * parsing, but any arithmetic on them still needs a parse.
     */
    private String amount;
    private String successAmount;
    private String failAmount;

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getService_no() {
        return service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }

    public String getBank_username() {
        return bank_username;
    }

    public void setBank_username(String bank_username) {
        this.bank_username = bank_username;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public String getFailAmount() {
        return failAmount;
    }

    public void setFailAmount(String failAmount) {
        this.failAmount = failAmount;
    }

}
