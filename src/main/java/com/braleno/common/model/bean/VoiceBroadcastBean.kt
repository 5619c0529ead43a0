package com.braleno.common.model.bean

/**
 * @ClassName VoiceBroadcastBean
 * @Description 语音播报
 */
data class VoiceBroadcastBean(
        var url: String?,
        var version: String?

)
