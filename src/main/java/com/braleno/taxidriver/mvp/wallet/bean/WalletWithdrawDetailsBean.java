/*
 * Holds the orders behind a withdrawal: a total and a list of ResultDTO, each an order with its
 * route, amounts and a nested charge. All members are plain accessors, so paging, totals and
 * status checks come from the caller or from the data it receives.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 提现明细（成功 / 失败的订单）
 */
public class WalletWithdrawDetailsBean {
    /**
     * total is an int that reads 0 when unset, and nothing here sets it from result.size(), so a
     * page of 20 entries may carry a total of 57 or any other count.
     */
    private int total;
    private List<ResultDTO> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * Unlike the income order entry, this one has no check, localType or withdrawalStatus field,
     * so it holds no selection state.
     */
    public static class ResultDTO {
        private String orderId;
        private String channel;
        private String createTime;
        private String startPointName;
        private String endPointName;
        private String serviceAmount;
        /**
         * entryAmount and serviceAmount are separate strings; any difference between them is
         * derived by the caller after parsing both.
         */
        private String entryAmount;
        private OrderChargeDTO orderCharge;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public String getEntryAmount() {
            return entryAmount;
        }

        public void setEntryAmount(String entryAmount) {
            this.entryAmount = entryAmount;
        }

        public OrderChargeDTO getOrderCharge() {
            return orderCharge;
        }

        public void setOrderCharge(OrderChargeDTO orderCharge) {
            this.orderCharge = orderCharge;
        }

        /**
         * Has the same four fields as the income list's charge but is a separate class, so the two
         * are not assignable to each other. couponAmount is text beside amount, and nothing here
         * subtracts it.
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
