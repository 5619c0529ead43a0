/*
 * Holds an order's status history as a list of entries, each with a display date and display
 * status. The list is null until set.
 */
package com.braleno.taxidriver.mvp.order.bean;

import java.util.List;

/**
 * 订单状态日志
 */
public class OrderLogsBean {
    private List<StatusLogBean> status_log;

    public List<StatusLogBean> getStatus_log() {
        return status_log;
    }

    public void setStatus_log(List<StatusLogBean> status_log) {
        this.status_log = status_log;
    }

    /**
     * Has only display strings and no raw timestamp, so the order on screen comes from the list
     * order, not from sorting.
     */
    public static class StatusLogBean {
        private String date_display;
        private String status_display;

        public String getDate_display() {
            return date_display;
        }

        public void setDate_display(String date_display) {
            this.date_display = date_display;
        }

        public String getStatus_display() {
            return status_display;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

    }
}
