/*
 * Same banner as NotificationMsgPopup, with only the message text replaced by a grab-order notice.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context

/**
 * 屏幕顶部的抢单消息横幅，点一下关闭。
 */
@SuppressLint("ViewConstructor")
class NotificationRobMsgPopup(context: Context) : NotificationMsgPopup(context) {
    override val content: String = "您有新的抢单消息，请点击查看"
}
