/*
 * Central reaction to server error codes. A login-expired code wipes the stored session and
 * restarts at the login screen. A must-upgrade code opens the upgrade check once per screen. A
 * service-stopped code shows its message and closes every screen. Other codes do nothing here.
 */
@file:JvmName("ApiResultKt")

package com.braleno.common.model.net

import android.app.Activity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.bean.ApiResponse
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.utils.ToastUtils
import com.braleno.taxidriver.utils.UpdateUntils
import java.lang.ref.WeakReference

/**
 * 协程接口的返回体 {result, error_code, message, data}，与 ApiResponse 是同一个类
 */
typealias ApiResult<T> = ApiResponse<T>

/** 弹出强制升级框的页面 */
private var upgradeScreen: WeakReference<Activity>? = null

/**
 * 接口返回失败时的统一处理：4010 登录失效重新登录，40240 强制升级，40250 应用停运
 */
fun handleApiErrCode(code: String?, msg: String?) {
    when (code) {
        // 只有第一个 4010 结束会话：之后在途请求的 4010 遇到已清空的登录信息，不再重复打开登录页
        CommonNetConstant.LOGIN_TOKEN_INVALID_ERR_CODE -> if (UserInfoStore.getToken().isNotEmpty()) {
            UserInfoStore.clearUserInfo()
            ActivityHelper.finishAll()
            ActivityHelper.start("com.braleno.taxidriver.login")
        }
        // 强制升级框不能关闭：它所在的页面还在时，其余 40240 不再重复检查、弹框
        CommonNetConstant.MUST_UPGRADE -> ActivityHelper.getCurrentActivityOrNull()?.takeIf { it != upgradeScreen?.get() }?.let {
            // The weak reference lets the screen be collected after it closes, and a later
            // must-upgrade on a different screen then prompts again.
            upgradeScreen = WeakReference(it)
            UpdateUntils().quest(false, true)
        }
        CommonNetConstant.STOP_UPGRADE -> {
            if (!msg.isNullOrEmpty()) ToastUtils.showShortToast(msg)
            ActivityHelper.finishAll()
        }
    }
}
