/*
 * Shows a floating button through EasyFloat in one of two modes, chosen by the tag. A tagged float
 * is limited to the given activity, and its icon opens a QR code dialog. An untagged float is
 * shown at all times from the application context, and its icon starts MainActivity. FloatSingle
 * is shared as one instance, and floatShow builds a float only when EasyFloat has none for that
 * tag; otherwise it shows the existing one again.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.braleno.common.base.BaseApplication
import com.braleno.common.ext.getPx
import com.braleno.common.utils.ActivityUtils
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.MultiClickUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.common.widgets.MyCustomView
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment
import com.braleno.taxidriver.utils.dialog.QrCodeDialog

class FloatSingle {
    /**
     * Holder object whose instance is created when InstanceHelper is first accessed, which happens
     * through the companion's instance getter.
     */
    object InstanceHelper {
        val instance = FloatSingle()
    }

    companion object {
        val instance: FloatSingle
            get() = InstanceHelper.instance

        const val MAIN_ACTIVITY = "TAG_MAIN"
    }

    /**
     *
     * @param tag String 可以为空
     * @param activity Context? 要使用activity
     */
    fun floatShow(tag: String? = null, activity: Context? = null) {
        // Null and empty tags both fall through to the global float, so tag "" behaves exactly
        // like null.
        if (tag != null && tag.isNotEmpty()) { //如果不为空用当前页面
            val floatView = EasyFloat.getFloatView(tag)
            if (floatView == null) {
                LogCcUtils.i("jsc_0826","弹框创建显示")
                // activity is force-unwrapped here, so a tagged call must also pass an activity or
                // it throws a NullPointerException.
                EasyFloat.with(activity!!)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)// 设置显示模式-仅在当前页面
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setGravity(Gravity.START or Gravity.BOTTOM,0,getPx(-232))
                    .setLayout(MyCustomView(activity)) { v -> //设置浮窗布局
                            v.findViewById<ImageView>(android.R.id.icon).setOnClickListener {
                                qrDialog()
                            }
                        }
                    .setTag(tag)
                    .show()
            } else {
                LogCcUtils.i("jsc_0826","弹框显示")
                EasyFloat.show(tag)
            }
        } else {
            val floatView = EasyFloat.getFloatView()

            if (floatView == null) {
                // Built on the application context with ShowPattern.ALL_TIME, so this float is not
                // tied to any single activity.
                EasyFloat.with(BaseApplication.instance)
                    .setShowPattern(ShowPattern.ALL_TIME)//设置显示模式-全局显示
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setImmersionStatusBar(true)
                    .setGravity(Gravity.END or Gravity.BOTTOM,0,getPx(-92))
                    .setLayout(R.layout.float_view) { v -> //设置浮窗布局
                        v.findViewById<ImageView>(android.R.id.icon).setOnClickListener {
                            val intent =
                                Intent(ActivityUtils.getInstance().topActivity, MainActivity::class.java)
                            // NEW_TASK is required because the start call below uses the
                            // application context, not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            BaseApplication.instance.startActivity(intent)
                        }
                    }
                    .show()

            } else {
                // Shows the existing untagged float again instead of building a second one.
                EasyFloat.show()
            }
        }
    }

    fun floatHint(tag: String? = null) {
        EasyFloat.hide(tag)
    }

    fun floatCancel() {

    }
    /**
     * Opens the QR dialog on whichever activity ActivityUtils reports as top, reading
     * WorkFragment.checkOpenMerchantFlag at click time.
     */
    private fun qrDialog() {
        if (!MultiClickUtils.isFastClick()) return
        QrCodeDialog.Builder(ActivityUtils.getInstance().topActivity)
            .setMerchants(WorkFragment.checkOpenMerchantFlag)
            .show()
    }

}
