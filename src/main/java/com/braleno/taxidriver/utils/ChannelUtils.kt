/*
 * Supplies the fixed channel name that UmengUtils.init passes to the Umeng SDK.
 */
package com.braleno.taxidriver.utils

object ChannelUtils {

    val channel: String get() = "unKnow"
}
