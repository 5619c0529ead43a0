/*
 * Runs service queries for the current car and publishes their results as LiveData. Each request
 * goes through BaseViewModel's launch with a success block and an error block. The two paged
 * queries set loadingStatus to true before launching and back to false in both blocks, so
 * observers see loading end whether the call succeeds or fails. The car number comes from
 * UserInfoStore, not from the caller. Banner configuration is fetched through MainRepository, and
 * its errors are ignored.
 */
package com.braleno.taxidriver.mvp.service

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.mvp.main.ui.activity.MainRepository
import com.braleno.taxidriver.mvp.service.bean.EvaluateBean
import com.braleno.taxidriver.mvp.service.bean.OperatingBean

class NineServiceViewModel : BaseViewModel() {

    /**
     * Created lazily, so no repository is built until the first query runs.
     */
    private val serviceRepository: ServiceRepository by lazy { ServiceRepository() }

    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * Only getEvaluateList and getCarOperateRecord change this value; getConfigNine leaves it
     * alone.
     */
    val loadingStatus = MutableLiveData<Boolean>()

    val evaluateBean = MutableLiveData<EvaluateBean>()

    val operatingBean = MutableLiveData<OperatingBean>()


    val adBannerConfigLiveData = MutableLiveData<List<NineBean>>()


    /*
     * 车评查询接口
     * */
    fun getEvaluateList(evaluateStartTime: String?, evaluateEndTime: String?, pageNum: String?, pageSize: String?, queryType: String?) {
        loadingStatus.value = true
        launch({
            // The paging arguments are passed through as strings, and the last argument is always
            // an empty string.
            evaluateBean.value = serviceRepository.getEvaluateList(
                UserInfoStore.getShowCarNo(),
                evaluateStartTime, evaluateEndTime, pageNum, pageSize, queryType, ""
            )
            // Cleared only after the result is assigned, so observers get the data before loading
            // ends.
            loadingStatus.value = false

        }, {
            // On failure, evaluateBean keeps its previous value and only the loading flag is
            // reset.
            loadingStatus.value = false
        })
    }

    /*
     * 营运记录查询接口
     * */
    fun getCarOperateRecord(startTime: String?, endTime: String?, pageNum: String?, pageSize: String?) {
        loadingStatus.value = true
        launch({
            operatingBean.value =
                serviceRepository.getCarOperateRecord(UserInfoStore.getShowCarNo(), startTime, endTime, pageNum,
                        pageSize)
            loadingStatus.value = false

        }, {
            // On failure, operatingBean keeps its previous value.
            loadingStatus.value = false
        })
    }

    /**
     * The position is passed to MainRepository unchanged; the empty error block means a failure
     * leaves the last banner list in place.
     */
    fun getConfigNine(position: String) {
        launch({
            adBannerConfigLiveData.value =
                mainRepository.getConfigNine(position)

        }, {
        })
    }
}
