package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context

/**
 * 收款方式说明（二）：线下收款。
 */
@SuppressLint("ViewConstructor")
class CollectionPopupView02(context: Context) : NoticePopupView(
    context,
    "线下收款",
    "乘客以现金等方式当面支付车费，请确认收到车费后再结束订单。",
    "我知道了"
)
