/*
 * Holds one flow-record detail as plain fields, each with a getter and setter and no other logic,
 * so any status check, amount parsing or time formatting happens in the caller. Every field stays
 * null until its setter runs.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 流水详情；status_code "10" 为已入账
 */
public class BillDetailsBean {
    private String income_type;
    /**
     * status_code and status are separate fields with no link in this class: setting one leaves
     * the other as it was, so a caller that wants the code and its text to agree must set both.
     */
    private String status_code;
    private String status;
    private String acc_time;
    private String expect_time;
    private String amount;
    private String acc_amount;
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * the getter.
     */
    private List<String> tab;
    private String service_type;
    private String on_the_way_time;

    public String getIncome_type() {
        return income_type;
    }

    public void setIncome_type(String income_type) {
        this.income_type = income_type;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcc_time() {
        return acc_time;
    }

    public void setAcc_time(String acc_time) {
        this.acc_time = acc_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAcc_amount() {
        return acc_amount;
    }

    public void setAcc_amount(String acc_amount) {
        this.acc_amount = acc_amount;
    }

    public List<String> getTab() {
        return tab;
    }

    public void setTab(List<String> tab) {
        this.tab = tab;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getOn_the_way_time() {
        return on_the_way_time;
    }

    public void setOn_the_way_time(String on_the_way_time) {
        this.on_the_way_time = on_the_way_time;
    }

}
