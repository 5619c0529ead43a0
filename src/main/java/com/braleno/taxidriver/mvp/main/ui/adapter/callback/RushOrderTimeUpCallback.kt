/*
 * Reports a row whose grab countdown ended, by position and nullable order id, and lets the
 * adapter ask its host to clear the grab pool.
 */
package com.braleno.taxidriver.mvp.main.ui.adapter.callback

/**
 * 抢单倒计时结束回调（RushOrderPolyAdapter → 宿主）
 */
interface RushOrderTimeUpCallback {
    fun onOrderTimeUp(position: Int, orderId: String?)

    /**
     * 清空抢单池
     */
    fun cleangrabASingleInfo()
}
