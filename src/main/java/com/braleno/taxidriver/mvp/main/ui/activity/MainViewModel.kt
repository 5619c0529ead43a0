/*
 * Backs the driver's main screen: each public method starts a BaseViewModel launch that calls
 * MainRepository or WorkRepository and writes the result into a MutableLiveData field for the UI
 * to observe. Most calls set loadingStatus to true before launching and back to false in both
 * branches, so the indicator clears whether the request succeeds or throws. Channel switch and
 * distribution work goes to initGetChannelListenSwitch, initSetChannelListenSwitch and
 * initGetDistributionInfo. The Alipay flow runs in order: aliPayAuthSign fetches sign parameters,
 * runs the SDK auth on its own thread, then accountBind writes the bind result to isChannelBind.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.bean.CarBindingStatusBean
import com.braleno.common.model.bean.ChannelSwichBean
import com.braleno.common.model.bean.DistributionResponseBean
import com.braleno.common.model.bean.MainBaseBean
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.bean.TemplateBean
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.store.UserInfoStore
import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.bean.LeftMenusBean
import com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkRepository
import java.lang.ref.WeakReference
import kotlin.text.Regex
import kotlinx.coroutines.async

class MainViewModel : BaseViewModel() {
    /**
     * Internal rather than private, so code elsewhere in the module can use the repository; both
     * repositories are built lazily on first access.
     */
    internal val mainRepository by lazy { MainRepository() }
    private val workRepository by lazy { WorkRepository() }
    val qrCodeLoginStatus = MutableLiveData<Boolean>()
    val heartRecoveryNoticeStatus = MutableLiveData<String>()
    val loadingStatus = MutableLiveData<Boolean>()
    /**
     * Private and written only by initMainDatas, so nothing outside this class can observe the
     * template.
     */
    private val templateBean = MutableLiveData<TemplateBean>()
    val upgradeBean = MutableLiveData<UpgradeBean>()
    val logouted = MutableLiveData<Boolean>()
    val driverOffWork = MutableLiveData<Boolean>()
    val carBindingBean = MutableLiveData<CarBindingStatusBean>()
    val driverWork = MutableLiveData<String>()

    val getDistributionInfoBean = MutableLiveData<DistributionResponseBean>()
    val getSuperDiscountDistributionInfoBean = MutableLiveData<DistributionResponseBean>()
    val getImmediatelyDistributionInfoBean = MutableLiveData<DistributionResponseBean>()
    val getMeituanChannelSwitch = MutableLiveData<ChannelSwichBean?>()
    val getPolyChannelSwitch = MutableLiveData<ChannelSwichBean?>()
    val getSuperDiscountSwitch = MutableLiveData<ChannelSwichBean?>()
    val getImmeDiscountSwitch = MutableLiveData<ChannelSwichBean?>()

    //setChannelSwitch
    val setMeituanChannelSwitch = MutableLiveData<String>()
    val setPolyChannelSwitch = MutableLiveData<String>()
    val setSuperDiscountSwitch = MutableLiveData<String>()
    val setImmeDiscountSwitch = MutableLiveData<String>()

    val nineConfig = MutableLiveData<List<NineBean>?>()
    val bannerConfig = MutableLiveData<List<NineBean>?>()
    val homeAdConfig = MutableLiveData<List<NineBean>?>()
    //首页侧滑条
    val leftAdBannerConfig = MutableLiveData<List<NineBean>?>()
    //平台运营活动
    val homeOperateAdConfig = MutableLiveData<List<NineBean>?>()

    //美团接口开关 true：开启
    var meituanSwitch = true
    /**
     * Like meituanSwitch, these start as true (open) until something assigns them.
     */
    var polySwitch = true
    var superSwitch = true
    var immeSwitch = true

    val mainBaseBean = MutableLiveData<MainBaseBean>()

    val isChannelBind = MutableLiveData<Boolean>()

    /**
     * 获取司机工作状态
     */
    fun getDriverWorkStatus() {
        // Sends UserInfoStore.showCarNo; on failure only loadingStatus is cleared and driverWork
        // keeps its last value, although this method never sets loading to true itself.
        launch(
            tryBlock = {
                driverWork.value = mainRepository.getDriverWorkStatus(UserInfoStore.showCarNo)
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * 恢复心跳接口
     */
    fun heartRecoveryNotice() {
        // Loading is cleared at the start of tryBlock, before the request returns, so the
        // indicator hides as soon as the coroutine runs; a failure publishes an empty string.
        loadingStatus.value = true
        launch(
            tryBlock = {
                loadingStatus.value = false
                heartRecoveryNoticeStatus.value = mainRepository.heartRecoveryNotice()
            }, catchBlock = {
                heartRecoveryNoticeStatus.value = ""
            }
        )
    }

    fun getDistributionInfo(channel: String, switchStatus: String) {
        // The empty catchBlock drops any failure, so observers of the distribution fields get no
        // update on error.
        launch(
            tryBlock = {
                initGetDistributionInfo(channel,switchStatus)
            }, catchBlock = {
            }
        )
    }

    fun initWorkDatas() {
        loadingStatus.value = true
        // mainBaseBean is only written on success; a failure just clears loading.
        launch(
            tryBlock = {
                mainBaseBean.value = workRepository.base()
                loadingStatus.value = false
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }

    //获取 接口开关
    fun getChannelListenSwitch(channel: String) {
        // Failures are ignored here and in setChannelListenSwitch; the result fields stay
        // unchanged.
        launch(
            tryBlock = {
                initGetChannelListenSwitch(channel)
            }, catchBlock = { }
        )
    }
    //设置 接口开关
    fun setChannelListenSwitch(channel: String,switchStatus: String) {
        launch(
            tryBlock = {
                initSetChannelListenSwitch(channel,switchStatus )
            }, catchBlock = { }
        )
    }

    /**
     * type picks the target field: 0 nineConfig, 1 bannerConfig, 2 homeAdConfig, 3
     * leftAdBannerConfig, 4 homeOperateAdConfig; for example getConfigNine(3, position) fills
     * leftAdBannerConfig. Any other type makes no request and writes nothing, but still clears
     * loading.
     */
    fun getConfigNine(type:Int,position: String){
        loadingStatus.value = true
        launch(
            tryBlock = {
                loadingStatus.value = false
                when (type) {
                    0 -> {
                        nineConfig.value = mainRepository.getConfigNine(position)
                    }
                    1 -> {
                        bannerConfig.value = mainRepository.getConfigNine(position)
                    }
                    2 -> {
                        homeAdConfig.value = mainRepository.getConfigNine(position)
                    }
                    3 -> {
                        leftAdBannerConfig.value = mainRepository.getConfigNine(position)
                    }
                    4 -> {
                        homeOperateAdConfig.value = mainRepository.getConfigNine(position)
                    }
                }
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * On failure the error path goes to getBindingDriverError and carBindingBean is left
     * unchanged.
     */
    fun getBindingDriver() {
        launch(
            tryBlock = {
                carBindingBean.value = mainRepository.getBindingDriver()
            }, catchBlock = {
                getBindingDriverError()
            }
        )
    }

    fun offWork() {
        loadingStatus.value = true
        // driverOffWork becomes true only after mainRepository.offWork returns without throwing,
        // and false if it throws.
        launch(
            tryBlock = {
                mainRepository.offWork()
                driverOffWork.value = true
                loadingStatus.value = false
            }, catchBlock = {
                driverOffWork.value = false
                loadingStatus.value = false
            }
        )
    }

    fun qrCodeLogin(codeKey : String, operation : String) {
        loadingStatus.value = true
        // As in getConfigNine, loading is cleared before the repository call, not after it
        // returns.
        launch(
            tryBlock = {
                loadingStatus.value = false
                qrCodeLoginStatus.value = mainRepository.qrCodeLogin(codeKey, operation)
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }


    fun logout() {
        loadingStatus.value = true
        // logouted becomes true only after the repository logout completes, so observers can act
        // on a finished logout.
        launch(
            tryBlock = {
                mainRepository.logout()
                loadingStatus.value = false
                logouted.value = true
            }, catchBlock = {
                logouted.value = false
                loadingStatus.value = false
            }
        )
    }





    fun initMainDatas() {
        loadingStatus.value = true
        // async followed directly by await suspends until the template is loaded, so the two
        // requests run in sequence and upgrade is never fetched if the template call throws.
        // Either failure posts true on the "upgrad_over" event bus key, whose spelling must match
        // its subscribers.
        launch(
            tryBlock = {
                templateBean.value = async { initMainDatasTemplate() }.await()
                upgradeBean.value = mainRepository.upgrade()
                loadingStatus.value = false
            }, catchBlock = {
                LiveEventBus.get("upgrad_over", Boolean::class.java).post(true)
                loadingStatus.value = false
            }
        )
    }

    /**
     * 初始化 主界面 左侧抽屉 数据
     */
    fun mainLeftMenusData() : MutableList<LeftMenusBean>{
        // Items are shown in insertion order; the third argument is the item id, which is not
        // sequential: 0, 1, 2, 6, 3, 4, 8, 9, 15.
        val data = mutableListOf<LeftMenusBean>()
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings1,
                R.string.main_settings1,
                0
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings2,
                R.string.main_settings2,
                1
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings3,
                R.string.main_settings3,
                2,
                true
            )
        )
        // Ids 6, 3 and 4 pass showReadStatus = false by name; the others use the constructor
        // default.
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings7,
                R.string.main_settings8,
                6,
                showReadStatus = false
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings4,
                R.string.main_settings4,
                3,
                showReadStatus = false
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.ic_main_settings5,
                R.string.main_settings5,
                4,
                showReadStatus = false
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.infor_left_admin,
                R.string.main_settings_admin,
                8
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.infor_left_setting,
                R.string.main_settings_setting,
                9
            )
        )
        data.add(
            LeftMenusBean(
                R.drawable.icon_left_bind_alipay,
                R.string.main_settings_bind_alipay,
                15
            )
        )
        return data
    }

    /**
     * 支付宝签约授权
     */
    fun aliPayAuthSign(activity: Activity) {
        // Loading covers only the sign-parameter request; the SDK auth that follows runs outside
        // the coroutine, so its outcome never reaches catchBlock.
        loadingStatus.value = true
        launch(
            tryBlock = {
                //获取签名参数
                val sign = mainRepository.aliApyAuthSignParams()
                loadingStatus.value = false
                val weakReference = WeakReference(activity)
                Thread() {
                    // AuthTask.authV2 blocks while the Alipay SDK works, which is why it runs on a
                    // plain Thread rather than the calling thread.
                    if (weakReference.get() != null) {
                        val authResult2 = AuthTask(activity).authV2(sign, false)
                        val resultStatus: String? = authResult2["resultStatus"]
                        val result: String? = authResult2["result"]
                        LogUtils.e("AAA", "return resultStatus: $resultStatus")
                        // result is split on "&" at fixed positions: field 1 with its first 12
                        // characters dropped must equal "200", field 3 minus 10 characters is the
                        // auth code, and field 6 minus 8 characters is the user id. This relies on
                        // at least seven fields arriving in that order.
                        if (resultStatus == "9000") {
                            val status = result!!.split(Regex("&")).toTypedArray()[1].substring(12)
                            if (TextUtils.equals(status, "200")) {
                                val authCode = result.split(Regex("&")).toTypedArray()[3].substring(10)
                                LogUtils.i("AAA", "authCode received")
                                // aliUserId is only logged; the bind request sends just the auth
                                // code.
                                val aliUserId = result.split(Regex("&")).toTypedArray()[6].substring(8)
                                LogUtils.i("AAA", "aliUserId: " + aliUserId)
                                // accountBind starts its own launch, so the bind result arrives
                                // through isChannelBind rather than being returned here.
                                accountBind(authCode)
                            }
                        }
                    }
                }.start()
            }, catchBlock = {
                loadingStatus.value = false
            })
    }

    /**
     * 校验司机是否签约
     */
    fun checkChannelBind() {
        launch(
            tryBlock = {
                isChannelBind.value = mainRepository.checkChannelBind()
            }, catchBlock = {
                isChannelBind.value = false
            })
    }

    /**
     * 支付宝授权绑定
     */
    fun accountBind(authCode: String) {
        launch(
            tryBlock = {
                isChannelBind.value = mainRepository.accountBind(authCode)
            }, catchBlock = {
                isChannelBind.value = false
            })
    }
}
