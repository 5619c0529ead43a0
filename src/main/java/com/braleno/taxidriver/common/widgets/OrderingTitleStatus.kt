/*
 * Title states for the ordering screen: normal, or without a destination.
 */
package com.braleno.taxidriver.common.widgets

/**
 * 描述：订单标题状态
 */
enum class OrderingTitleStatus {
    NORMAL,
    NO_END_POINT,// 无目的地
}
