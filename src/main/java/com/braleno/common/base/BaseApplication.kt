/*
 * Keeps a process-wide reference to the Application and a shared Gson, and holds a few flags in
 * the companion that live only in memory and reset when the process restarts. onCreate stores the
 * instance, so reading instance or calling getInstance() throws until the Application has been
 * created. showAppUpdateDialog builds a MessageDialog on the newest activity that ActivityHelper
 * tracks. Its buttons send the download URL to an ACTION_VIEW intent.
 */
package com.braleno.common.base

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.model.bean.UpgradeBean
import com.google.gson.Gson

/**
 * 基础Application：保存全局实例、Gson及少量进程内状态
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * 版本更新弹框，显示在当前最上层的页面上。强制升级(flag == 1)时只有一个按钮且不能取消。
     */
    fun showAppUpdateDialog(bean: UpgradeBean) {
        // When no activity is tracked the dialog is skipped without any notice.
        val activity = ActivityHelper.getCurrentActivityOrNull() ?: return
        // Only flag 1 forces the update, giving a single button and a dialog that can't be
        // cancelled; any other value, such as 0, gives the cancelable two-button form.
        val forced = bean.flag == 1
        MessageDialog.Builder(activity)
            .setTitle("发现新版本 " + bean.version_name)
            .setContent(bean.description)
            .setCancelable(!forced)
            .showSingleButton(forced)
            .setSingleConfirmText("立即更新")
            .setCancelText("以后再说")
            .setConfirmText("立即更新")
            .setSingleConfirmClickListener { _, _ -> openDownload(bean.url) }
            .setConfirmClickListener { dialog, _ ->
                dialog.dismiss()
                // The two-button path dismisses before opening the link, but the single-button
                // listener does not, so a forced dialog stays on screen behind the opened page.
                openDownload(bean.url)
            }
            .setCancelClickListener { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openDownload(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The intent is started from the Application context rather than an activity, so it needs
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        /** Kotlin reads it as BaseApplication.instance, Java as the static field; getInstance() is the call form. */
        @get:JvmName("instanceValue")
        lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        /** App.java replaces it with the shared GsonFactory instance. */
        @JvmField
        var mGson: Gson = Gson()

        @JvmStatic
        fun getMGson(): Gson = mGson

        fun getmGson(): Gson = mGson

        /** 限制接单 */
        @JvmField
        var mIsLimit = false

        /** 进行中订单号 */
        private var progressOrderId: String = ""

        @JvmStatic
        fun getProgressOrderId(): String = progressOrderId

        @JvmStatic
        fun setProgressOrderId(orderId: String?) {
            // A null order id is stored as an empty string, so getProgressOrderId never returns
            // null.
            progressOrderId = orderId ?: ""
        }

        /** 首页广告本次启动是否已显示过 */
        private var adShow = false

        @JvmStatic
        fun isAdShow(): Boolean = adShow

        @JvmStatic
        fun setAdShow(show: Boolean) {
            adShow = show
        }
    }
}
