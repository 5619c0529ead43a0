/*
 * Builds a wallet order-list request body and posts it through a Retrofit service, then unwraps
 * the result with apiData(). Both fetches use the same body builder and differ only in the channel
 * passed and the endpoint called.
 */
package com.braleno.taxidriver.mvp.wallet.model

import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

class WalletRepository {
    /**
     * Created on first use, so the service is built only when a fetch first runs.
     */
    private val walletService by lazy {
        RetrofitClient.RETROFIT.create(WalletService::class.java)
    }
    suspend fun getWalletOrderList(page: String, orderType: String, indulgence: String): WalletIncomeOrderBean {
        // the plain order list is requested without a channel
        val walletOrderList = BaseRequestBody.getWalletOrderList("", page, orderType, indulgence)

        return walletService.getWalletOrderList(walletOrderList).apiData()
    }

    suspend fun getChannelOrders(channel: String, page: String, orderType: String, indulgence: String): WalletIncomeOrderBean {
        val walletOrderList = BaseRequestBody.getWalletOrderList(channel, page, orderType, indulgence)

        return walletService.getChannelOrders(walletOrderList).apiData()
    }
}
