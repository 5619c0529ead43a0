/*
 * Reports which row's grab button was pressed, with that row's order bean, which may be null.
 */
package com.braleno.taxidriver.mvp.main.ui.adapter.callback

import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean

/**
 * 抢单按钮点击回调（RushOrderPolyAdapter → 宿主）
 */
interface PressRushOrderCallback {
    fun onPress(position: Int, bean: HartBackBean?)
}
