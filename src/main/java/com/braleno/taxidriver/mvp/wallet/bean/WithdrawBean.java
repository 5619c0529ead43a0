/*
 * Holds the result of one withdrawal in ten string fields with plain accessors. Unlike
 * CashoutDetailsBean, it has no status helper, so the caller compares statusCode itself.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现结果：statusCode "00" 处理中，"11" 成功，"50"/"60" 失败
 */
public class WithdrawBean {
    private String serialNo;
    private String status;
    /**
     * status and statusCode are separate fields, so one can be set while the other is null; a
     * check written as "11".equals(statusCode) stays null-safe when the code is missing.
     */
    private String statusCode;
    private String applyTime;
    private String accName;
    private String bankName;
    private String cardNo;
    private String amount;
    /**
     * amount, successAmount and failAmount are strings, and nothing checks that success plus fail
     * equals amount; for example, "100" split into "60" and "40" is consistent only if the source
     * sent it that way.
     */
    private String successAmount;
    private String failAmount;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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
