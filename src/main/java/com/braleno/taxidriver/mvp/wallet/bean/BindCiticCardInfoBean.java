/*
 * Carries a card-binding state together with card, holder and balance fields, each behind a plain
 * getter and setter with no logic. The state arrives as text, so callers compare it with string
 * equals rather than ==.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 中信绑卡信息：bindStatus "0" 未绑定 / "1" 已绑定 / "2" 绑定失败
 */
public class BindCiticCardInfoBean {
    private String bindStatus;
    /**
     * cardNo and card_no are two independent fields, as are the other camel-case and underscore
     * names here; nothing copies one into the other, so code reading one must know which one the
     * source filled.
     */
    private String cardNo;
    private String errorCardNo;
    private String phone;
    private String idNo;
    private String authNo;
    private String bank_name;
    private String card_no;
    /**
     * Balance and in-transit income are strings, so a caller must parse them before any
     * arithmetic; a null or non-numeric value fails at that parse, not here.
     */
    private String income_in_transit;
    private String balance;

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getErrorCardNo() {
        return errorCardNo;
    }

    public void setErrorCardNo(String errorCardNo) {
        this.errorCardNo = errorCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getIncome_in_transit() {
        return income_in_transit;
    }

    public void setIncome_in_transit(String income_in_transit) {
        this.income_in_transit = income_in_transit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
