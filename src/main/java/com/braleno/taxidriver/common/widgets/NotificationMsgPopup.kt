/*
 * Top banner popup with the app name as title and a message line, and tapping the banner container
 * dismisses it. Subclasses change the message by overriding content, which onCreate reads when the
 * popup is built.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.braleno.taxidriver.R

/**
 * 屏幕顶部的消息横幅，点一下关闭。
 */
@SuppressLint("ViewConstructor")
open class NotificationMsgPopup(context: Context) : PositionPopupView(context) {

    protected open val content: String = "您有新的通知，请点击查看"

    override fun getImplLayoutId(): Int = R.layout.popup_notification_msg

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_notification_title).text = context.getString(R.string.app_name)
        findViewById<TextView>(R.id.tv_notification_content).text = content
        findViewById<android.view.View>(R.id.ll_notification_msg).setOnClickListener { dismiss() }
    }
}
