/*
 * Runs app start-up setup in the main process only. A worker thread sets up Stetho, Bugly, ARouter
 * and the default load-more view, while the calling thread sets the AMap privacy flags, the
 * foreground listener, toasts, WeChat, logging and the Gson error callback. The foreground
 * listener drives the rest: each move to the foreground sets APP_SHOW, asks for an upgrade check
 * and the switch configuration, and posts an is_forground event. The switch response can then
 * start a thermal-config download when its version is newer than the stored one.
 */
package com.braleno.taxidriver.utils

import android.app.Application
import android.text.TextUtils
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.NaviSetting
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.facebook.stetho.Stetho
import com.hjq.gson.factory.GsonFactory
import com.iflytek.cloud.SpeechUtility
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.braleno.common.common.loadmore.CommonLoadMoreView
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.net.Hosts
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.ForegroundCallbacks
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.common.utils.isMainProcess
import com.braleno.common.utils.setNightMode
import com.braleno.lib_common.app.utils.RxUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.taxidriver.app.api.ApiService
import com.braleno.taxidriver.mvp.extensions.toInt2
import com.braleno.taxidriver.mvp.thermal.ThermalConfigBean
import java.util.HashMap

class PrivacyUtils(private val instance: Application) {

    companion object {
        internal val TAG = PrivacyUtils::class.java.simpleName

        /**
         * Written by the foreground listener: true after the app comes to the foreground and false
         * after it goes to the background; it stays false until the first change.
         */
        var APP_SHOW = false
    }

    fun appInit() {
        if (instance.isMainProcess()) {
            LogCcUtils.i("0520", "主进程初始化")
            // Nothing orders this thread against the calls below, so that code cannot rely on
            // ARouter or Bugly being ready.
            Thread {
                LogCcUtils.i("App-init-start:" + Thread.currentThread().name)
                initExecute()
                LogCcUtils.i("App-init-end::" + Thread.currentThread().name)
            }.start()

            initAmap()

            initJmessage()

            initForeground()

            ToastUtils.init(instance)

            WxLoginUtil.initWx(instance)

            LogCcUtils.setRelease(Hosts.isRelease())

            LogCcUtils.setIsLogCcWrite(UserInfoStore.getWriteCcLog())

            initGson()

            WebView.setWebContentsDebuggingEnabled(false)
        } else {
            LogCcUtils.i("0520", "主进程不初始化")
        }
    }

    /**
     * 高德导航隐私合规
     */
    private fun initAmap() {
        NaviSetting.updatePrivacyShow(instance, true, true)
        NaviSetting.updatePrivacyAgree(instance, true)
    }

    private fun initJmessage() {
    }

    private fun initRouter() {
        ARouter.init(instance)
    }

    private fun initGson() {
        GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
            // 参数一：类的字段类型
        // 参数二：类的字段名称
        // 参数三：后台返回的 Json 类型
        LogCcUtils.e(TAG, "类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken)
        }
    }

    private fun initExecute() {
        initStetho()
        initBugly()
        initRouter()

        init()
    }

    private fun initStetho() {
        Stetho.initializeWithDefaults(instance)
    }

    private fun initSpeech() {
        val appid = "YOUR_IFLYTEK_APP_ID"
        val param = String.format("appid=%s", appid)
        SpeechUtility.createUtility(instance, param)
    }

    private fun initBugly() {
        // ifEmpty uses the second id only when the first literal is empty.
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID".ifEmpty { "YOUR_BUGLY_FALLBACK_APP_ID" }, false)
    }

    private fun init() {
        LoadMoreModuleConfig.defLoadMoreView = CommonLoadMoreView()
    }

    private fun setDayNightMode() {
        // 设置日夜模式
        setNightMode(SettingsStore.getNightMode())
    }

    /**
     * 监听程序前后台的切换
     */
    fun initForeground() {
        // init must run before get(), which returns the instance the listener is added to.
        ForegroundCallbacks.init(instance)
        ForegroundCallbacks.get().addListener(object : ForegroundCallbacks.Listener {
            override fun onBecameForeground() {
                //进入前台

                LogUtils.d("当前程序切换到前台")
                APP_SHOW = true

                // Both requests run on every move to the foreground, not only at launch.
                quest()
                questConfig()

                LiveEventBus.get("is_forground", Boolean::class.java).post(true)

            }

            override fun onBecameBackground() {
                //进入后台

                LogUtils.d("当前程序切换到后台")
                APP_SHOW = false
                LiveEventBus.get("is_forground", Boolean::class.java).post(false)
            }
        })
    }

    private fun quest() {
        val body = HashMap<String, Any>()

        RxUtils.decorateBackgroundNetObservable<UpgradeBean>(
                ApiService.getInstance().upgrade(body)
        ).subscribe(QuestObserver())
    }

    private fun questConfig() {
        val body = HashMap<String, Any>()

        // The switch response is a string; when its second '&'-separated segment is not empty, the
        // thermal-config version is checked.
        RxUtils.decorateBackgroundNetObservable<String>(ApiService.getInstance().getSwitchInfo(body))
                .subscribe(object : RxNetObservable<String>(null) {
                    override fun handleData(data: String?) {

                        data?.let {

                            // Stored before parsing, so the raw config is kept even if the parsing
                            // below throws.
                            UserInfoStore.setAppConfig(it)

                            LogCcUtils.i(TAG, "SwitchInfo:" + data)


                            try {
                                if (!TextUtils.isEmpty(data)) {
                                    // A string with no '&' makes split[1] throw; the catch only
                                    // prints the stack trace, so no version check takes place.
                                    val split = it.split("&").toTypedArray()

                                    if (split[1].isNotEmpty()) {

                                        val appConfig = TaxiUtil.get().getAppConfig(1)

                                        // Example: a remote version of 5 against a stored 3
                                        // fetches config version 5, while 3 against 3 only logs.
                                        if (appConfig.toInt2() > UserInfoStore.getThermalConfigVersion().toInt2()) { //后台配置>本地配置
                                            CcLog.i(TAG, "热力图配置版本更新-接口版本:$appConfig -本地版本:${UserInfoStore.getThermalConfigVersion().toInt2()}")
                                            getGisConfig(appConfig.toInt2())
                                        } else {
                                            CcLog.i(TAG, "热力图配置版本不更新$appConfig")
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun handleErr(errCode: String?, msg: String?) {}

                })
    }

    /**
     * The version goes to the observer, which stores it in handleData. If handleData is not
     * reached, the stored version stays the same and the next move to the foreground compares
     * again.
     */
    private fun getGisConfig(configVersionCode : Int) {
        val body = HashMap<String, Any>()

        RxUtils.decorateBackgroundNetObservable<ThermalConfigBean>(ApiService.getInstance().getGisConfig(body))
            .subscribe(GisConfigObserver(configVersionCode))
    }
}
