@file:JvmName("ApiResultKt")

package com.braleno.common.model.net

import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.bean.ApiResponse
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.utils.ToastUtils
import com.braleno.taxidriver.utils.UpdateUntils

/**
 * 协程接口的返回体 {result, error_code, message, data}，与 ApiResponse 是同一个类
 */
typealias ApiResult<T> = ApiResponse<T>

/**
 * 接口返回失败时的统一处理：4010 登录失效重新登录，40240 强制升级，40250 应用停运
 */
fun handleApiErrCode(code: String?, msg: String?) {
    when (code) {
        CommonNetConstant.LOGIN_TOKEN_INVALID_ERR_CODE -> {
            UserInfoStore.clearUserInfo()
            ActivityHelper.finishAll()
            ActivityHelper.start("com.braleno.taxidriver.login")
        }
        CommonNetConstant.MUST_UPGRADE -> UpdateUntils().quest(false, true)
        CommonNetConstant.STOP_UPGRADE -> {
            if (!msg.isNullOrEmpty()) ToastUtils.showShortToast(msg)
            ActivityHelper.finishAll()
        }
    }
}
