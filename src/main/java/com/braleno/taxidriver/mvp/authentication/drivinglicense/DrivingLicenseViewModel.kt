/*
 * Sends the driving-licence fields as one AddCarInfo request and reports through two LiveData
 * values that DrivingLicenseActivity observes.
 */
package com.braleno.taxidriver.mvp.authentication.drivinglicense

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.api.AuthenticationService
import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody

/**
 * 提交行驶证信息（认证第二步）
 */
class DrivingLicenseViewModel : BaseViewModel() {

    val loadingStatus = MutableLiveData<Boolean>()
    val addSuccess = MutableLiveData<Boolean>()

    fun addCarInfo(carNumber: String, carOwner: String, registerTime: String, imgUrl: String) {
        // Set before launching so the progress dialog appears at once, and both blocks clear it
        // again. In the try block the apiData result becomes addSuccess directly; when catchBlock
        // runs, addSuccess is false, so the activity shows only its generic retry toast.
        loadingStatus.value = true
        launch(
            tryBlock = {
                val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
                addSuccess.value = service.addCarInfo(
                    BaseRequestBody.AddCarInfo(carNumber, carOwner, registerTime, imgUrl)
                ).apiData()
                loadingStatus.value = false
            }, catchBlock = {
                loadingStatus.value = false
                addSuccess.value = false
            }
        )
    }
}
