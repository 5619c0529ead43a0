/*
 * Wraps the Umeng analytics SDK. init registers the app key and channel and sets page collection
 * to automatic mode. The other methods pass page and event calls straight to MobclickAgent.
 */
package com.braleno.taxidriver.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.braleno.common.utils.LogCcUtils

object UmengUtils {

    private const val KEY = "YOUR_UMENG_APP_KEY"

    /*UMConfigure.init(Context context, String appKey, String channel, int deviceType, String pushSecret);
    参数1：上下文，建议使用应用的ApplicationContext。
    参数2：在友盟+注册的appkey
    参数3：渠道名。
    参数4：设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子。
    参数5：Push推送业务的secret 填充Umeng Message Secret对应信息*/
    /**
     * 友盟初始化
     */
    fun init(context: Context) {
        LogCcUtils.i("UmengUtils", "友盟初始ing")
        // The fifth argument, the push secret, is null, so no push secret is given here.
        UMConfigure.init(context, KEY, ChannelUtils.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }

    fun onPageStart(pageName: String?) {
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(pageName: String?) {
        MobclickAgent.onPageEnd(pageName)
    }

    fun onEvent(context: Context?, eventId: String?) {
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * Same as onEvent, but also attaches the string key-value params to the event.
     */
    fun onEventObject(context: Context?, eventId: String?, params: MutableMap<String, String>?) {
        MobclickAgent.onEvent(context, eventId, params)
    }
}
