/*
 * Handles the thermal-config response: saves the version the request was made for, writes the body
 * as JSON to thermal_config.json and hands it to App; errors are ignored.
 */
package com.braleno.taxidriver.utils

import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.FileUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.taxidriver.App
import com.braleno.taxidriver.mvp.thermal.ThermalConfigBean

class GisConfigObserver(private val configVersionCode : Int) : RxNetObservable<ThermalConfigBean>(null) {

    override fun handleData(data: ThermalConfigBean?) {
        // The version comes from the constructor, not from the response body, and is saved before
        // the file is written.
        UserInfoStore.setThermalConfigVersion(configVersionCode.toString())
        FileUtils.writeFile("thermal_config.json", App.getmGson().toJson(data))
        App.setThermalConfigBean(data)
    }

    override fun handleErr(errCode: String?, msg: String?) {

    }
}
