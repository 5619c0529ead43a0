/*
 * Persists app settings and flags as typed key/value pairs in two named preference stores through
 * putSpValue, getSpValue and clearSpValue, always passing the BaseApplication instance. Most keys
 * live in SP_SETTINGS, which clearUserInfo wipes as a whole; first-run flags, the cash channel
 * flag, the poly guide flag and the socket reconnection time live in SP_SETTINGS_OVERALL, which
 * nothing here clears. Each setter writes one key and each getter reads it back with a fixed
 * default, except getSpeach, which ignores storage. The properties at the end only delegate to
 * these functions, so both forms read and write the same keys.
 */
package com.braleno.common.model.store

import com.braleno.common.base.BaseApplication
import com.braleno.common.common.core.clearSpValue
import com.braleno.common.common.core.getSpValue
import com.braleno.common.common.core.putSpValue

/**
 * 设置相关存储
 */
object SettingsStore {

    /**
     * Store file that clearUserInfo empties, so every key written here returns to its getter
     * default after that call.
     */
    private const val SP_SETTINGS = "sp_settings"
    private const val KEY_WEB_TEXT_ZOOM = "key_web_text_zoom"
    private const val KEY_NIGHT_MODE = "key_night_mode"
    /**
     * Returned by getWebTextZoom until setWebTextZoom has stored a value.
     */
    private const val DEFAULT_WEB_TEXT_ZOOM = 100

    private const val KEY_UPDATE = "KEY_UPDATE"
    private const val KEY_ACCEPT = "key_accept"
    private const val KEY_SPEACH = "key_speach"
    private const val KEY_HOT_MAP = "key_hot_map"
    private const val KEY_AUTO_NAVI = "key_auto_navi"
    private const val KEY_MAILS = "key_mails"
    /**
     * Values for setMails are plain strings; getMails returns MAILS_THREE ("3") when nothing is
     * stored, and MAILS_ALL is stored as "9999" like any other string.
     */
    const val MAILS_ONE = "1"
    const val MAILS_TWO = "2"
    const val MAILS_THREE = "3"
    const val MAILS_ALL = "9999"
    private const val KEY_POLY = "key_poly"
    private const val KEY_MEITUAN = "key_meituan"
    private const val KEY_SUPER = "key_super"
    private const val KEY_IMMEDIATELY = "key_immediately"
    /**
     * The *_OPEN keys hold Booleans that default to false; KEY_CASH_OPEN is the only one written
     * to SP_SETTINGS_OVERALL, so it alone survives clearUserInfo.
     */
    private const val KEY_POLY_OPEN = "KEY_POLY_OPEN"
    private const val KEY_CASH_OPEN = "KEY_CASH_OPEN"
    private const val KEY_SUPER_OPEN = "KEY_SUPER_OPEN"
    private const val KEY_IMMEDIATELY_OPEN = "KEY_IMMEDIATELY_OPEN"
    private const val KEY_MEITUAN_OPEN = "KEY_MEITUAN_OPEN"
    private const val KEY_MEITUAN_FIRST = "KEY_MEITUAN_FIRST"
    private const val KEY_POLY_FIRST = "KEY_POLY_FIRST"
    private const val KEY_POLY_Guide_First = "KEY_POLY_Guide_First"
    //*************************************整体设置********************************************/
    private const val SP_SETTINGS_OVERALL = "sp_settings_overall"
    //第一次请求权限
    private const val KEY_PERMISSION_REQUEST_FIRST = "key_permission_request_first"

    // 车机上线状态 true 上线 false 下线
    private const val KEY_CAR_MACHINE_ONLINE = "key_car_machine_online"

    // 司机工作状态
    private const val KEY_DRIVER_STATUS = "key_driver_status"

    // 当前司机工作状况
    private const val KEY_Current_DRIVER_STATUS = "key_current_driver_status"

    /**
     * Both getDriverStatus and getCurrentDriverStatus fall back to DRIVER_MODE_ONLIN ("1") when
     * unset.
     */
    const val DRIVER_MODE_USUAL = "0"
    const val DRIVER_MODE_ONLIN = "1"

    const val ORDER_STATUS_REST = "1"
    const val ORDER_STATUS_ORDER = "2"
    /**
     * 异常socket重连时间
     * */
    fun setSocketReconnectionTime(time:Long) {
        // The key is built from the current service card number, so each card keeps its own time:
        // a card number "A1" gives the key "SocketA1"; it sits in the overall file and is not
        // removed by clearUserInfo.
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), "Socket${UserInfoStore.serviceCardNo}", time)
    }

    fun getSocketReconnectionTime(): Long {
        // Reads the key for whatever card number is current at call time, so after the card number
        // changes this returns 0L until a time is stored for the new card.
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), "Socket${UserInfoStore.serviceCardNo}", 0L)
    }
    /**
     * 聚单引导首次标记
     * */
    fun setGuidePolyFrist(switchStatus:Boolean) {
        // Stored in the overall file, so a true value outlives clearUserInfo.
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_POLY_Guide_First, switchStatus)
    }

    fun getGuidePolyFrist(): Boolean {
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_POLY_Guide_First, false)
    }
    /**
 * 美团渠道设置开关状态
 */
    fun setMeituanChannelSwitch(switchStatus:String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MEITUAN, switchStatus)
    }

    fun getMeituanChannelSwitch(): String {
        // The string switches default to "-1", which lets a caller tell a switch that was never
        // stored from any stored value.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MEITUAN, "-1")
    }

    /**
     * maaS业务设置开关状态 POLY_CHANNEL
     */
    fun setPolyChannelSwitch(switchStatus:String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_POLY, switchStatus)
    }

    fun getPolyChannelSwitch(): String {
        // Same "-1" default as the Meituan switch; the value lives in SP_SETTINGS and is reset by
        // clearUserInfo.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_POLY, "-1")
    }

    /**
     * 超级特惠设置开关状态
     */
    fun setSuperDiscountSwitch(switchStatus:String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_SUPER, switchStatus)
    }

    fun getSuperDiscountSwitch(): String {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_SUPER, "-1")
    }
    /**
     * 即时特惠设置开关状态
     */
    fun setImmeDiscountSwitch(switchStatus:String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_IMMEDIATELY, switchStatus)
    }

    fun getImmeDiscountSwitch(): String {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_IMMEDIATELY, "-1")
    }
    /**
     * 聚单渠道开启状态
     */
    fun setPolyChannelOpened(switchStatus:Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_POLY_OPEN, switchStatus)
    }

    fun getPolyChannelOpened(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_POLY_OPEN, false)
    }
    /**
     * 超级特惠渠道开启状态
     */
    fun setSuperDiscountOpened(switchStatus:Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_SUPER_OPEN, switchStatus)
    }

    fun getSuperDiscountOpened(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_SUPER_OPEN, false)
    }
    /**
     * 即时特惠渠道开启状态
     */
    fun setImmeDiscountOpened(switchStatus:Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_IMMEDIATELY_OPEN, switchStatus)
    }

    fun getImmeDiscountOpened(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_IMMEDIATELY_OPEN, false)
    }
    /**
     * 现金渠道开启状态
     */
    fun setCashOpened(switchStatus:Boolean) {
        // Unlike the other channel-open flags, this one is written to SP_SETTINGS_OVERALL.
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_CASH_OPEN, switchStatus)
    }

    fun getCashOpened(): Boolean {
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_CASH_OPEN, false)
    }
    /**
     * 美团渠道开启状态
     */
    fun setMeituanChannelOpened(switchStatus:Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MEITUAN_OPEN, switchStatus)
    }

    fun getMeituanChannelOpened(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MEITUAN_OPEN, false)
    }
    /**
     *
    美团第一次确认
     * return true 第一次请求
     */
    fun setMeituanChannelFirst(isFrist:Boolean) {
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_MEITUAN_FIRST, isFrist)
    }

    fun getMeituanChannelFirst(): Boolean {
        // Defaults to true, so it reads as a first time until setMeituanChannelFirst(false) is
        // called; the overall file keeps that answer across clearUserInfo.
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_MEITUAN_FIRST, true)
    }
    /**
     *maas第一次确认
     */
    fun setPolyChannelFirst(isFrist:Boolean) {
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_POLY_FIRST, isFrist)
    }

    fun getPolyChannelFirst(): Boolean {
        // Same true-until-set rule as the Meituan flag, in the same overall file.
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_POLY_FIRST, true)
    }
    /**
     * 是否第一次请求权限
     */
    fun setRequestPermissionFirst(isFirst: Boolean){
        putSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_PERMISSION_REQUEST_FIRST, isFirst)
    }

    fun getRequestPermissionFirst(): Boolean{
        // true on a fresh install, and it stays false after being set because clearUserInfo does
        // not touch this file.
        return getSpValue(SP_SETTINGS_OVERALL, BaseApplication.getInstance(), KEY_PERMISSION_REQUEST_FIRST, true)
    }
    fun setWebTextZoom(textZoom: Int) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_WEB_TEXT_ZOOM, textZoom)
    }

    fun getWebTextZoom(): Int {
        // Falls back to DEFAULT_WEB_TEXT_ZOOM, 100.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_WEB_TEXT_ZOOM, DEFAULT_WEB_TEXT_ZOOM)
    }

    fun setNightMode(nightMode: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_NIGHT_MODE, nightMode)
    }

    fun getNightMode(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_NIGHT_MODE, false)
    }

    /**
     * 版本更新
     */
    fun setVersion(isVersion: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_UPDATE, isVersion)
    }

    fun getVersion(): Boolean {
        // false until setVersion(true) is stored.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_UPDATE, false)
    }
    /**
     * 接单
     */
    fun setAccept(isAccept: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_ACCEPT, isAccept)
    }

    fun getAccept(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_ACCEPT, false)
    }
    /**
     * 语音广播
     */
    fun setSpeach(isSpeach: Boolean) {
        // The value is written, but getSpeach never reads it back.
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_SPEACH, isSpeach)
    }

    // 语音广播始终开启，不读取存储值
    fun getSpeach(): Boolean {
        // So the speach property also reads true even right after setSpeach(false).
        return true
    }
    /**
     * 地图热力图
     */
    fun setHotMap(isHotMap: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_HOT_MAP, isHotMap)
    }

    fun getHotMap(): Boolean {
        // Hot map and auto navigation are the only SP_SETTINGS Booleans here that default to true.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_HOT_MAP, true)
    }
    /**
     * 是否启用内置导航
     */
    fun setAutoNavi(isAutoNavi: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_AUTO_NAVI, isAutoNavi)
    }

    fun getAutoNavi(): Boolean {
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_AUTO_NAVI, true)
    }

    fun setMails(mails: String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MAILS, mails)
    }

    fun getMails(): String {
        // Defaults to MAILS_THREE when unset or after clearUserInfo.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_MAILS, MAILS_THREE)
    }
    /**
     * 车机设备上线状态
     */
    fun setCarMachineOnline(isAccept: Boolean) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_CAR_MACHINE_ONLINE, isAccept)
    }

    fun getCarMachineOnline(): Boolean {
        // Defaults to false, so the car machine reads as offline until a value is stored.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_CAR_MACHINE_ONLINE, false)
    }
    /**
     * 司机工作状态
     */
    fun setDriverStatus(status: String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_DRIVER_STATUS, status)
    }

    fun getDriverStatus(): String {
        // Defaults to "1" (DRIVER_MODE_ONLIN), including after clearUserInfo.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_DRIVER_STATUS, DRIVER_MODE_ONLIN)
    }

    fun setCurrentDriverStatus(status: String) {
        putSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_Current_DRIVER_STATUS, status)
    }

    fun getCurrentDriverStatus(): String {
        // Kept under its own key, separate from getDriverStatus, with the same "1" default.
        return getSpValue(SP_SETTINGS, BaseApplication.getInstance(), KEY_Current_DRIVER_STATUS, DRIVER_MODE_ONLIN)
    }
    /**
     * Clears only SP_SETTINGS: switches, channel-open flags except cash, driver status, zoom and
     * the like reset to their defaults, while every SP_SETTINGS_OVERALL key stays.
     */
    fun clearUserInfo() {
        clearSpValue(SP_SETTINGS, BaseApplication.getInstance())
    }

    // Property forms of the getX()/setX() functions above, for Kotlin callers.
    @get:JvmName("accept") val accept: Boolean get() = getAccept()
    /**
     * JvmName is needed because a plain property would compile to getAutoNavi()/setAutoNavi(), the
     * same JVM signatures as the functions above, and the declarations would clash.
     */
    @get:JvmName("autoNavi") @set:JvmName("autoNavi") var autoNavi: Boolean get() = getAutoNavi(); set(value) = setAutoNavi(value)
    /**
     * Read-only properties; these keys can still be written only through their set functions.
     */
    @get:JvmName("carMachineOnline") val carMachineOnline: Boolean get() = getCarMachineOnline()
    @get:JvmName("currentDriverStatus") @set:JvmName("currentDriverStatus") var currentDriverStatus: String get() = getCurrentDriverStatus(); set(value) = setCurrentDriverStatus(value)
    @get:JvmName("driverStatus") @set:JvmName("driverStatus") var driverStatus: String get() = getDriverStatus(); set(value) = setDriverStatus(value)
    @get:JvmName("guidePolyFrist") @set:JvmName("guidePolyFrist") var guidePolyFrist: Boolean get() = getGuidePolyFrist(); set(value) = setGuidePolyFrist(value)
    @get:JvmName("immeDiscountOpened") @set:JvmName("immeDiscountOpened") var immeDiscountOpened: Boolean get() = getImmeDiscountOpened(); set(value) = setImmeDiscountOpened(value)
    @get:JvmName("immeDiscountSwitch") @set:JvmName("immeDiscountSwitch") var immeDiscountSwitch: String get() = getImmeDiscountSwitch(); set(value) = setImmeDiscountSwitch(value)
    @get:JvmName("mails") @set:JvmName("mails") var mails: String get() = getMails(); set(value) = setMails(value)
    @get:JvmName("meituanChannelOpened") val meituanChannelOpened: Boolean get() = getMeituanChannelOpened()
    @get:JvmName("meituanChannelSwitch") @set:JvmName("meituanChannelSwitch") var meituanChannelSwitch: String get() = getMeituanChannelSwitch(); set(value) = setMeituanChannelSwitch(value)
    @get:JvmName("nightMode") val nightMode: Boolean get() = getNightMode()
    @get:JvmName("polyChannelFirst") val polyChannelFirst: Boolean get() = getPolyChannelFirst()
    @get:JvmName("polyChannelOpened") @set:JvmName("polyChannelOpened") var polyChannelOpened: Boolean get() = getPolyChannelOpened(); set(value) = setPolyChannelOpened(value)
    @get:JvmName("polyChannelSwitch") @set:JvmName("polyChannelSwitch") var polyChannelSwitch: String get() = getPolyChannelSwitch(); set(value) = setPolyChannelSwitch(value)
    @get:JvmName("requestPermissionFirst") @set:JvmName("requestPermissionFirst") var requestPermissionFirst: Boolean get() = getRequestPermissionFirst(); set(value) = setRequestPermissionFirst(value)
    /**
     * The getter always returns true through getSpeach, whatever the setter stores.
     */
    @get:JvmName("speach") @set:JvmName("speach") var speach: Boolean get() = getSpeach(); set(value) = setSpeach(value)
    @get:JvmName("superDiscountOpened") @set:JvmName("superDiscountOpened") var superDiscountOpened: Boolean get() = getSuperDiscountOpened(); set(value) = setSuperDiscountOpened(value)
    @get:JvmName("superDiscountSwitch") @set:JvmName("superDiscountSwitch") var superDiscountSwitch: String get() = getSuperDiscountSwitch(); set(value) = setSuperDiscountSwitch(value)
}
