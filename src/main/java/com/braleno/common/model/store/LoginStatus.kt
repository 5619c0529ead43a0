package com.braleno.common.model.store

import android.text.TextUtils

/**
 * 功能：登录状态判断
 */
val isLogin: Boolean
    get() = !TextUtils.isEmpty(UserInfoStore.getToken())
