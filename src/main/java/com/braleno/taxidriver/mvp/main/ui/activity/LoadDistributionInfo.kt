/*
 * Fetches distribution info for three channel codes and stores each result in its own ViewModel
 * holder; other codes, including 1001, are ignored.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

suspend fun MainViewModel.initGetDistributionInfo(channel: String, switchStatus: String) {
    // switchStatus goes to the repository unchanged.
    when (channel) {
        "51001" -> {
            //聚合渠道
            getDistributionInfoBean.value = mainRepository.getDistributionInfo(channel, switchStatus)
        }

        "61001" -> {
            //即时优惠
            getImmediatelyDistributionInfoBean.value = mainRepository.getDistributionInfo(channel, switchStatus)
        }
        "71001" -> {
            //超级补贴
            getSuperDiscountDistributionInfoBean.value = mainRepository.getDistributionInfo(channel, switchStatus)
        }
    }
}
