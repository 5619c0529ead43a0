/*
 * Runs the driver-licence certification screen's network calls and exposes their results as
 * LiveData. Each call sets loadingStatus to true, runs through BaseViewModel.launch and clears the
 * flag again whether it succeeds or fails, publishing any result after the flag is cleared.
 * getIdentityInfo publishes null on failure so the page can fall back to the local draft.
 * addIdentityInfo and ocrImg publish nothing on failure, so observers see only the loading flag
 * change.
 */
package com.braleno.taxidriver.mvp.authentication.driverlicense

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.api.AuthenticationService
import com.braleno.common.model.bean.AuthOcrBean
import com.braleno.common.model.bean.DriverLicenceBean
import com.braleno.common.model.bean.LocalAuthBean
import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.store.LocalAuthInfoStore
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 驾驶证认证：读取 / 提交身份资料，OCR 识别驾驶证照片
 */
class DriverLicenseViewModel : BaseViewModel() {
    /**
     * A custom getter, so each access creates a new service from RetrofitClient.RETROFIT instead
     * of reusing one.
     */
    private val authenticationService get() = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)

    val loadingStatus = MutableLiveData<Boolean>()
    val authOcrBean = MutableLiveData<AuthOcrBean>()
    val addSuccess = MutableLiveData<Boolean>()

    /** 服务器上的驾驶证资料；为 null 时页面改用本地草稿 */
    val getIdentity = MutableLiveData<DriverLicenceBean?>()

    /** 本地认证草稿 */
    val localAuthBean: LocalAuthBean = LocalAuthInfoStore.getLocalAuthInfo()

    fun getIdentityInfo() {
        loadingStatus.value = true
        launch(
            tryBlock = {
                val bean: DriverLicenceBean? = authenticationService.getIdentityInfo(BaseRequestBody.getNull()).apiData()
                loadingStatus.value = false
                getIdentity.value = bean
            }, catchBlock = {
                loadingStatus.value = false
                getIdentity.value = null
            }
        )
    }

    /**
     * 提交身份资料；sex：0 男，1 女，3 未知
     */
    fun addIdentityInfo(
        firstGetTime: String, imgUrl: String, xing: String, ming: String, idno: String, phone: String, xingbie: Int
    ) {
        loadingStatus.value = true
        launch(
            tryBlock = {
                val success = authenticationService.addIdentityInfo(
                    BaseRequestBody.AddIdentityInfo(firstGetTime, imgUrl, xing, ming, idno, phone, xingbie)
                ).apiData()
                loadingStatus.value = false
                addSuccess.value = success
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * 上传驾驶证照片并识别
     */
    fun ocrImg(type: Int, file: File) {
        loadingStatus.value = true
        launch(
            tryBlock = {
                val body = RequestBody.create(MediaType.parse("image/*"), file)
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                val bean = authenticationService.ocrImg(type, part).apiData()
                loadingStatus.value = false
                authOcrBean.value = bean
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }
}
