/*
 * Wraps a list of withdrawal records together with a total; each nested ResultDTO is one record
 * with its own amounts. Nothing here derives totalAmount from the list, so the two can disagree if
 * only one is set.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 提现记录；金额单位为分
 */
public class WalleWithdrawRecordBean {
    /**
     * The total is a string while each record's amount is an int, so comparing the total with a
     * sum of records needs the string parsed first.
     */
    private String totalAmount;
    private List<ResultDTO> result;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * One withdrawal record. Its text fields start null, while the three int amounts start at 0,
     * so a missing amount cannot be told apart from a real zero.
     */
    public static class ResultDTO {
        private String serialNo;
        private String status;
        private String channel;
        private String appTime;
        private String userName;
        private String bankName;
        private String cardNo;
        /**
         * Being int, each amount caps at 2,147,483,647. successAmount and failAmount are stored
         * separately, and nothing here checks that they add up to amount.
         */
        private int amount;
        private int successAmount;
        private int failAmount;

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

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getAppTime() {
            return appTime;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getSuccessAmount() {
            return successAmount;
        }

        public void setSuccessAmount(int successAmount) {
            this.successAmount = successAmount;
        }

        public int getFailAmount() {
            return failAmount;
        }

        public void setFailAmount(int failAmount) {
            this.failAmount = failAmount;
        }

    }
}
