/*
 * Checks a typed plate with queryVehicleStatus and commits it with confirmVehicleUse only when the
 * first call reports "0"; both calls send the same plate and service card number. After
 * confirmation the plate goes into both UserInfoStore car-number slots before change_car_no is
 * posted, so listeners that read the store see it. Refusals and errors from either call end in a
 * toast with the screen left open.
 */
package com.braleno.taxidriver.mvp.choisecar.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseActivity
import com.braleno.common.model.store.UserInfoStore
import com.braleno.lib_common.app.utils.RxUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.ApiService
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarBean
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.braleno.taxidriver.utils.ToastUtils

/**
 * 出车选车：先查询车辆状态，可用时确认本次使用的车辆后保存车牌，并发出 change_car_no 让首页进入接单状态；
 * 不可用时提示其状态。
 */
class ChoiseCarActivity : BaseActivity() {

    private val etCarNo by lazy { findViewById<EditText>(R.id.et_choise_car_no)!! }

    override fun layoutRes(): Int = R.layout.activity_choise_car

    override fun saveData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "选择车辆"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        // Prefills from the confirmed car number, falling back to the display number when that is
        // blank.
        etCarNo.setText(UserInfoStore.getCarNo().ifBlank { UserInfoStore.getShowCarNo() })
        findViewById<Button>(R.id.btn_choise_car_confirm)!!.setOnClickListener {
            // Normalized before both calls and storage: "  ab12 " becomes "AB12".
            val carNo = etCarNo.text.toString().trim().uppercase()
            if (carNo.isBlank()) {
                ToastUtils.showShortToast("请输入车牌号")
            } else {
                queryVehicleStatus(carNo)
            }
        }
    }

    /** 两个选车接口的参数：车牌和司机的服务证号 */
    private fun carParams(carNo: String): MutableMap<String, Any> =
        hashMapOf("taxi_no" to carNo, "service_no" to UserInfoStore.getServiceCardNo())

    /** 查询车辆状态：status "0" 可用，其余显示 status_msg */
    private fun queryVehicleStatus(carNo: String) {
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().queryVehicleStatus(carParams(carNo)))
            .subscribe(object : RxNetObservable<ChoiseCarBean>(null) {
                override fun handleData(data: ChoiseCarBean?) {
                    // Only an explicit "0" proceeds; a null body takes the toast branch too.
                    if (data?.status == "0") confirmVehicleUse(carNo) else ToastUtils.showShortToast(data?.status_msg)
                }

                override fun handleErr(code: String, msg: String) {
                    ToastUtils.showShortToast(msg)
                }
            })
    }

    private fun confirmVehicleUse(carNo: String) {
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().confirmVehicleUse(carParams(carNo)))
            .subscribe(object : RxNetObservable<Any>(null) {
                override fun handleData(data: Any?) {
                    UserInfoStore.setCarNo(carNo)
                    UserInfoStore.setShowCarNo(carNo)
                    // Posted only after the store is updated, then the screen closes; a failed
                    // confirmation leaves the store untouched.
                    LiveEventBus.get("change_car_no", ChoiseCarSuccessBean::class.java)
                        .post(ChoiseCarSuccessBean(carNo))
                    finish()
                }

                override fun handleErr(code: String, msg: String) {
                    ToastUtils.showShortToast(msg)
                }
            })
    }
}
