package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context

/**
 * 首页引导：车牌号说明。
 */
@SuppressLint("ViewConstructor")
class HomeCarNumPopupView02(context: Context) : NoticePopupView(
    context,
    "车牌号",
    "首页顶部显示您当前绑定的车牌号，更换车辆后请重新选择车牌号再出车。",
    "我知道了"
)
