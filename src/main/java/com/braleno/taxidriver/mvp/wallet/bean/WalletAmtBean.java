/*
 * Holds a wallet summary: balance, in-transit income, payout card, withdrawal count and binding
 * state as top-level fields, plus two lists that split amounts by channel. Each list entry pairs a
 * channel code with an amount, both as text. Nothing in the class sums the entries or checks them
 * against balance or income_in_transit.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 钱包余额；渠道 "1" 出租车 "2" 美团 "3" 聚合 "4" 先锋 "5" 支付宝 "6" 微信
 */
public class WalletAmtBean {
    private String bid;
    private String balance;
    private String income_in_transit;
    /**
     * bank_name and card_no sit beside cardNo and errorCardNo as separate fields, so filling one
     * name leaves the others null.
     */
    private String bank_name;
    private String card_no;
    /**
     * withdrawal_times is an int, so when unset it reads 0 rather than null, the same as a real
     * count of zero.
     */
    private int withdrawal_times;
    private String withdrawal;
    private String bindStatus;
    private String cardNo;
    /**
     * bindStatus is text and may be null, so a comparison written as "1".equals(bindStatus) stays
     * null-safe, where bindStatus.equals would throw.
     */
    private String errorCardNo;
    private List<TransitChannelsDTO> transitChannels;
    private List<BalanceChannelsDTO> balanceChannels;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncome_in_transit() {
        return income_in_transit;
    }

    public void setIncome_in_transit(String income_in_transit) {
        this.income_in_transit = income_in_transit;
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

    public int getWithdrawal_times() {
        return withdrawal_times;
    }

    public void setWithdrawal_times(int withdrawal_times) {
        this.withdrawal_times = withdrawal_times;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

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

    public List<TransitChannelsDTO> getTransitChannels() {
        return transitChannels;
    }

    public void setTransitChannels(List<TransitChannelsDTO> transitChannels) {
        this.transitChannels = transitChannels;
    }

    public List<BalanceChannelsDTO> getBalanceChannels() {
        return balanceChannels;
    }

    public void setBalanceChannels(List<BalanceChannelsDTO> balanceChannels) {
        this.balanceChannels = balanceChannels;
    }

    /**
     * The two channel DTOs have the same two fields but are distinct types, so an entry from one
     * list cannot be added to the other without copying its channel and amount.
     */
    public static class TransitChannelsDTO {
        private String channel;
        private String amount;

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

    }
    /**
     * Example: two entries with amounts "10.00" and "5.50" give 15.50 only after the caller parses
     * each string; a null amount fails that parse.
     */
    public static class BalanceChannelsDTO {
        private String channel;
        private String amount;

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

    }
}
