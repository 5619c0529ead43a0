/*
 * Shared constants for networking, preference keys, server error codes, driver states and payment
 * types. They are declared in an interface, so every field is implicitly public static final.
 */
package com.braleno.common.model.net;

import com.braleno.common.base.BaseApplication;

public interface CommonNetConstant {
    int MANY_CLICK = 500;
    String SPEAK = "speak";
    String AUTO_UPDATE_TIME = "AUTO_UPDATE_TIME";
    String UPDATE_TIME = "UPDATE_TIME";
    String SETTING_POP_SWITCH = "setting_pop_switch";

    String MAILS_ALL = "all";
    String MAILS_ONE = "1";
    String MAILS_TWO = "2";
    String MAILS_THREE = "3";

    /**
     * URLs built from Hosts.getDefH5Host() are evaluated once, when this interface is initialized,
     * so a later Hosts.saveHost does not change them within the same process.
     */
    String H5_AGREEMENT = Hosts.getDefH5Host() + "pages/driver/privacy-policy";
    String H5_WALLET = Hosts.getDefH5Host() + "pages/coupon/withdraw-rule";
    String H5_CUSTOMER_SERVICE = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID#/";
    /**
     * Template for String.format with three %s slots, filled in order by service number, phone
     * number and name.
     */
    String H5_RANKING = Hosts.getDefH5Host() + "user-paiming?serviceNo=%s&phoneNo=%s&name=%s";
    String LOGIN_TOKEN_INVALID_ERR_CODE = "4010";
    /**
     * 必须升级
     */
    String MUST_UPGRADE = "40240";
    /**
     * 停运升级
     */
    String STOP_UPGRADE = "40250";
    String UNKNOWN_ERR_CODE = "-1000";
    String CUSTOM_NET_INVALID_ERR_CODE = "-1001";

    String ORDERING_ORDER_NO = "ordering_order_no";
    /**
     * Fixed at class initialization from the progress order id held at that moment; a later order
     * does not change this key.
     */
    String ORDERID_SPEAK_KEY = BaseApplication.Companion.getProgressOrderId() + "Speak";

    String USERCENTER_CAR_NO = "usercenter_car_no";

    String DRIVER_STATUS = "driver_status";
    String DRIVER_REST = "1";//休息
    String DRIVER_WAIT_TRANSPORT = "2";//待运
    String DRIVER_PICKING_UP = "3";//接载
    String DRIVER_WAIT_PASSENGER = "4";//候客
    String DRIVER_SELIVERY_PASSENGER = "5";//送单
    String DRIVER_OTHER = "6";
    long DRIVER_WAIT_TIME = 3 * 60;

    /**
     * 付款方式
     */
    public static final int PAY_TYPE_CASH = 1;
    public static final int PAY_TYPE_APP = 2;
    public static final int PAY_TYPE_CODE = 3;

    /**
     * 行程规划类型
     */
    public static final int ROUTE_PLAN_TYPE = 2;

    String SERVIER_NUMBER = "4000000000";

    String SELECT_HOST = "select_host";
}
