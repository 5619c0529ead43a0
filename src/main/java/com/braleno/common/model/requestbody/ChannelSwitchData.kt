/*
 * Channel switch payload whose three fields are required, non-null strings.
 */
package com.braleno.common.model.requestbody

data class ChannelSwitchData(
    var channel: String,
    var serviceNo: String,
    var switchStatus: String
)
