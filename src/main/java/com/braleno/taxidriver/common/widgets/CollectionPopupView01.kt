package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context

/**
 * 收款方式说明（一）：线上收款。
 */
@SuppressLint("ViewConstructor")
class CollectionPopupView01(context: Context) : NoticePopupView(
    context,
    "线上收款",
    "发起线上收款后，乘客在手机上支付车费，车费进入您的钱包。",
    "下一步"
)
