/*
 * Handles the upgrade-check response sent on each move to the foreground. It records whether a
 * newer version exists, may throttle the prompt for type 3, replaces a splash screen that is on
 * top, and then shows the update dialog one second later. Errors are ignored.
 */
package com.braleno.taxidriver.utils

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.braleno.common.base.BaseApplication
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.net.DataHelper
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.ActivityUtils
import com.braleno.common.utils.CommonUtils
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.lib_update.utils.ApkUtil
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class QuestObserver : RxNetObservable<UpgradeBean>(null) {

    override fun handleData(data: UpgradeBean?) {
        LogCcUtils.i(PrivacyUtils.TAG, "更新请求结果:" + Gson().toJson(data))

        if (data == null) {
            return
        }

        // A server version that is not above the installed one clears the update flag, and
        // handling ends here.
        if (data.version_code <= ApkUtil.getVersionCode(BaseApplication.getInstance())) {
            SettingsStore.setVersion(false)
        } else {
            SettingsStore.setVersion(true)

            // The throttle interval defaults to 24 when the server sends zero or a negative value.
            var intervalHour1 = 24

            if (data.intervalHour > 0) {
                intervalHour1 = data.intervalHour
            }

            if (data.type == 3) {

                // For type 3 only, the prompt is skipped while the time since the stored
                // UPDATE_TIME, as measured by timeInterval, is at most the interval. Otherwise the
                // current time is stored and the prompt goes ahead. Example: with an interval of
                // 24, a measured 10 returns here, while a measured 30 saves the time and goes on.
                if (TimeFormatUtils.timeInterval(DataHelper.getStringSF(
                                CommonUtils.getPublicApplication(), "UPDATE_TIME",
                                "2020-04-11 10:10")) <= intervalHour1) {
                    LogCcUtils.i(PrivacyUtils.TAG, "不弹出:")

                    return
                } else {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "UPDATE_TIME",
                            TimeFormatUtils.getCurrentUpdateTime())

                    LogCcUtils.i(PrivacyUtils.TAG, "弹出:")
                }
            }

            val topActivity = ActivityUtils.getInstance().getTopActivity()

            if (topActivity != null) {
                val canonicalName = topActivity.javaClass.simpleName

                // If the splash screen is on top, it is replaced by the main screen when a token
                // is stored, or else by the code-login screen, before the dialog opens.
                if ("SplashActivity" == canonicalName) { //启动屏
                    topActivity.startActivity(
                            if (!TextUtils.isEmpty(UserInfoStore.getToken())) {
                                Intent(topActivity, MainActivity::class.java)
                            } else {
                                Intent(topActivity, LoginByCodeActivity::class.java)
                            }
                    )
                    topActivity.finish()
                }
            }

            // The dialog is shown one second later through the application object; the timer's
            // subscription is not kept.
            Observable.timer(1, TimeUnit.SECONDS).subscribe { t ->
                BaseApplication.getInstance().showAppUpdateDialog(data)
            }
        }
    }

    override fun handleErr(errCode: String, msg: String) {}

}
