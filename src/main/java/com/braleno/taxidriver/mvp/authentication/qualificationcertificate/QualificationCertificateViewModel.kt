/*
 * Uploads one image file as a multipart request with a type and the driver's service card number,
 * and posts the returned address to midifyBean.
 */
package com.braleno.taxidriver.mvp.authentication.qualificationcertificate

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.api.AuthenticationService
import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.store.UserInfoStore
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 修改头像：type 1 上传新头像，2 恢复默认头像；成功后 midifyBean 收到新头像地址
 */
class QualificationCertificateViewModel : BaseViewModel() {
    /**
     * Receives a value only when the call succeeds; the catch block is empty, so observers hear
     * nothing on failure.
     */
    val midifyBean = MutableLiveData<String>()

    fun modifyHead(type: Int, file: File) {
        launch(
            tryBlock = {
                val body = RequestBody.create(MediaType.parse("image/*"), file)
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                midifyBean.value = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
                    .modifyHead(type, UserInfoStore.getServiceCardNo(), part).apiData()
            }, catchBlock = { }
        )
    }
}
