/*
 * Holds one page of wallet orders with two summary amounts; each ResultDTO is an order carrying
 * its entry amount, route names and a nested charge. ResultDTO also has localType and check, which
 * are plain mutable fields that the caller can set after the list arrives; nothing in the class
 * changes them by itself. The summary strings are not computed from the list, so totalEntryAmount
 * can differ from the sum of the entries.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 钱包订单列表（在途 / 可提现）
 */
public class WalletIncomeOrderBean {
    /**
     * result is stored by reference, so a caller that changes check on an entry changes the same
     * object that every holder of this list sees.
     */
    private List<ResultDTO> result;
    private String totalEntryAmount;
    /**
     * arrearsAmount is a separate string with no tie to totalEntryAmount; any net figure, such as
     * total minus arrears, is worked out by the caller after parsing both.
     */
    private String arrearsAmount;

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public String getTotalEntryAmount() {
        return totalEntryAmount;
    }

    public void setTotalEntryAmount(String totalEntryAmount) {
        this.totalEntryAmount = totalEntryAmount;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public static class ResultDTO {
        private String orderId;
        private String entryAmount;
        private String channel;
        private String createTime;
        private String startPointName;
        private String endPointName;
        private String serviceAmount;
        private OrderChargeDTO orderCharge;
        /**
         * localType is an int and starts at 0 when unset, while withdrawalStatus is text and
         * starts null.
         */
        private int localType;
        private String withdrawalStatus;
        /**
         * check starts false and changes only through setCheck. Counting the entries where
         * isCheck() is true gives how many are set; for example, two of five gives 2.
         */
        private boolean check;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getEntryAmount() {
            return entryAmount;
        }

        public void setEntryAmount(String entryAmount) {
            this.entryAmount = entryAmount;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartPointName() {
            return startPointName;
        }

        public void setStartPointName(String startPointName) {
            this.startPointName = startPointName;
        }

        public String getEndPointName() {
            return endPointName;
        }

        public void setEndPointName(String endPointName) {
            this.endPointName = endPointName;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public OrderChargeDTO getOrderCharge() {
            return orderCharge;
        }

        public void setOrderCharge(OrderChargeDTO orderCharge) {
            this.orderCharge = orderCharge;
        }

        public int getLocalType() {
            return localType;
        }

        public void setLocalType(int localType) {
            this.localType = localType;
        }

        public String getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public void setWithdrawalStatus(String withdrawalStatus) {
            this.withdrawalStatus = withdrawalStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * This OrderChargeDTO is nested here and is a different type from the one with the same
         * shape in WalletWithdrawDetailsBean, so values move between them only by copying each
         * field. payType and payChannel are ints that read 0 when unset.
         */
        public static class OrderChargeDTO {
            private int payType;
            private int payChannel;
            private String amount;
            private String couponAmount;

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public int getPayChannel() {
                return payChannel;
            }

            public void setPayChannel(int payChannel) {
                this.payChannel = payChannel;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

        }
    }
}
