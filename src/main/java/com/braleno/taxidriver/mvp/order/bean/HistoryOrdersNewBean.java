/*
 * Flat order record: each instance pairs an order's own fields with month-level fields
 * (query_month, month_amount and month_complete_count). Apart from the two pay ints, every field
 * is a string, so amounts, counts and dates are carried as text and must be parsed before any
 * arithmetic or ordering.
 */
package com.braleno.taxidriver.mvp.order.bean;

/**
 * 历史订单（按月分组的平铺列表）
 */
public class HistoryOrdersNewBean {
    private String order_id;
    private String status;
    private String status_msg;
    private String channel;
    /**
     * Both int fields default to 0 until set, so 0 cannot be told apart from a value that was
     * never filled.
     */
    private int pay_channel;
    private int pay_type;
    private String start_point_name;
    private String end_point_name;
    /**
     * Only the end point has an address field; the start point has a name only.
     */
    private String end_point_address;
    /**
     * The amount is held as text, so this class does no rounding or validation.
     */
    private String entry_amount;
    private String create_date;
    private String query_month;
    private String month_amount;
    /**
     * This is a string, whereas HistoryOrderBean.count is an int, so callers parse it before any
     * comparison or sum.
     */
    private String month_complete_count;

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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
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

    public String getEnd_point_address() {
        return end_point_address;
    }

    public void setEnd_point_address(String end_point_address) {
        this.end_point_address = end_point_address;
    }

    public String getEntry_amount() {
        return entry_amount;
    }

    public void setEntry_amount(String entry_amount) {
        this.entry_amount = entry_amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getQuery_month() {
        return query_month;
    }

    public void setQuery_month(String query_month) {
        this.query_month = query_month;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    public String getMonth_complete_count() {
        return month_complete_count;
    }

    public void setMonth_complete_count(String month_complete_count) {
        this.month_complete_count = month_complete_count;
    }

}
