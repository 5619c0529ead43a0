/*
 * Declares the two suspending POST endpoints the repository calls. Both take the same request body
 * type and return the order bean wrapped in ApiResult.
 */
package com.braleno.taxidriver.mvp.wallet.model

import com.braleno.common.model.net.ApiResult
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.IncomeIngRequestData
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *    desc    : 司机资金路由
 */
interface WalletService {
    @POST("clear-settle/order/get_order_list")
    suspend fun getWalletOrderList(@Body body: BaseRequestBody<IncomeIngRequestData>): ApiResult<WalletIncomeOrderBean>
    /**
     * Channel-specific list, reached with a body that carries a non-empty channel.
     */
    @POST("clear-settle/citic/get_channel_orders")
    suspend fun getChannelOrders(@Body body: BaseRequestBody<IncomeIngRequestData>): ApiResult<WalletIncomeOrderBean>
}
