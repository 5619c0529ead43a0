/*
 * Defines the callback contract for messages pushed by the server over a long-lived connection.
 * srcData parses the JSON text into a HartBackBean with the app's Gson and then calls hooks in a
 * fixed order: handlerAllType, the car online change, the passenger location, and finally one hook
 * chosen by the type code. Every hook is a no-op default, so an implementer overrides only the
 * ones it needs. A parse failure falls back to an empty bean, and null, empty or "{}" payloads go
 * to noDataCallBack instead.
 */
package com.braleno.taxidriver.mvp.upgps.observe

import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.taxidriver.App
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.utils.ToastUtils

/**
 * 服务端消息接口回调
 */
interface OrderSocketObserve {

    /**
     * 处理消息
     * @param data 消息内容
     */
    @JvmDefault
    fun srcData(data: String?) {
        // Null, "" and the literal "{}" all skip parsing and take the else branch.
        if (!data.isNullOrEmpty() && data != "{}") {
            // Gson returns null for a JSON null (for example, data = "null"), and the elvis turns
            // that into an empty bean rather than crashing.
            val mBean = try {
                App.getmGson().fromJson(data, HartBackBean::class.java)
                    ?: HartBackBean()
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    ToastUtils.debugShowToast("长链接-类型解析异常:${e.message}  -服务返回:${data}")
                    val msg = if (data.contains("end_point_address")) {
                        val start = data.indexOf("end_point_address")
                        data.substring(start, data.length)
                    } else data
                    val msg1 = if (data.contains("order_id")) {
                        val start = data.indexOf("order_id")
                        val end = data.indexOf("order_id") + 18
                        data.substring(start, end) + msg
                    } else msg
                } catch (e1: Exception) {
                }
                // Any parse exception ends here, so dispatch still runs with an empty bean whose
                // blank type matches no case. The inner try swallows errors from the debug toast
                // and string handling, so they cannot stop this fallback.
                HartBackBean()
            }
            // A null type becomes "", which falls to the else branch and does not start with "4",
            // so no type-specific hook fires.
            val type = getNotEmptyString(mBean.type)
            LogUtils.d(getTAG(), "type: $data")
            // Runs for every non-empty payload, even a failed parse, before any type-specific
            // hook.
            handlerAllType(type, mBean)
            if (!mBean.mode.isNullOrEmpty()) {
                // A mode of "1" reports online, and any other non-empty mode reports offline. A
                // missing car_no is passed as "".
                handlerCarMachineOnlineChange(getNotEmptyString(mBean.mode) == "1", getNotEmptyString(mBean.car_no))
            }
            // Both coordinates must be non-empty, and they are passed on as raw strings without
            // numeric parsing.
            if (!mBean.passage_lat.isNullOrEmpty() && !mBean.passage_lon.isNullOrEmpty()) {
                handlerPassengerLocation(mBean.passage_lat!!, mBean.passage_lon!!)
            }
            when (type) {
                "100" -> handler100TypeIsGrabSingle(mBean)
                "200" -> handler200TypeIsDesignateTaxi(mBean)
                "201" -> handler201TypeIsDiDiOrderSync(mBean)
                "700" -> handler700TypeIsNotGetOrder()
                "300" -> {
                    // Type "300" always calls the has-order hook, and also calls the fee hook when
                    // meter_fee is present; "600" calls the fee hook unconditionally.
                    handler300TypeIsHasOrder(mBean)
                    if (!mBean.meter_fee.isNullOrEmpty()) {
                        handler300Or600TypeIsBackMeterFee(mBean)
                    }
                }
                "500" -> handler500TypeIsUserCancel(mBean)
                "600" -> handler300Or600TypeIsBackMeterFee(mBean)
                "800" -> handler800TypeIsOneKeyCallTaxi(mBean)
                "810" -> handler810TypeIsNotifyReward(mBean)
                "820" -> handler820TypeIsPassengerChangeEndLocation(mBean)
                "830" -> handler830ScanQRCodeNavigation(mBean)
                "1000" -> handlerLoginPastDue() //账号被踢
                "2000" -> handler2000TypeIsCarUnBind() //车辆解绑
                else -> {
                    // Any other code beginning with "4", such as "401", is treated as a payment
                    // result. Unknown codes such as "900" reach only handlerAllType.
                    if (type.startsWith("4")) {
                        handlerPayResult(mBean)
                    }
                }
            }
        } else {
            // The empty case also reaches handlerAllType, with type "" and a blank bean, so
            // catch-all listeners see it.
            noDataCallBack()
            handlerAllType("", HartBackBean())
        }
    }

    //账号被踢状态
    @JvmDefault
    fun handlerLoginPastDue() {}

    @JvmDefault
    fun handlerAllType(type: String, dataBean: HartBackBean) {}
    @JvmDefault
    fun handlerPassengerLocation(passageLat: String, passageLon: String) {}
    @JvmDefault
    fun handlerPayResult(dataBean: HartBackBean) {}
    @JvmDefault
    fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {}

    @JvmDefault
    fun handler100TypeIsGrabSingle(dataBean: HartBackBean) {} //100
    @JvmDefault
    fun handler200TypeIsDesignateTaxi(dataBean: HartBackBean) {} //200
    @JvmDefault
    fun handler201TypeIsDiDiOrderSync(dataBean: HartBackBean) {} //201
    @JvmDefault
    fun handler300TypeIsHasOrder(dataBean: HartBackBean) {} //300

    @JvmDefault
    fun handler700TypeIsNotGetOrder() {} //700
    @JvmDefault
    fun handler500TypeIsUserCancel(dataBean: HartBackBean) {} //500
    @JvmDefault
    fun handler300Or600TypeIsBackMeterFee(dataBean: HartBackBean) {} //300、600  订单计费
    @JvmDefault
    fun handler800TypeIsOneKeyCallTaxi(dataBean: HartBackBean) {} //800    //一键召车
    @JvmDefault
    fun handler810TypeIsNotifyReward(dataBean: HartBackBean) {} //810       //奖励通知
    @JvmDefault
    fun handler820TypeIsPassengerChangeEndLocation(dataBean: HartBackBean) {} //820  //乘客改变目的地
    @JvmDefault
    fun handler830ScanQRCodeNavigation(dataBean: HartBackBean) {} //830 扫码导航
    @JvmDefault
    fun handler2000TypeIsCarUnBind() {} //2000 车辆解绑
    @JvmDefault
    fun noDataCallBack() {} //data信息为空

    /**
     * Maps null and "" to "", and returns any other value unchanged.
     */
    private fun getNotEmptyString(name: String?): String = if (name.isNullOrEmpty()) "" else name
    private fun getTAG() = "OrderSocketObserve"
}
