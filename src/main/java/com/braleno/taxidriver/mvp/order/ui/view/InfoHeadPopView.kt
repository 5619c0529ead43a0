/*
 * Fills a NoticePopupView with a fixed title, message and button texts, and passes the confirm tap
 * to a single registered callback. Until setIItemClick is called, confirming invokes nothing.
 */
package com.braleno.taxidriver.mvp.order.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import com.braleno.taxidriver.common.widgets.NoticePopupView

/**
 * 恢复默认头像的确认弹窗：确定交给 IItemClick.confirm()，取消关闭弹窗。
 */
@SuppressLint("ViewConstructor")
class InfoHeadPopView(activity: Activity) : NoticePopupView(
    activity,
    "恢复默认头像",
    "确定要恢复为默认头像吗？",
    "确定",
    "取消"
) {

    private var iItemClick: IItemClick? = null

    fun setIItemClick(iItemClick: IItemClick) {
        this.iItemClick = iItemClick
    }

    override fun onConfirm() {
        iItemClick?.confirm()
    }

    interface IItemClick {
        fun confirm()
    }
}
