/*
 * Keeps the authentication info bean in memory and in shared preferences as Gson JSON, reading
 * storage only while nothing is cached. setAuthInfo writes both copies, clearAuthInfo wipes the
 * preferences file and the cache, and getAuthInfo reloads from storage on its next call.
 */
package com.braleno.common.model.store

import com.google.gson.Gson
import com.braleno.common.base.BaseApplication
import com.braleno.common.common.core.clearSpValue
import com.braleno.common.common.core.getSpValue
import com.braleno.common.common.core.putSpValue
import com.braleno.common.model.bean.AuthInfoBean

/**
 * 功能：认证信息
 */
object AuthInfoStore {

    private var cachedAuthInfo: AuthInfoBean? = null
    private const val SP_AUTH_INFO = "sp_auth_info"
    private const val KEY_AUTH_INFO = "auth_info"
    private val mGson by lazy {
        Gson()
    }


    fun getAuthInfo(): AuthInfoBean {
        // With no stored JSON, a fresh empty bean is returned but not cached, so every later call
        // reads preferences again until setAuthInfo runs.
        return cachedAuthInfo ?: kotlin.run {
            val json = getSpValue<String>(SP_AUTH_INFO, BaseApplication.instance, KEY_AUTH_INFO, "")
            return if (json.isNotEmpty()) {
                mGson.fromJson(json, AuthInfoBean::class.java).also {
                    cachedAuthInfo = it
                }
            } else {
                AuthInfoBean()
            }
        }
    }

    fun setAuthInfo(userInfo: AuthInfoBean) {
        cachedAuthInfo = userInfo
        putSpValue(SP_AUTH_INFO, BaseApplication.instance, KEY_AUTH_INFO, mGson.toJson(userInfo))
    }

    fun clearAuthInfo() {
        clearSpValue(SP_AUTH_INFO, BaseApplication.instance)
        cachedAuthInfo = null
    }

    // Property form of getAuthInfo(), for Kotlin callers.
    @get:JvmName("authInfo") val authInfo: AuthInfoBean get() = getAuthInfo()
}
