package com.braleno.taxidriver.mvp.main.ui.activity

private suspend fun MainViewModel.updateChannelListenSwitch(channel: String, switchStatus: String) {
    // Unknown channel codes change nothing.
    when (channel) {
        "1001" -> {
            // The local flag is set before the request, true for any status except "1", so a
            // failed request leaves it set.
            setMeituanSwitch(switchStatus != "1")
            //美团
            setMeituanChannelSwitch.value = mainRepository.setChannelListenSwitch("1001", switchStatus)
        }

        //聚合渠道
        "51001" -> {
            setPolySwitch(switchStatus != "1")
            setPolyChannelSwitch.value = mainRepository.setChannelListenSwitch("51001", switchStatus)
        }

        "61001" -> {
            //即时优惠
            setImmeSwitch(switchStatus != "1")
            setImmeDiscountSwitch.value = mainRepository.setChannelListenSwitch(channel, switchStatus)
        }

        "71001" -> {
            //超级补贴
            setSuperSwitch(switchStatus != "1")
            setSuperDiscountSwitch.value = mainRepository.setChannelListenSwitch(channel, switchStatus)
        }
    }
}
