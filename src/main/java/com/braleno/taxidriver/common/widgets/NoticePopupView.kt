/*
 * Centered popup showing a title, a message, a confirm button and an optional cancel button.
 * Subclasses pass fixed texts to the constructor and may override onConfirm. By default,
 * confirming only dismisses the popup.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.braleno.taxidriver.R

/**
 * 居中的说明弹窗：标题、说明文字、确认按钮，给出 cancelText 时再加一个取消按钮。
 * 确认默认关闭弹窗，子类可改写 onConfirm()。
 */
@SuppressLint("ViewConstructor")
open class NoticePopupView(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val cancelText: String? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_notice_title).text = title
        findViewById<TextView>(R.id.tv_notice_content).text = content
        findViewById<TextView>(R.id.tv_notice_confirm).run {
            text = confirmText
            setOnClickListener { onConfirm() }
        }
        // The cancel view keeps its layout visibility unless cancelText is given. Only then is it
        // made visible, filled in and wired to dismiss.
        if (cancelText != null) {
            findViewById<TextView>(R.id.tv_notice_cancel).run {
                visibility = View.VISIBLE
                text = cancelText
                setOnClickListener { dismiss() }
            }
        }
    }

    protected open fun onConfirm() {
        dismiss()
    }
}
