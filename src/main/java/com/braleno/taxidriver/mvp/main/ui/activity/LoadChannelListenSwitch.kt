/*
 * Fetches one channel's listen switch from mainRepository and stores it in that channel's
 * ViewModel holder; unknown codes change nothing.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

suspend fun MainViewModel.initGetChannelListenSwitch(channel: String) {
    when (channel) {
        //美团
        "1001" -> {
            // The holder is set only after the suspending call returns, so if it throws, the old
            // value stays.
            getMeituanChannelSwitch.value = mainRepository.getChannelListenSwitch(channel, "")
        }
        //聚合渠道
        "51001" -> {
            getPolyChannelSwitch.value = mainRepository.getChannelListenSwitch(channel, "")
        }
        //即时优惠
        "61001" -> {
            getImmeDiscountSwitch.value = mainRepository.getChannelListenSwitch(channel, "")
        }
        //超级补贴
        "71001" -> {
            getSuperDiscountSwitch.value = mainRepository.getChannelListenSwitch(channel, "")
        }
    }
}
