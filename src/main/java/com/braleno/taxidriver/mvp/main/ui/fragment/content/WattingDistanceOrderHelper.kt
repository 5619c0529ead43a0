/*
 * Hands queued orders one at a time to a single listener for distance work: addOrder queues, and
 * next hands out the head when nothing is in progress or the current one is older than TIMEOUT_MS.
 * exOk closes the current order and advances, and when the queue is empty noOrder fires instead.
 * All state lives in one process-wide instance; the public mutators are synchronized and next runs
 * inside them, so listener callbacks run while that lock is held.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content

import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean

/**
 * 待计算距离的订单队列：一次只交出一单，exOk 之后再交出下一单；
 * 交出的单超过 TIMEOUT_MS 仍未完成（算路失败、无定位），下一单到来时不再等它。
 */
class WattingDistanceOrderHelper private constructor() {

    interface OnTaskListener {
        fun exNextOrder(bean: HartBackBean?)
        fun noOrder()
    }

    private val orders = mutableListOf<HartBackBean>()
    private var current: HartBackBean? = null
    /**
     * Time the current order was handed out, used only for the timeout test in addOrder.
     */
    private var currentSince = 0L
    private var listener: OnTaskListener? = null

    fun setOnTaskListener(listener: OnTaskListener?) {
        this.listener = listener
    }

    @Synchronized
    fun addOrder(bean: HartBackBean) {
        orders.add(bean)
        // Example: order A handed out at t=0 and order B added at t=12000 ms gives 12000 > 10000,
        // so B is handed out and A is no longer awaited; at t=5000 B would only be queued.
        if (current == null || System.currentTimeMillis() - currentSince > TIMEOUT_MS) next()
    }

    /**
     * 当前订单处理完成，交出下一单
     */
    @Synchronized
    fun exOk(bean: HartBackBean?) {
        // A null bean or no current order always advances; otherwise only a matching order_id
        // does, so a late exOk for an order already passed over is ignored.
        if (bean == null || current == null || current?.order_id == bean.order_id) {
            current = null
            next()
        }
    }

    @Synchronized
    fun realse() {
        // realse empties the queue without calling noOrder and keeps the listener set.
        orders.clear()
        current = null
    }

    private fun next() {
        if (orders.isEmpty()) {
            listener?.noOrder()
            return
        }
        // Orders leave in arrival order, taken from the head of the list.
        current = orders.removeAt(0)
        currentSince = System.currentTimeMillis()
        listener?.exNextOrder(current)
    }

    companion object {
        private const val TIMEOUT_MS = 10_000L
        private val instance = WattingDistanceOrderHelper()

        @JvmStatic
        fun getInstance(): WattingDistanceOrderHelper = instance
    }
}
