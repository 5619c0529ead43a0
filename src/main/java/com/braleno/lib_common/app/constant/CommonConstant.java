/*
 * Constants shared across the app: string error and upgrade codes, order-count modes, storage key
 * names, payment and route-plan type numbers, a repeat-click window and H5 page URLs. The three
 * URLs call Hosts.getDefH5Host() once, when the interface is first initialized, so they keep that
 * host for the life of the process. The ranking URL still holds three %s slots, which a caller
 * must fill with String.format.
 */
package com.braleno.lib_common.app.constant;

import com.braleno.common.model.net.Hosts;

/**
 * 公共常量
 */
public interface CommonConstant {
    /**
     * 自定义网络异常
     */
    String CUSTOM_NET_INVALID_ERR_CODE = "-1001";

    /**
     * 未知异常
     */
    String UNKNOWN_ERR_CODE = "-1000";

    /**
     * token 过期或失效
     */
    String LOGIN_TOKEN_INVALID_ERR_CODE = "4010";

    /**
     * 需要强制升级
     */
    String MUST_UPGRADE = "40240";

    /**
     * 应用停用
     */
    String STOP_UPGRADE = "40250";

    /**
     * 接单设置
     */
    String MAILS_ALL = "all";
    // 一单模式
    String MAILS_ONE = "1";
    // 二单模式
    String MAILS_TWO = "2";
    // 三单模式
    String MAILS_THREE = "3";
    /**
     * 个人中心的车牌号
     */
    String USERCENTER_CAR_NO = "usercenter_car_no";
    /**
     * 当前选择的状于哪个接口地址
     */
    String SELECT_HOST = "select_host";

    // h5协议
    String H5_AGREEMENT = Hosts.getDefH5Host() + "pages/driver/privacy-policy";
    // h5钱包
    String H5_WALLET = Hosts.getDefH5Host() + "pages/coupon/withdraw-rule";
    // 排行榜
    String H5_RANKING = Hosts.getDefH5Host() + "user-paiming?serviceNo=%s&phoneNo=%s&name=%s";

    /**
     * 服务电话
     */
    String SERVIER_NUMBER = "4000000000";

    /**
     * 开启弹窗开关
     */
    String SETTING_POP_SWITCH = "setting_pop_switch";

    /**
     * 现金
     */
    int PAY_TYPE_CASH = 1;
    /**
     * 线上
     */
    int PAY_TYPE_APP = 2;

    /**
     * 路线规划 eta 点线面
     */
    int ROUTE_PLAN_TYPE = 2;

    String ORDERING_ORDER_NO="ordering_order_no";

    long DRIVER_WAIT_TIME=5*60;
    /**
     *   防止爆点，1s以内重复点击多次检验，这里检验的是500ms内
     */
    int  MANY_CLICK=500;

    //是否开启语音播报开关
    String SPEAK="speak";

    String DRIVER_STATUS= "driver_status";

    /**
     * Driver states are the strings "1" to "6", not ints, so they must be compared with equals.
     */
    String DRIVER_REST="1";
    String DRIVER_WAIT_TRANSPORT="2";
    String DRIVER_PICKING_UP="3";
    String DRIVER_WAIT_PASSENGER="4";

    String DRIVER_SELIVERY_PASSENGER="5";
    String DRIVER_OTHER="6";

}
