/*
 * Attached popup that loads a guide image from url with Glide and shows a close control. The close
 * control only invokes the callback set through setCloseClick and does not dismiss the popup
 * itself, so that callback must do so. When no callback is set, tapping close does nothing.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.AttachPopupView
import com.braleno.taxidriver.R

/**
 * 聚合接单引导：显示引导图（url），右上角可关闭。
 */
@SuppressLint("ViewConstructor")
class FuseOrderPopupView(context: Context, private val url: String) : AttachPopupView(context) {

    private var closeClick: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_fuse_order

    override fun onCreate() {
        super.onCreate()
        Glide.with(context).load(url).into(findViewById<ImageView>(R.id.iv_fuse_order_guide))
        findViewById<TextView>(R.id.tv_fuse_order_close).setOnClickListener { closeClick?.invoke() }
    }

    fun setCloseClick(closeClick: () -> Unit) {
        this.closeClick = closeClick
    }
}
