/*
 * Fetches wallet order lists through the repository and publishes them in LiveData. Each method
 * passes two lambdas to the base class's launch. The first stores the bean in walletIncomeInfo,
 * and both set loadingStatus to false.
 */
package com.braleno.taxidriver.mvp.wallet.model

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

class WalletViewModel : BaseViewModel() {
    private val walletRepository by lazy {
        WalletRepository()
    }
    /**
     * Nothing in this class sets it to true, so observers only see the false that ends a fetch.
     */
    val loadingStatus = MutableLiveData<Boolean>()
    val walletIncomeInfo = MutableLiveData<WalletIncomeOrderBean>()

    fun getWalletList(page: String, orderType: String, indulgence: String) {
        launch({
            walletIncomeInfo.value = walletRepository.getWalletOrderList(page, orderType, indulgence)
            loadingStatus.value = false
        }){
            loadingStatus.value = false
        }
    }
    fun getChannelOrders(channel: String, page: String, orderType: String, indulgence: String) {
        launch({
            walletIncomeInfo.value = walletRepository.getChannelOrders(channel, page, orderType, indulgence)
            loadingStatus.value = false
        }){
            loadingStatus.value = false
        }
    }
}
