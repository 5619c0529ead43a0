package com.braleno.taxidriver.utils

import com.braleno.common.base.BaseApplication
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.store.SettingsStore
import com.braleno.lib_common.app.utils.RxUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.lib_common.http.model.BaseBean
import com.braleno.lib_update.utils.ApkUtil
import com.braleno.taxidriver.app.api.ApiService

/**
 * 检查新版本。
 * showToast：已是最新或检查失败时提示；force：有新版本就立即弹更新框，否则交给 QuestObserver（按提醒间隔）。
 */
class UpdateUntils {

    fun quest(showToast: Boolean, force: Boolean) {
        RxUtils.decorateBackgroundNetObservable<UpgradeBean>(
            ApiService.getInstance().upgrade(HashMap())
        ).subscribe(object : RxNetObservable<UpgradeBean>(null) {
            // 升级接口本身的错误码不再走统一处理，免得 40240 反复触发检查
            override fun onNext(bean: BaseBean<UpgradeBean>) {
                if (bean.isSuccess) handleData(bean.data) else handleErr(bean.error_code, bean.message)
            }

            override fun handleData(data: UpgradeBean?) {
                if (data != null && data.version_code > ApkUtil.getVersionCode(BaseApplication.getInstance())) {
                    if (force) {
                        SettingsStore.setVersion(true)
                        BaseApplication.getInstance().showAppUpdateDialog(data)
                    } else {
                        QuestObserver().handleData(data)
                    }
                } else {
                    SettingsStore.setVersion(false)
                    if (showToast) ToastUtils.showShortToast("当前已是最新版本")
                }
            }

            override fun handleErr(code: String?, msg: String?) {
                if (showToast && !msg.isNullOrEmpty()) ToastUtils.showShortToast(msg)
            }
        })
    }
}
