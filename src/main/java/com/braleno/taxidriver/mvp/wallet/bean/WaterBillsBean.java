/*
 * Holds a list of flow-bill entries with a count; each ListBean keeps a request id, type, amount,
 * time and status as text behind plain accessors.
 */
package com.braleno.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * 流水账单列表
 */
public class WaterBillsBean {
    /**
     * total is an int independent of list, so it reads 0 when unset even if list has entries, and
     * list.size() may differ from it.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A ListBean has fewer fields than BillDetailsBean and no status_code, only the status text,
     * so a comparison on the code is possible only with the detail type.
     */
    public static class ListBean {
        private String request_id;
        private String income_type;
        private String amount;
        private String acc_time;
        private String status;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getIncome_type() {
            return income_type;
        }

        public void setIncome_type(String income_type) {
            this.income_type = income_type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAcc_time() {
            return acc_time;
        }

        public void setAcc_time(String acc_time) {
            this.acc_time = acc_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
