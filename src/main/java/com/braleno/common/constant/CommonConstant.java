/*
 * Collects shared constants as interface fields, which Java makes implicitly public, static and
 * final: string codes compared against channel, status, scan and config values, small int
 * switches, and web page addresses. String and int literals are compile-time constants copied into
 * each class that reads them, so changing one needs those classes recompiled. The page addresses
 * are instead computed once from Hosts.getDefH5Host() when the interface is first initialised.
 */
package com.braleno.common.constant;

import com.braleno.common.model.net.Hosts;

public interface CommonConstant {

    String CHANNEL_POLY_5001 = "5001";
    String CHANNEL_POLY_5002 = "5002";
    String CHANNEL_POLY_51001 = "51001";

    String CHANNEL_TAXI_1031 = "1031";
    String CHANNEL_TAXI_1032 = "1032";

    String DIDI_CHANNEL = "1005";
    String WECHAT_CHANNEL = "1004";
    String CALL_UP_ORDER_ALIPAY = "1021";
    String CALL_UP_ORDER_WECHAT = "1022";
    String ALIPAY_CHANNEL = "1009";

    /**
     * "7004" is also the value of CITIC_SUPER_DISCOUNT_WECHAT, so matching by value cannot tell
     * these two fields apart.
     */
    String CHANNEL_ALIPAY_7004 = "7004";

    String CHANNEL_EXTRA_VALUE_8001 = "8001";

    String CHANNEL_EXTRA_VALUE_8002 = "8002";
    String CHANNEL_IMMEDIATELY_DISCOUNT = "61001";
    String CHANNEL_SUPER_DISCOUNT = "71001";

    String FILTER_TYPE_1 = "1";
    String FILTER_TYPE_2 = "2";
    String FILTER_TYPE_3 = "3";
    String FILTER_TYPE_4 = "4";
    String FILTER_TYPE_5 = "5";
    String AUTO_FILTER = "自动抢单";
    String REPEAT_FILTER = "重复过滤";
    String THEVOLUMEOF0_FILTER = "音量为0（静音）过滤";
    String CONFIG_FILTER = "";
    String GAODE_FILTER = "高德路径规划搜索回调失败";
    String NORMAL_FILTER = "";
    String VOICEBUTTONTOTURNOFF_FILTER = "语音按钮关闭过滤";
    String ORDERDISTANCE_FILTER = "接单距离过滤";
    String FROMWORK_FILTER = "下班过滤";
    String VEHICLEMACHINELOGIN_FILTER = "车机登录过滤";
    /**
     * Code matching on this field compares against "2025", not the number in the trailing note.
     */
    String CHANNEL_95128 = "2025"; //95128

    String MAILS_ALL = "all";
    String MAILS_ONE = "1";
    String MAILS_TWO = "2";
    String MAILS_THREE = "3";
    String DRIVER_STATUS = "driver_status";

    /**
     * "7003" is also the value of CITIC_SUPER_DISCOUNT_ALIPAY, so an equals check matches both.
     */
    String CHANNEL_WECHAT_7003 = "7003";
    String CHANNEL_CLOSE_01 = "1";
    String CHANNEL_OPEN_02 = "2";

    /**
     * Held as text, so a response code matches only if it arrives as exactly the string "-1001".
     */
    String CUSTOM_NET_INVALID_ERR_CODE = "-1001";

    String UNKNOWN_ERR_CODE = "-1000";

    String LOGIN_TOKEN_INVALID_ERR_CODE = "4010";//token 失效，需要重新登录

    String APP_CONFIG_CLOSE_0 = "0";

    String APP_CONFIG_OPEN_1 = "1";
    String APP_CONFIG_OPEN_2 = "2";

    int ISCHATSHOW = 0;

    /**
     * 60 * 1000 is computed in int arithmetic as 60000, then widened to long.
     */
    long COUNTDOWN_TIMER = 60 * 1000;
    String SPEAK = "speak";

    /**
     * Built when the interface is initialised, so a later change to the host that
     * Hosts.getDefH5Host() returns does not reach these addresses.
     */
    String H5_HOME_CASH = Hosts.getDefH5Host() + "pages/icbc/task";
    String H5_HOME_SERVICE_SCORE = Hosts.getDefH5Host() + "pages/serviceScore/index";
    String H5_WALLET = Hosts.getDefH5Host() + "pages/coupon/withdraw-rule";
    /**
     * Carries three %s slots for String.format, filled in order by serviceNo, phoneNo and name.
     */
    String H5_RANKING = Hosts.getDefH5Host() + "user-paiming?serviceNo=%s&phoneNo=%s&name=%s";
    String H5_RECRUIT_TASK = Hosts.getDefH5Host() + "pages/driver/inviteList";//招募
    String H5_DRIVER_HOME = Hosts.getDefH5Host() + "pages/bbs/list";//司机爱车
    String H5_BACKGROUND_PROTECT = Hosts.getDefH5Host() + "pages/driver/alive-guide";//背景保护H5
    String H5_FangYI = Hosts.getDefH5Host() + "pages/patrol/report";   //防疫
    String H5_HOME_MERCHANTOPENINGPOINT = Hosts.getDefH5Host() + "pages/driver/map?nav=3";   //商家开通点

    String H5_PROTOCOL = "https://gateway.example/manage-web/index.html#/article?id=51";
    String H5_AGREEMENT = "https://gateway.example/manage-web/index.html#/article?id=52";
    String H5_CUSTOMER_SERVICE = "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";

    /**
     * The L suffix makes the product long: 5 * 60L gives 300.
     */
    long DRIVER_WAIT_TIME = 5 * 60L;

    /**
     * These share the texts "1" to "3" with other groups here, such as MAILS_ONE and DRIVER_REST,
     * so a value means something only together with the field it is checked against.
     */
    String SCAN_ING_1 = "1";
    String SCAN_LOGIN_2 = "2";
    String SCAN_CANCEL_3 = "3";

    /**
     * 司机状态
     **/
    String DRIVER_REST = "1";
    /**
     * Status codes run "1" to "6" as text, so comparisons need equals; a string parsed at run time
     * is not the same object as the literal.
     */
    String DRIVER_WAIT_TRANSPORT = "2";
    String DRIVER_PICKING_UP = "3";
    String DRIVER_WAIT_PASSENGER = "4";
    String DRIVER_SELIVERY_PASSENGER = "5";
    String DRIVER_OTHER = "6";

    String ORDERING_ORDER_NO = "ordering_order_no";

    String IMMEDIATELY_DISCOUNT_ALIPAY = "6001";
    String IMMEDIATELY_DISCOUNT_WECHAT = "6002";

    String SUPER_DISCOUNT_WECHAT = "7002";
    String SUPER_DISCOUNT_ALIPAY = "7001";

    String CITIC_IMMEDIATELY_DISCOUNT_ALIPAY = "6003";
    String CITIC_IMMEDIATELY_DISCOUNT_WECHAT = "6004";

    String CITIC_SUPER_DISCOUNT_WECHAT = "7004";
    String CITIC_SUPER_DISCOUNT_ALIPAY = "7003";

    String SERVIER_NUMBER = "4000000000";
    String SELECT_HOST = "select_host";

    String USERCENTER_CAR_NO = "usercenter_car_no";
    /**
     * 渠道标识
     */
    String APP_CHANNEL = "1002";

    String Unknown_CHANNEL = "1003";

    String MEITUAN_CHANNEL_1001 = "1001";

    String SERVICECODE_CHANNEL = "4001";
    String CHANNEL_QRCODE_4003 = "4003";
    String SETTING_POP_SWITCH = "setting_pop_switch";

    String CHANNEL_NOTPOP_0 = "0";

    int CHANNEL_WX = 1;

    String MUST_UPGRADE = "40240";

    String STOP_UPGRADE = "40250";


    /**
     * Five distinct ints, 1 to 5, one per config kind; adding a kind needs an unused value.
     */
    int THERMAL_CONFIG = 1;
    int VOLUME_VALUE_CONFIG = 2;
    int VOLUME_SWITCH_CONFIG = 3;
    int NOTICE_SWITCH_CONFIG = 4;
    int BACKSTAGE_SWITCH_CONFIG = 5;

    int PAY_TYPE_CASH = 1;
    int PAY_TYPE_APP = 2;
    int PAY_TYPE_CODE = 3;

    int ROUTE_PLAN_TYPE = 0;

    int MANY_CLICK = 500;
}
