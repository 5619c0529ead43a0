/*
 * Centered dialog that shows a Banner carousel of NineBean items through ServiceBannerAdapter,
 * with a close icon that dismisses it. The adapter is attached in init, so the items are fixed
 * when the builder is constructed. type is used only in the log line that showDialog writes.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.model.bean.NineBean
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.youth.banner.Banner

/**
 * 首页弹窗广告：轮播配置的图片，点击图片按其链接跳转
 *
 * @param type 配置位置，只用于日志
 */
class HomeBannerAdDialog {

    class Builder(context: Context, dataList: List<NineBean>, private val type: Int) :
        BaseDialog.Builder<Builder>(context) {

        init {
            setContentView(R.layout.common_dialog_home_banner_ad)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            // The adapter receives a new mutable copy of dataList, so later changes to the
            // caller's list do not reach the banner.
            findViewById<Banner<NineBean, ServiceBannerAdapter>>(R.id.banner_home_ad)
                .setAdapter(ServiceBannerAdapter(dataList.toMutableList()))
            setOnClickListener(R.id.iv_home_ad_close) { dialog, _ -> dialog.dismiss() }
        }

        fun showDialog() {
            LogCcUtils.i("HomeBannerAdDialog", "show ad, type $type")
            show()
        }
    }
}
