package com.braleno.common.common.constant

/**
 * 司机当前工作状态
 */
enum class DriverStatus {
    /** 上班接单 */
    GO_WORK,

    /** 暂停接单 */
    PAUSE_ORDER,

    /** 开始接单 */
    START_ORDER,

    /** 车机在线 */
    CAR_MACHINE_ONLINE
}
