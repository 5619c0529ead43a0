/*
 * Holds locally entered authentication data (work info, driver licence and driving licence beans
 * inside one LocalAuthBean), cached in memory and saved as Gson JSON in its own preferences file.
 * The section setters create an empty LocalAuthBean when none is cached, replace one section and
 * persist the whole object through setLocalAuthInfo. The section clear functions only reset fields
 * on the cached object.
 */
package com.braleno.common.model.store

import com.google.gson.Gson
import com.braleno.common.base.BaseApplication
import com.braleno.common.common.core.clearSpValue
import com.braleno.common.common.core.getSpValue
import com.braleno.common.common.core.putSpValue
import com.braleno.common.model.bean.DriverLicenceBean
import com.braleno.common.model.bean.DrivingLicenceBean
import com.braleno.common.model.bean.LocalAuthBean
import com.braleno.common.model.bean.WorkInfoBean

/**
 * 功能：认证信息
 */
object LocalAuthInfoStore {

    private var localAuthBean: LocalAuthBean? = null
    private const val SP_LOCAL_AUTH_INFO = "sp_local_auth_info"
    private const val AUTH_LOCAL_INFO = "auth_local_info"
    private val mGson by lazy {
        Gson()
    }


    fun getLocalAuthInfo(): LocalAuthBean {
        // Falls back to preferences only when the cache is null; an empty stored string yields a
        // new uncached LocalAuthBean.
        return localAuthBean ?: kotlin.run {
            val json =
                getSpValue<String>(SP_LOCAL_AUTH_INFO, BaseApplication.instance, AUTH_LOCAL_INFO, "")
            return if (json.isNotEmpty()) {
                mGson.fromJson(json, LocalAuthBean::class.java).also {
                    localAuthBean = it
                }
            } else {
                LocalAuthBean()
            }
        }
    }

    fun setLocalAuthInfo(userInfo: LocalAuthBean) {
        localAuthBean = userInfo
        putSpValue(
            SP_LOCAL_AUTH_INFO,
            BaseApplication.instance,
            AUTH_LOCAL_INFO,
            mGson.toJson(userInfo)
        )
    }

    fun clearLocalAuthInfo() {
        clearSpValue(SP_LOCAL_AUTH_INFO, BaseApplication.instance)
        localAuthBean = null
    }

    fun setWorkInfo(workInfoBean: WorkInfoBean) {
        // Only the cached field is checked, so without an earlier getLocalAuthInfo or
        // setLocalAuthInfo call the bean starts empty and the save below overwrites the stored
        // JSON with just this section.
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        localAuthBean?.workInfoBean = workInfoBean
        setLocalAuthInfo(localAuthBean!!)
    }
    fun cleaWorkInfo() {
        // Changes the cached object only; preferences keep the old work info until a later set
        // call saves the bean, and nothing happens when no bean is cached.
        localAuthBean?.workInfoBean = WorkInfoBean()
    }
    fun setDriverInfo(driverInfoBean: DriverLicenceBean) {
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        localAuthBean?.driverLicenceBean = driverInfoBean
        setLocalAuthInfo(localAuthBean!!)
    }
    fun clearDriverInfo() {
        localAuthBean?.driverLicenceBean = DriverLicenceBean()
    }
    fun setDrivingInfo(drivingInfoBean: DrivingLicenceBean) {
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        localAuthBean?.drivingLicenceBean = drivingInfoBean
        setLocalAuthInfo(localAuthBean!!)
    }
    fun clearDrivingInfo() {
        localAuthBean?.driverLicenceBean = DriverLicenceBean()
    }

}
