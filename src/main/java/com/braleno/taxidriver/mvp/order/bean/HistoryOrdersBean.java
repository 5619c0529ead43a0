/*
 * Three-level model of grouped order history: a list of groups, each with a date, a total amount,
 * a count and its orders. ExpandOutViewHolder renders a group through ModuleOut, and
 * ExpandInViewHolder renders one order through ModuleIn. A group's count is stored separately from
 * date_orders, so the shown count is whatever was set, not the list size.
 */
package com.braleno.taxidriver.mvp.order.bean;

import java.util.List;

/**
 * 历史订单（旧版，按日期分组）
 */
public class HistoryOrdersBean {
    /**
     * Null until set; no default list is created.
     */
    private List<HistoryOrderBean> history_orders;

    public List<HistoryOrderBean> getHistory_orders() {
        return history_orders;
    }

    public void setHistory_orders(List<HistoryOrderBean> history_orders) {
        this.history_orders = history_orders;
    }

    public static class HistoryOrderBean {
        private String date;
        /**
         * Kept as text; a null amount shows as 0 in the header line.
         */
        private String amount;
        /**
         * Defaults to 0 when it is never set.
         */
        private int count;
        /**
         * Entries of this type are what ModuleIn wraps for display.
         */
        private List<DateOrdersBean> date_orders;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DateOrdersBean> getDate_orders() {
            return date_orders;
        }

        public void setDate_orders(List<DateOrdersBean> date_orders) {
            this.date_orders = date_orders;
        }

        /**
         * One order; ExpandInViewHolder displays create_date, both point names, status_msg and
         * amount.
         */
        public static class DateOrdersBean {
            private String order_id;
            private String status;
            private String status_msg;
            private String start_point_name;
            private String end_point_name;
            private String create_date;
            /**
             * A null amount leaves the row's amount blank instead of showing a yen sign.
             */
            private String amount;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_msg() {
                return status_msg;
            }

            public void setStatus_msg(String status_msg) {
                this.status_msg = status_msg;
            }

            public String getStart_point_name() {
                return start_point_name;
            }

            public void setStart_point_name(String start_point_name) {
                this.start_point_name = start_point_name;
            }

            public String getEnd_point_name() {
                return end_point_name;
            }

            public void setEnd_point_name(String end_point_name) {
                this.end_point_name = end_point_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

        }
    }
}
