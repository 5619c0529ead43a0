/*
 * Plain data holder for one order's detail. It covers identifiers and channel, a nested status,
 * passenger contact fields, start and end points, and a nested charge block with amount strings.
 * Nothing is computed here: every getter returns exactly what was set, and any unset object or
 * String stays null. Both nested classes also implement Serializable. Java serialization of the
 * outer object fails with NotSerializableException if any non-transient field's object is not
 * serializable. Because no serialVersionUID is declared, the JVM derives one from the class shape,
 * so adding or removing a field changes it.
 */
package com.braleno.taxidriver.mvp.order.bean;

import java.io.Serializable;

/**
 * 订单详情（service-order-query/driver/order_detail）；可序列化，页面间经 Bundle 传递
 */
public class OrderDetailsBean implements Serializable {
    private String order_id;
    private String orderNo;
    private String channel;
    private String channel_display;
    private String order_channel;
    /**
     * Null until set. Callers that chain getOrder_status().getStatus() need a null check first.
     */
    private OrderStatusBean order_status;
    private String create_date;
    private String start_point_name;
    private String start_point_address;
    /**
     * The coordinates are kept as text. Code that positions a map must parse them, for example
     * Double.parseDouble("30.5"). An empty string throws NumberFormatException and null throws
     * NullPointerException.
     */
    private String start_point_lat;
    private String start_point_lng;
    private String end_point_name;
    private String end_point_address;
    /**
     * The end point follows the same text format as the start point, and must be parsed the same
     * way before any distance or navigation use.
     */
    private String end_point_lat;
    private String end_point_lng;
    private String enEndPointName;
    private String mobile;
    private String passenger_tail_number;
    private String passenger_communication_id;
    private String passenger_side_app_key;
    private String customer_service_phone;
    /**
     * Null until set, like order_status. Fee fields are reached through this object, so a missing
     * charge block fails at the first getter call on it.
     */
    private OrderChargeBean order_charge;
    /**
     * Money values are Strings here, so no arithmetic happens in this class. To add serviceAmount
     * and couponAmount, parse each one first. For example, "12.50" and "3.00" become 12.50 and
     * 3.00.
     */
    private String serviceAmount;
    private String couponAmount;
    private String entryAmount;
    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean offline_pay;
    /**
     * The accessors are isDunning() and setDunning(). JavaBeans introspection therefore sees a
     * property named "dunning", while reflection on fields sees "isDunning".
     */
    private boolean isDunning;
    /**
     * Kept as text, not a boolean, so callers must compare its string value.
     */
    private String showPayInlet;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_display() {
        return channel_display;
    }

    public void setChannel_display(String channel_display) {
        this.channel_display = channel_display;
    }

    public String getOrder_channel() {
        return order_channel;
    }

    public void setOrder_channel(String order_channel) {
        this.order_channel = order_channel;
    }

    public OrderStatusBean getOrder_status() {
        return order_status;
    }

    public void setOrder_status(OrderStatusBean order_status) {
        this.order_status = order_status;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    public String getStart_point_address() {
        return start_point_address;
    }

    public void setStart_point_address(String start_point_address) {
        this.start_point_address = start_point_address;
    }

    public String getStart_point_lat() {
        return start_point_lat;
    }

    public void setStart_point_lat(String start_point_lat) {
        this.start_point_lat = start_point_lat;
    }

    public String getStart_point_lng() {
        return start_point_lng;
    }

    public void setStart_point_lng(String start_point_lng) {
        this.start_point_lng = start_point_lng;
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

    public String getEnd_point_lat() {
        return end_point_lat;
    }

    public void setEnd_point_lat(String end_point_lat) {
        this.end_point_lat = end_point_lat;
    }

    public String getEnd_point_lng() {
        return end_point_lng;
    }

    public void setEnd_point_lng(String end_point_lng) {
        this.end_point_lng = end_point_lng;
    }

    public String getEnEndPointName() {
        return enEndPointName;
    }

    public void setEnEndPointName(String enEndPointName) {
        this.enEndPointName = enEndPointName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassenger_tail_number() {
        return passenger_tail_number;
    }

    public void setPassenger_tail_number(String passenger_tail_number) {
        this.passenger_tail_number = passenger_tail_number;
    }

    public String getPassenger_communication_id() {
        return passenger_communication_id;
    }

    public void setPassenger_communication_id(String passenger_communication_id) {
        this.passenger_communication_id = passenger_communication_id;
    }

    public String getPassenger_side_app_key() {
        return passenger_side_app_key;
    }

    public void setPassenger_side_app_key(String passenger_side_app_key) {
        this.passenger_side_app_key = passenger_side_app_key;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    public OrderChargeBean getOrder_charge() {
        return order_charge;
    }

    public void setOrder_charge(OrderChargeBean order_charge) {
        this.order_charge = order_charge;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getEntryAmount() {
        return entryAmount;
    }

    public void setEntryAmount(String entryAmount) {
        this.entryAmount = entryAmount;
    }

    public boolean isOffline_pay() {
        return offline_pay;
    }

    public void setOffline_pay(boolean offline_pay) {
        this.offline_pay = offline_pay;
    }

    public boolean isDunning() {
        return isDunning;
    }

    public void setDunning(boolean isDunning) {
        this.isDunning = isDunning;
    }

    public String getShowPayInlet() {
        return showPayInlet;
    }

    public void setShowPayInlet(String showPayInlet) {
        this.showPayInlet = showPayInlet;
    }

    /**
     * status is a String, so compare it with equals(). Comparing with == tests object identity and
     * can fail for equal text.
     */
    public static class OrderStatusBean implements Serializable {
        private String status;
        private String status_msg;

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

    }
    /**
     * Every amount here is a String, but pay_type is an int. An unset pay type therefore reads as
     * 0 rather than null.
     */
    public static class OrderChargeBean implements Serializable {
        private String amount;
        private String pay_amount;
        private int pay_type;
        private String phone_call_fee;
        private String passenger_award_fee;
        private String platform_award_fee;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getPhone_call_fee() {
            return phone_call_fee;
        }

        public void setPhone_call_fee(String phone_call_fee) {
            this.phone_call_fee = phone_call_fee;
        }

        public String getPassenger_award_fee() {
            return passenger_award_fee;
        }

        public void setPassenger_award_fee(String passenger_award_fee) {
            this.passenger_award_fee = passenger_award_fee;
        }

        public String getPlatform_award_fee() {
            return platform_award_fee;
        }

        public void setPlatform_award_fee(String platform_award_fee) {
            this.platform_award_fee = platform_award_fee;
        }

    }
}
