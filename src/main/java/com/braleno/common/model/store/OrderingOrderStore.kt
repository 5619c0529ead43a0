/*
 * Holds the one in-progress order in memory only, with no persistence. upDateOrderingOrder stores
 * the first bean it receives and afterwards merges non-blank fields from later beans into it.
 * getOrderingOrder hides the order when it has no orderNo or is in one of the listed statuses, and
 * clearOrderingOrder drops it so the next update starts fresh.
 */
package com.braleno.common.model.store

import com.braleno.common.model.bean.OrderDetailsBean

/**
 * 功能：进行中订单
 */
object OrderingOrderStore {
    private var orderingBean: OrderDetailsBean? = null

    /**
     * Later updates never replace the stored object or clear a field: a null bean is ignored, and
     * each field is copied only if non-blank. For example, stored start_point_name "A" plus an
     * update carrying "" keeps "A", while "B" replaces it.
     */
    fun upDateOrderingOrder(orderBean: OrderDetailsBean?) {
        if (orderingBean == null) {
            // The first bean is kept by reference, so later changes the caller makes to it show up
            // here; a null argument leaves the store empty.
            orderingBean = orderBean
        } else {
            orderBean?.let {
                if (it.order_id.isNotBlank()) {
                    orderingBean!!.order_id = it.order_id
                }
                if (!it.order_status.status.isNullOrBlank()) {
                    orderingBean!!.order_status.status = it.order_status.status
                }
                if (!it.order_status.status_msg.isNullOrBlank()) {
                    orderingBean!!.order_status.status_msg = it.order_status.status_msg
                }
                if (!it.start_point_address.isNullOrBlank()) {
                    orderingBean!!.start_point_address = it.start_point_address
                }
                if (!it.start_point_name.isNullOrBlank()) {
                    orderingBean!!.start_point_name = it.start_point_name
                }
                if (it.start_point_lat.isNotBlank()) {
                    orderingBean!!.start_point_lat = it.start_point_lat
                }
                if (it.start_point_lng.isNotBlank()) {
                    orderingBean!!.start_point_lng = it.start_point_lng
                }
                if (!it.end_point_address.isNullOrBlank()) {
                    orderingBean!!.end_point_address = it.end_point_address
                }
                if (!it.end_point_name.isNullOrBlank()) {
                    orderingBean!!.end_point_name = it.end_point_name
                }
                if (!it.end_point_lat.isNullOrBlank()) {
                    orderingBean!!.end_point_lat = it.end_point_lat
                }
                if (!it.end_point_lng.isNullOrBlank()) {
                    orderingBean!!.end_point_lng = it.end_point_lng
                }
                if (it.passenger_tail_number.isNotBlank()) {
                    orderingBean!!.passenger_tail_number = it.passenger_tail_number
                }
                if (it.channel_display.isNotBlank()) {
                    orderingBean!!.channel_display = it.channel_display
                }
            }
        }
    }

    fun getOrderingOrder(): OrderDetailsBean? {
        // A missing or blank orderNo means no order is held, so null is returned; otherwise the
        // status filter below applies.
        return if (!orderingBean?.orderNo.isNullOrBlank()) {
            // 以下状态的订单不视为进行中订单
            if (orderingBean?.order_status?.status == "520"
                || orderingBean?.order_status?.status == "521"
                || orderingBean?.order_status?.status == "530"
                || orderingBean?.order_status?.status == "531"
                || orderingBean?.order_status?.status == "540"
                || orderingBean?.order_status?.status == "550"
                || orderingBean?.order_status?.status == "300"
            ) {
                null
            } else {
                orderingBean
            }
        } else {
            null
        }
    }

    /**
     * Unlike getOrderingOrder, returns the raw status even for orders that filter would hide.
     */
    fun getStatus(): String? {
        return orderingBean?.order_status?.status
    }

    fun clearOrderingOrder() {
        if (orderingBean != null) {
            orderingBean = null
        }
    }

    // Property forms of the getX()/setX() functions above, for Kotlin callers.
    @get:JvmName("orderingOrder") val orderingOrder: OrderDetailsBean? get() = getOrderingOrder()
    @get:JvmName("status") val status: String? get() = getStatus()
}
