/*
 * Puts a permission gate in front of FloatSingle and requests the overlay permission through
 * CcPermissions. floatShow checks SYSTEM_ALERT_WINDOW only when the tag is null, and it shows the
 * global float only when no permission fails. A non-null tag is forwarded without any check.
 * floatRequestPermission reports its outcome through IAgreementState, and release drops the held
 * activity.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy

import android.Manifest
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.ActivityUtils
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.common.widgets.permission.CcPermissions
import com.braleno.taxidriver.common.widgets.permission.Consumer
import com.braleno.taxidriver.common.widgets.permission.PermissionUtils

class FloatStrategyUntils(var mFragmentActivity: FragmentActivity?) {
    interface IAgreementState {
        fun onAccept(isOk: Boolean)
    }

    companion object {
        const val TAG = "jsc_RushOrderAdapter"
    }

    /**
     *
     * @param tag String 可以为空
     * @param activity Context? 要使用activity
     */
    fun floatShow(tag: String? = null, activity: Context? = null) {
        // An empty string is not null, so it skips this check and reaches FloatSingle, which then
        // shows the global float as well.
        if (tag == null) {//如果为空的时候为默认弹框检测权限
            //悬浮窗权限检测
            val permissions: MutableList<String> = mutableListOf();
            permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            val failPermissions = PermissionUtils.getFailPermissions(
                ActivityUtils.getInstance().topActivity,
                permissions
            )

            // A null fail list and an empty one both count as granted.
            if (failPermissions == null || failPermissions.isEmpty()) {
                FloatSingle.instance.floatShow(tag, activity)
            } else {
                LogCcUtils.i(TAG, "没有授权悬浮窗权限")
            }
        } else {
            FloatSingle.instance.floatShow(tag, activity)
        }
    }

    fun floatRequestPermission(iAgreementState: IAgreementState?) {
        CcPermissions.with(mFragmentActivity).permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .request(object : Consumer() {
                override fun accept(granted: List<String>, isAll: Boolean) {
                    Log.i(TAG, "accept: ")
                    super.accept(granted, isAll)
                    // The switch is set on every accept callback, even when isAll is false; only
                    // the value passed to onAccept reflects isAll.
                    UserInfoStore.workFloatSwitch = true //悬浮窗同意
                    if (iAgreementState != null) {
                        iAgreementState.onAccept(isAll)
                    }
                }

                override fun noPermission(denied: List<String>?, quick: Boolean) {
                    Log.i(TAG, "noPermission: ")
                    super.noPermission(denied, quick)
                    if (iAgreementState != null) {
                        // Any denial reports false, whatever the quick flag holds.
                        iAgreementState.onAccept(false)
                    }
                }
            })
    }

    fun floatHint(tag: String? = null) {
        FloatSingle.instance.floatHint(tag)
    }

    fun floatCancel() {
        FloatSingle.instance.floatCancel()
    }

    /**
     * 清空此类中的成员变量
     */
    fun release() {
        // After this call, floatRequestPermission passes null to CcPermissions.with, while
        // floatShow and the hide calls never read this field.
        mFragmentActivity = null
    }
}
