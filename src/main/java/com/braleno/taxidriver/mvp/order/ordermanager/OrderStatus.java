/*
 * Order lifecycle codes as three-digit strings, compared by value against the status passed to
 * OrderManager.orderJumpTo. That method routes only six of them to a screen, and every other code,
 * including each cancel code, counts there as a finished order. Interface fields are implicitly
 * public static final, so they can serve as switch case labels.
 */
package com.braleno.taxidriver.mvp.order.ordermanager;

public interface OrderStatus {
    /**
     * 下单中
     */
    String RECORD_ORDER = "000";
    /**
     * 派单中
     */
    String SEND_MT_DRIVER = "006";
    /**
     * 已通知司机
     */
    String MT_NOTIFY_DRIVER = "007";
    /**
     * 已找到司机
     */
    String FINDED_DRIVER = "005";
    /**
     * 司机已确认
     */
    String CONFIRM_DRIVER = "100";
    /**
     * 司机已到达起始地点
     */
    String DRIVER_ARRIVED_START_POINT = "110";
    /**
     * 司机已接到乘客
     */
    String DRIVER_PICK_UP_PASSENGER = "200";
    /**
     * 司机已到达终点
     */
    String DRIVERED_END_POINT = "202";
    /**
     * 等待支付
     */
    String WAIT_PAY = "300";
    /**
     * 支付失败
     */
    String PAY_FAIL = "302";
    /**
     * 支付成功
     */
    String PAY_SUCCESS = "400";
    /**
     * 无司机
     */
    String NO_SUPPLY = "510";
    /**
     * 乘客无责取消
     */
    String PASSENGER_NO_DUTY_CANCEL = "520";
    /**
     * 乘客有责取消
     */
    String PASSENGER_DUTY_CANCEL = "521";
    /**
     * 取消订单
     */
    String CANCEL_ORDER = "530";
    /**
     * 有责取消订单
     */
    String CANCEL_ORDER_DUTY = "531";
    /**
     * 系统取消
     */
    String SYSTEM_CANCEL_ORDER = "540";
    /**
     * 客服取消
     */
    String SERVER_CANCEL_ORDER = "550";

}
