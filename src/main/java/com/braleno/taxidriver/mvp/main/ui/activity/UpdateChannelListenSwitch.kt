/*
 * Sends a new listen switch state to mainRepository for one of four channel codes, after first
 * recording a local flag, then stores the reply in that channel's holder.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

suspend fun MainViewModel.initSetChannelListenSwitch(channel: String, switchStatus: String) {
    when (channel) {
        "1001" -> {
            // The flag is false for "1" and true for any other value. It is set before the
            // request, so it stays changed even if the call throws.
            meituanSwitch = switchStatus != "1"
            //美团
            setMeituanChannelSwitch.value = mainRepository.setChannelListenSwitch("1001", switchStatus)
        }

        //聚合渠道
        "51001" -> {
            polySwitch = switchStatus != "1"
            setPolyChannelSwitch.value = mainRepository.setChannelListenSwitch("51001", switchStatus)
        }

        "61001" -> {
            //即时优惠
            immeSwitch = switchStatus != "1"
            setImmeDiscountSwitch.value = mainRepository.setChannelListenSwitch(channel, switchStatus)
        }

        "71001" -> {
            //超级补贴
            superSwitch = switchStatus != "1"
            setSuperDiscountSwitch.value = mainRepository.setChannelListenSwitch(channel, switchStatus)
        }
    }
}
