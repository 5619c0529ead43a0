/*
 * Persists the logged-in user's profile plus many standalone flags, counters, strings and
 * JSON-encoded configs through the getSpValue/putSpValue helpers, each value under its own key in
 * one of two groups. Keys in SP_USER_INFO are wiped together by clearUserInfo, while keys in
 * SP_USER_AGGRENT survive it, so the group a key is placed in decides whether its value outlives a
 * logout. The profile is the only value held in memory: getUserInfo decodes it once and caches it,
 * the profile getters such as getToken and getPhone read through that cache, and setUserInfo
 * replaces both the cache and the stored JSON. Every other getter reads storage on each call and
 * returns its typed default when the key was never written, and the properties at the end just
 * route to these functions.
 */
package com.braleno.common.model.store

import com.google.gson.Gson
import com.braleno.common.base.BaseApplication
import com.braleno.common.common.core.clearSpValue
import com.braleno.common.common.core.getSpValue
import com.braleno.common.common.core.putSpValue
import com.braleno.common.model.bean.DistributionResponseBean
import com.braleno.common.model.bean.UserInfoBean
import com.braleno.common.utils.LogUtils
import com.braleno.taxidriver.mvp.login.bean.DriverBind

/**
 * Single shared instance whose only mutable state is the cached userInfo, so once the profile is
 * loaded every caller in the process works on the same bean object.
 */
object UserInfoStore {
    /**
     * Group for app-wide values that clearUserInfo leaves in place, such as the agreement, the
     * debug and log switches, the push registration id and the order timing settings.
     */
    private const val SP_USER_AGGRENT: String = "sp_app_overall"
    /**
     * Group for values tied to the current account; clearUserInfo clears it as a whole, which also
     * drops the thermal config, both car numbers, the saved beans, the work start time and the
     * retry counters kept here.
     */
    private const val SP_USER_INFO: String = "sp_user_info"
    private const val KEY_USER_INFO: String = "userInfo"
    private const val KEY_APP_CONFIG: String = "key_app_config"
    private const val KEY_AGREEMENT: String = "key_agreement"
    private const val KEY_AUDIT_STATUS: String = "KEY_AUDIT_STATUS"
    private const val KEY_DEBUG: String = "KEY_DEBUG"
    private const val KEY_WRITE_LOG: String = "KEY_WRITE_LOG" // 日志调试 打开
    private const val KEY_WRITE_CC_LOG: String = "KEY_WRITE_CC_LOG" // CCLog日志调试 打开
    private const val KEY_DISPATCHUPLOAD: String = "KEY_DISPATCHUPLOAD" // 生成日志调试 订单信息
    private const val KEY_POLY_NOTAUTHORIZED: String = "KEY_POLY_NOTAUTHORIZED"
    private const val KEY_SUPER_NOT_AUTHORIZED: String = "KEY_SUPER_NOT_AUTHORIZED"
    private const val KEY_IMME_NOT_AUTHORIZED: String = "KEY_IMME_NOT_AUTHORIZED"
    private const val KEY_CHECK_OPEN_MERCHANT: String = "KEY_CHECK_OPEN_MERCHANT"
    private const val KEY_HAS_CITIC_MERCHANT: String = "KEY_HAS_CITIC_MERCHANT"
    private const val KEY_FLOAT: String = "KEY_FLOAT"
    private const val KEY_FLOAT_SWITCH: String = "KEY_FLOAT_SWITCH"
    private const val KEY_THERMAL_CONFIG: String = "KEY_THERMAL_CONFIG" // 热力配置
    private const val KEY_THERMAL_VERSIONCODE: String = "KEY_THERMAL_VERSIONCODE" // 热力配置 版本号
    private const val KEY_CAR_NO_SHOW: String = "key_car_no_show"
    private const val KEY_VIDEO_INFO: String = "key_video_info"
    private const val KEY_AUTO: String = "KEY_AUTO" // 一点就抢
    private const val KEY_AUTO_FIRST: String = "KEY_AUTO_FIRST" //一点就抢 第一次
    private const val KEY_OPEN_SETTING_FIRST: String = "KEY_OPEN_SETTING_FIRST" // 打开一点就抢页面 第一次
    private const val KEY_WHITE_LIST_FIRST: String = "KEY_WHITE_LIST_FIRST" // 悬浮窗 第一次
    private const val KEY_CAR_NO: String = "key_car_no"
    private const val KEY_CAR_SAVE_TIME: String = "KEY_CAR_SAVE_TIME" // 车辆保存时间
    private const val KEY_POLY_BEAN: String = "KEY_POLY_BEAN" // 一键接单配置
    private const val KEY_SUPER_BEAN: String = "KEY_SUPER_BEAN" // 一点即秒配置
    private const val KEY_IMMEDIATELY_BEAN: String = "KEY_IMMEDIATELY_BEAN" // 即刻结单配置
    private const val KEY_STAET_WORK_TIME: String = "key_staet_work_time"
    private const val KEY_ORDER_TIME: String = "KEY_ORDER_TIME" // 单个时间 秒抢开关
    private const val KEY_SECOND_ORDER_TIME: String = "KEY_SECOND_ORDER_TIME" // 单个时间 重试两次开关
    private const val KEY_SECOND_ORDER_NUM: String = "KEY_SECOND_ORDER_NUM" // 重试两次计数
    private const val KEY_SECOND_ORDER_NUM_2: String = "KEY_SECOND_ORDER_NUM_2" // 重试两次计数
    private const val KEY_SECOND_ORDER_DISABLE: String = "KEY_SECOND_ORDER_DISABLE" // 禁用重试两次禁用
    private const val KEY_JPUSH_SWITCH: String = "KEY_JPUSH_SWITCH" // 厂商推送注册成功
    private const val KEY_REGISTRATION_ID: String = "KEY_REGISTRATION_ID" // jpush注册id
    private const val KEY_JPUSH_BIND: String = "KEY_JPUSH_BIND" // jpush绑定别名
    private const val KEY_SERVICE_HALL: String = "key_service_hall"

    /**
     * Lazily built Gson used only for the profile JSON; the saved bean methods use
     * BaseApplication.getMGson() instead.
     */
    private val mGson by lazy {
        Gson()
    }

    /**
     * In-memory copy of the profile; null means it has not been loaded from storage yet or was
     * cleared by clearUserInfo.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Returns the cached profile, else decodes the stored JSON and caches it so later calls skip
     * storage. When nothing is stored it returns a fresh default UserInfoBean without caching it,
     * so each such call yields a new object and edits made on it are lost unless passed to
     * setUserInfo.
     */
    fun getUserInfo(): UserInfoBean {
        return userInfo
            ?: run {
                val spValue = getSpValue(
                    SP_USER_INFO,
                    BaseApplication.getInstance(),
                    KEY_USER_INFO,
                    ""
                )
                // Empty is the default passed to getSpValue, meaning no profile has been saved
                // since install or since the last clearUserInfo.
                if (spValue.isNotEmpty()) {
                    userInfo = mGson.fromJson(spValue, UserInfoBean::class.java)
                    userInfo!!
                } else {
                    UserInfoBean()
                }
            }
    }

    /**
     * The cache keeps a reference to the caller's object, so later changes the caller makes to
     * that bean show up in reads at once but reach storage only when setUserInfo runs again.
     */
    fun setUserInfo(userInfo: UserInfoBean) {
        UserInfoStore.userInfo = userInfo
        LogUtils.i("userInfo ======= saved")
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_USER_INFO,
            mGson.toJson(userInfo)
        )
    }

    /**
     * The group is cleared first, then setCarNo writes an empty car number back into that same
     * group, and the cache is nulled last so the next getUserInfo finds no stored JSON and returns
     * a default bean. SettingsStore.clearUserInfo is called in between for its own data.
     */
    fun clearUserInfo() {
        clearSpValue(SP_USER_INFO, BaseApplication.getInstance())
        SettingsStore.clearUserInfo()
        setCarNo("")
        userInfo = null
    }

    /**
     * Raw string exactly as passed to setAppConfig; empty when never set, and parsing is left to
     * callers.
     */
    fun getAppConfig(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_APP_CONFIG,
            ""
        )
    }

    fun setAppConfig(data: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_APP_CONFIG,
            data
        )
    }

    /**
     * False until setAgreement(true) is stored; kept in the app-wide group, so it holds across
     * logouts.
     */
    fun getAgreement(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_AGREEMENT,
            false
        )
    }

    fun setAgreement(agree: Boolean) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_AGREEMENT,
            agree
        )
    }

    /**
     * This flag and the two log switches below all default to false and live in the app-wide
     * group, so they survive clearUserInfo.
     */
    fun getDebug(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_DEBUG,
            false
        )
    }

    fun setDebug(isDebug: Boolean) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_DEBUG, isDebug)
    }

    fun getWriteLog(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_WRITE_LOG,
            false
        )
    }

    fun setWriteLog(isDebug: Boolean) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_WRITE_LOG, isDebug)
    }

    fun getWriteCcLog(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_WRITE_CC_LOG,
            false
        )
    }

    fun setWriteCcLog(isDebug: Boolean) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_WRITE_CC_LOG, isDebug)
    }

    /**
     * 生成日志调试 订单信息
     */
    fun getDispatchUploadList(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_DISPATCHUPLOAD,
            ""
        )
    }

    /**
     * Stores orderInfo as the whole value for the key; nothing here merges it with the earlier
     * value, so a caller wanting to keep old entries must read getDispatchUploadList, extend it
     * and pass the combined string back.
     */
    fun insertDispatchUpload(orderInfo: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_DISPATCHUPLOAD,
            orderInfo
        )
    }

    /**
     * Stored as a String rather than a flag and empty when never set; the Super and Imme variants
     * below follow the same shape under their own keys.
     */
    fun getPolyNotAuthorized(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_POLY_NOTAUTHORIZED,
            ""
        )
    }

    fun setPolyNotAuthorized(isVersion: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_POLY_NOTAUTHORIZED,
            isVersion
        )
    }

    fun getSuperNotAuthorized(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_SUPER_NOT_AUTHORIZED,
            ""
        )
    }

    fun setSuperNotAuthorized(isVersion: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_SUPER_NOT_AUTHORIZED,
            isVersion
        )
    }

    fun getImmeNotAuthorized(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_IMME_NOT_AUTHORIZED,
            ""
        )
    }

    fun setImmeNotAuthorized(isVersion: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_IMME_NOT_AUTHORIZED,
            isVersion
        )
    }

    /**
     * Both merchant checks default to false and sit in the app-wide group, so a stored true
     * survives clearUserInfo.
     */
    fun getCheckOpenMerchant(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_CHECK_OPEN_MERCHANT,
            false
        )
    }

    fun setCheckOpenMerchant(value: Boolean) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_CHECK_OPEN_MERCHANT,
            value
        )
    }

    fun getCheckCiticOpenMerchant(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_HAS_CITIC_MERCHANT,
            false
        )
    }

    fun setCheckCiticOpenMerchant(value: Boolean) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_HAS_CITIC_MERCHANT,
            value
        )
    }

    /**
     * Defaults to true, unlike getWorkFloatSwitch which defaults to false; both are app-wide.
     */
    fun getWorkFloat(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_FLOAT,
            true
        )
    }

    fun setWorkFloat(isVersion: Boolean) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_FLOAT,
            isVersion
        )
    }


    /**
     * 热力配置
     */
    fun getThermalConfig(): String {
        // Kept in SP_USER_INFO, so it is erased by clearUserInfo along with the profile and reads
        // as empty afterwards.
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_THERMAL_CONFIG,
            ""
        )
    }

    fun setThermalConfig(thermalTime: String) {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_THERMAL_CONFIG,
            thermalTime
        )
    }

    /**
     * 热力配置版本号
     */
    fun getThermalConfigVersion(): String {
        // Defaults to "0" rather than an empty string when never saved or after clearUserInfo.
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_THERMAL_VERSIONCODE,
            "0"
        )
    }

    fun setThermalConfigVersion(thermalTime: String) {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_THERMAL_VERSIONCODE,
            thermalTime
        )
    }

    fun getWorkFloatSwitch(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_FLOAT_SWITCH,
            false
        )
    }

    fun setWorkFloatSwitch(isVersion: Boolean) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_FLOAT_SWITCH,
            isVersion
        )
    }

    /**
     * A separate key from the one behind getCarNo; clearing the group empties both, and
     * clearUserInfo also writes "" to the getCarNo key.
     */
    fun getShowCarNo(): String {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_CAR_NO_SHOW,
            ""
        )
    }

    fun setShowCarNo(carNo: String) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_CAR_NO_SHOW, carNo)
    }

    fun getVideoInfo(): String {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_VIDEO_INFO,
            ""
        )
    }

    fun setVideoInfo(videoInfoJson: String) {
        putSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_VIDEO_INFO,
            videoInfoJson
        )
    }

    /**
     * False until set and stored per account, so it reads false again after clearUserInfo.
     */
    fun getAutoQiang(): Boolean {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_AUTO,
            false
        )
    }

    fun setAutoQiang(isAuto: Boolean) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_AUTO, isAuto)
    }

    /**
     * Defaults to true, so the first-time state holds until setAutoQiangFrist(false) is stored;
     * being in SP_USER_INFO, it reverts to true after clearUserInfo.
     */
    fun getAutoQiangFrist(): Boolean {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_AUTO_FIRST,
            true
        )
    }

    fun setAutoQiangFrist(isAuto: Boolean) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_AUTO_FIRST, isAuto)
    }

    /**
     * Defaults to false, unlike the other first-time flags in this object.
     */
    fun getOpenSettingFirst(): Boolean {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_OPEN_SETTING_FIRST,
            false
        )
    }

    fun setOpenSettingFirst(value: Boolean) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_OPEN_SETTING_FIRST, value)
    }

    /**
     * Defaults to true but lives in the app-wide group, so unlike getAutoQiangFrist it does not
     * reset on clearUserInfo.
     */
    fun getWhiteListFrist(): Boolean {
        return getSpValue(
            SP_USER_AGGRENT,
            BaseApplication.getInstance(),
            KEY_WHITE_LIST_FIRST,
            true
        )
    }

    fun setWhiteListFrist(isAuto: Boolean) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_WHITE_LIST_FIRST, isAuto)
    }

    fun getCarNo(): String {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_CAR_NO,
            ""
        )
    }

    fun setCarNo(carNo: String) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_CAR_NO, carNo)
    }

    /**
     * Taken from the profile bean, not from the key behind getCarNo, so the two values are kept
     * apart and can differ.
     */
    fun getLoginCarNo(): String {
        return getUserInfo().car_number
    }

    fun getLoginId(): String {
        return getUserInfo().id
    }

    /**
     * Stored and returned as a String; empty when unset or after clearUserInfo.
     */
    fun getCarStartTime(): String {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_CAR_SAVE_TIME,
            ""
        )
    }

    fun setCarStartTime(carNo: String) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_CAR_SAVE_TIME, carNo)
    }

    fun getPolyBean(): DistributionResponseBean {
        val spValue = getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_POLY_BEAN,
            ""
        )
        // Gson returns null for the empty default string, so a never-saved or cleared value falls
        // back to a default DistributionResponseBean through the elvis; text that is not valid
        // JSON makes fromJson throw instead.
        return BaseApplication.getMGson()
            .fromJson(spValue, DistributionResponseBean::class.java) ?: DistributionResponseBean()
    }

    /**
     * Encodes with BaseApplication's Gson, the same instance getPolyBean decodes with; the super
     * and immediately bean pairs below work the same way under their own keys.
     */
    fun setPolyBean(distributionResponseBean: DistributionResponseBean) {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_POLY_BEAN,
            BaseApplication.getMGson().toJson(distributionResponseBean)
        )
    }

    fun getSuperDiscountBean(): DistributionResponseBean {
        val spValue = getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_SUPER_BEAN,
            ""
        )
        return BaseApplication.getMGson()
            .fromJson(spValue, DistributionResponseBean::class.java) ?: DistributionResponseBean()
    }

    fun setSuperDiscountBean(distributionResponseBean: DistributionResponseBean) {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_SUPER_BEAN,
            BaseApplication.getMGson().toJson(distributionResponseBean)
        )
    }

    fun getImmediatelyDiscountBean(): DistributionResponseBean {
        val spValue = getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_IMMEDIATELY_BEAN,
            ""
        )
        return BaseApplication.getMGson()
            .fromJson(spValue, DistributionResponseBean::class.java) ?: DistributionResponseBean()
    }

    fun setImmediatelyDiscountBean(distributionResponseBean: DistributionResponseBean) {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_IMMEDIATELY_BEAN,
            BaseApplication.getMGson().toJson(distributionResponseBean)
        )
    }

    /**
     * Stored as a Long; reads 0L when never set or after clearUserInfo.
     */
    fun getWorkStartTime(): Long {
        return getSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_STAET_WORK_TIME,
            0L
        )
    }

    fun setWorkStartTime(startTime: Long) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_STAET_WORK_TIME, startTime)
    }


    //微信绑定信息
    fun getWxInfo(): DriverBind? {
        // Returns the first bind whose channel is 1, or null when the list is null, empty or has
        // no such entry; the return inside forEach leaves getWxInfo itself, not just the lambda.
        if (getUserInfo().driverBinds.isNullOrEmpty()) return null
        getUserInfo().driverBinds?.forEach {
            if (it.channel == 1) {
                return it
            }
        }
        return null
    }

    /**
     * Removes every channel-1 bind from the cached bean only; storage keeps the old binds until
     * setUserInfo is called with this bean.
     */
    fun clearWxInfo() {
        if (getUserInfo().driverBinds.isNullOrEmpty()) return
        // The filtered copy is taken before the list is cleared, since after clear() there would
        // be nothing left to filter.
        val list = getUserInfo().driverBinds?.filter {
            it.channel != 1
        }
        (getUserInfo().driverBinds as? MutableList<DriverBind>)?.clear()
        if (list != null) {
            (getUserInfo().driverBinds as? MutableList<DriverBind>)?.addAll(list)
        }
    }


    fun getValidCard(): String {
        // Example: null or "  " gives ""; any other value is returned as is.
        return if (getUserInfo().valid_card.isNullOrBlank()) "" else getUserInfo().valid_card
    }

    fun getServiceCardNo(): String {
        return getUserInfo().service_card_no
    }

    fun getToken(): String {
        return getUserInfo().token
    }

    fun getName(): String {
        return getUserInfo().name
    }

    fun getPhone(): String {
        return getUserInfo().phone
    }

    fun getSuffixPhoneNum(): String {
        // Example: "5550001234" gives "1234"; a phone shorter than four characters comes back
        // whole, and an empty one gives "".
        return getPhone().takeLast(4)
    }

    fun getAuditStatus(): Int {
        return getUserInfo().audit_status
    }

    fun getAuthStatus(): Int {
        return getUserInfo().auth_status
    }

    /**
     * Read-modify-write through setUserInfo, so the change reaches both cache and storage. With no
     * stored profile, getUserInfo hands back a default bean, and this saves that default with only
     * auth_status set.
     */
    fun setAuthStatus(status: Int) {
        val userInfo = getUserInfo()
        userInfo.auth_status = status
        setUserInfo(userInfo)
    }


    fun getOrderDelayedTime(): Int {
        // Defaults to 3 when never set; app-wide, so it survives clearUserInfo.
        return getSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_ORDER_TIME, 3)
    }

    fun setOrderDelayedTime(time: Int) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_ORDER_TIME, time)
    }

    //重试两次开关
    fun getSecondOrderTime(): Int {
        // Defaults to 10 when never set; also app-wide.
        return getSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_SECOND_ORDER_TIME, 10)
    }

    fun setSecondOrderTime(time: Int) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_SECOND_ORDER_TIME, time)
    }

    //重试计数
    fun getSecondOrderNum(): Int {
        return getSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SECOND_ORDER_NUM, 0)
    }

    fun setSecondOrderNum(num: Int) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SECOND_ORDER_NUM, num)
    }

    /**
     * Reads then writes in two separate steps: a stored 2 becomes 3, and a never-set counter reads
     * as 0 so the first call stores 1. The count lives in SP_USER_INFO and reads 0 again after
     * clearUserInfo.
     */
    fun setSecondOrderNumAddUp() {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_SECOND_ORDER_NUM,
            getSecondOrderNum() + 1
        )
    }

    fun getSecondOrderNum2(): Int {
        return getSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SECOND_ORDER_NUM_2, 0)
    }

    fun setSecondOrderNum2(num: Int) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SECOND_ORDER_NUM_2, num)
    }

    /**
     * Same steps as setSecondOrderNumAddUp but on the second counter; the two counts never affect
     * each other.
     */
    fun setSecondOrderNumAddUp2() {
        putSpValue(
            SP_USER_INFO,
            BaseApplication.getInstance(),
            KEY_SECOND_ORDER_NUM_2,
            getSecondOrderNum2() + 1
        )
    }

    //特殊情况禁用
    fun setOrderDisable(disable: Boolean) {
        // App-wide, so a disable set here survives clearUserInfo; reads false until first set.
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_SECOND_ORDER_DISABLE, disable)
    }

    fun getOrderDisable(): Boolean {
        return getSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_SECOND_ORDER_DISABLE, false)
    }


    //jpush注册id
    fun setRegistrationId(registrationId: String) {
        // Empty until set, and kept across logouts in the app-wide group.
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_REGISTRATION_ID, registrationId)
    }

    fun getRegistrationId(): String {
        return getSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_REGISTRATION_ID, "")
    }

    fun setJPushBind(jpushSwitch: Boolean) {
        putSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_JPUSH_BIND, jpushSwitch)
    }

    fun getJPushBind(): Boolean {
        return getSpValue(SP_USER_AGGRENT, BaseApplication.getInstance(), KEY_JPUSH_BIND, false)
    }

    //apush唤醒开关
    fun setJPushSwitch(jpushSwitch: Boolean) {
        // Unlike the bind flag above, this one is in SP_USER_INFO and reads false again after
        // clearUserInfo.
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_JPUSH_SWITCH, jpushSwitch)
    }

    fun getJPushSwitch(): Boolean {
        return getSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_JPUSH_SWITCH, false)
    }

    fun getServiceHall(): String {
        // Empty when never set or after clearUserInfo.
        return getSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SERVICE_HALL, "")
    }

    fun setServiceHall(servicehall: String) {
        putSpValue(SP_USER_INFO, BaseApplication.getInstance(), KEY_SERVICE_HALL, servicehall)
    }

    // Property forms of the getX()/setX() functions above, for Kotlin callers.
    @get:JvmName("autoQiang") @set:JvmName("autoQiang") var autoQiang: Boolean get() = getAutoQiang(); set(value) = setAutoQiang(value)
    /**
     * The JvmName annotations give these accessors JVM names without the get/set prefix; without
     * them each property getter would compile to the same signature as the matching getX()
     * function and clash. Every access reads or writes storage again, with no caching beyond what
     * getUserInfo does.
     */
    @get:JvmName("carStartTime") @set:JvmName("carStartTime") var carStartTime: String get() = getCarStartTime(); set(value) = setCarStartTime(value)
    /**
     * Read-only, so changes still go through setCheckCiticOpenMerchant; the other val forms below
     * work the same way.
     */
    @get:JvmName("checkCiticOpenMerchant") val checkCiticOpenMerchant: Boolean get() = getCheckCiticOpenMerchant()
    @get:JvmName("immediatelyDiscountBean") val immediatelyDiscountBean: DistributionResponseBean get() = getImmediatelyDiscountBean()
    @get:JvmName("openSettingFirst") @set:JvmName("openSettingFirst") var openSettingFirst: Boolean get() = getOpenSettingFirst(); set(value) = setOpenSettingFirst(value)
    @get:JvmName("orderDisable") @set:JvmName("orderDisable") var orderDisable: Boolean get() = getOrderDisable(); set(value) = setOrderDisable(value)
    @get:JvmName("phone") val phone: String get() = getPhone()
    @get:JvmName("polyBean") val polyBean: DistributionResponseBean get() = getPolyBean()
    @get:JvmName("secondOrderNum") @set:JvmName("secondOrderNum") var secondOrderNum: Int get() = getSecondOrderNum(); set(value) = setSecondOrderNum(value)
    /**
     * Read-only form; writes still go through setSecondOrderNum2 or setSecondOrderNumAddUp2.
     */
    @get:JvmName("secondOrderNum2") val secondOrderNum2: Int get() = getSecondOrderNum2()
    @get:JvmName("serviceCardNo") val serviceCardNo: String get() = getServiceCardNo()
    @get:JvmName("showCarNo") @set:JvmName("showCarNo") var showCarNo: String get() = getShowCarNo(); set(value) = setShowCarNo(value)
    @get:JvmName("superDiscountBean") val superDiscountBean: DistributionResponseBean get() = getSuperDiscountBean()
    @get:JvmName("validCard") val validCard: String get() = getValidCard()
    @get:JvmName("whiteListFrist") @set:JvmName("whiteListFrist") var whiteListFrist: Boolean get() = getWhiteListFrist(); set(value) = setWhiteListFrist(value)
    @get:JvmName("workFloat") @set:JvmName("workFloat") var workFloat: Boolean get() = getWorkFloat(); set(value) = setWorkFloat(value)
    @get:JvmName("workFloatSwitch") @set:JvmName("workFloatSwitch") var workFloatSwitch: Boolean get() = getWorkFloatSwitch(); set(value) = setWorkFloatSwitch(value)
}
