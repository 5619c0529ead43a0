/*
 * Groups driver details, the driver's situation and several status values that the server sends as
 * strings or a flag.
 */
package com.braleno.common.model.bean

/**
 * Every field has a default, so an empty instance can be built.
 */
data class AuthInfoBean(
    var driver_info: DriverInfoBean = DriverInfoBean(),
    var base_driver_situation: BaseDriverSituation = BaseDriverSituation(),
    var new_evaluate_num: String = "", //最新评价
    var automatic_switch_lock: String = "", //自动锁盘状态
    var order_confirm_time: String = "", //确认订单剩余时间
    var driver_service_score: String = "", //司机服务分
    var is_install_machine: Boolean = false //是否已安装设备
)
