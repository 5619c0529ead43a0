/*
 * Pairs a payout card with its charge as three plain string fields. charge is text, so adding it
 * to an amount needs a parse first, and an unset field stays null.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

/**
 * 提现卡与手续费
 */
public class CardAndFeeBean {
    private String card_no;
    private String bank_name;
    private String charge;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

}
