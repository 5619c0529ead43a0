/*
 * Lists two checks behind order alerts, the overlay permission and the media volume, each with a
 * status line and a button whose visibility follows whether that check fails. The permission
 * button opens the system overlay settings for this package, and onResume rechecks, so the status
 * updates when the driver comes back. The volume button raises the music stream one step with the
 * system volume UI and rechecks at once.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braleno.common.base.BaseActivity
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.utils.TaxiUtil

/**
 * 抢单异常：逐项列出首页听单提醒的两项检查（悬浮窗权限、媒体音量），可就地处理，返回时重新检查。
 */
class RobOrderExceptionActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_rob_order_exception

    override fun saveData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "抢单异常"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_exception_float)!!.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            )
        }
        findViewById<Button>(R.id.btn_exception_volume)!!.setOnClickListener {
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI
            )
            // Rechecked here because raising the volume does not leave the activity, so onResume
            // would not run.
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        // Both checks are delegated to TaxiUtil and run afresh on every refresh; no result is
        // cached.
        val floatOk = TaxiUtil.get().isFloatPermission(this)
        findViewById<TextView>(R.id.tv_exception_float)!!.text =
            if (floatOk) "悬浮窗权限：已开启" else "悬浮窗权限：未开启，后台无法弹出订单"
        findViewById<Button>(R.id.btn_exception_float)!!.show(!floatOk)
        val volumeLow = TaxiUtil.get().isTheVolumeIsTooLow(this)
        findViewById<TextView>(R.id.tv_exception_volume)!!.text =
            if (volumeLow) "媒体音量：过低，可能听不到新订单播报" else "媒体音量：正常"
        findViewById<Button>(R.id.btn_exception_volume)!!.show(volumeLow)
    }
}
