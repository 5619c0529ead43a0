package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.CheckOpenMerchantDialog
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.constant.CommonConstant
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CommUtils
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.common.widgets.permission.Consumer
import com.braleno.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.braleno.taxidriver.mvp.authentication.AuthenticationRefusedActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationingActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.activity.RobOrderExceptionActivity
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.mvp.web.H5JumpHelper
import com.braleno.taxidriver.R

/**
 * Handles route search, speech completion, order socket events, rush-order presses and timeouts,
 * navigation callbacks and volume changes for the work tab.
 */
class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener, ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback, VolumeChangeObserver.VolumeChangeListener  {

    companion object {
        /**
         * Held in the companion, so the flag is shared by every caller in the process, not per
         * fragment.
         */
        private var checkOpenMerchantFlag: Boolean = false
        /**
         * One shared fragment; getInstance always returns this same object, so its fields outlive
         * any single screen visit.
         */
        private val instance = WorkFragment()
        fun getInstance(): WorkFragment {
            return instance
        }

        fun getCheckOpenMerchantFlag(): Boolean {
            return checkOpenMerchantFlag
        }

        fun setCheckOpenMerchantFlag(checkOpenMerchantFlag: Boolean){
            this.checkOpenMerchantFlag = checkOpenMerchantFlag
        }
    }

    private var currentCarMachineOnline = false
    private var isRushedOrderDistance = false
    private lateinit var mainViewModel: MainViewModel
    var refreshNum = 0

    private var searchAddressDialog: SearchAddressDialog? = null
    private var speachManager: SpeachManager? = null

    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper

    private var authStatus = -1
    private var audioMsg = ""

    val numbers = mutableListOf<String>()
    var orderIdTemp = 0
    var alreadyHaveOrderId: MutableList<String> = mutableListOf()

    var rushOrderList: MutableList<HartBackBean> = mutableListOf()

    private var isForground = true

    private fun onRobOrderExceptionClick(view: View) {
        ActivityHelper.start(RobOrderExceptionActivity::class.java)
    }

    fun setQiangPlayStatus(operationType:String){
        // Only "1" means on; any other value is treated as off, both for the sound and for
        // autoQiang below.
        if(operationType.equals("1"))
        {
            speachManager?.startSpeakLocal("audio_auto_open.m4a",true)
            cleangrabASingleInfo()
            rvShowStatus()
        }else{
            // The close sound plays only while isForground is true, but the open sound always
            // plays.
            if(isForground){
                speachManager?.startSpeakLocal("audio_auto_close.m4a",true)
            }
        }
        UserInfoStore.autoQiang = operationType.equals("1")
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).changeAutoStatus(operationType.equals("1"))
    }


    private fun businessNoShow(title:String,content:String)
    {
        MessageDialog.Builder(requireActivity())
            .setTitle(title)
            .setContent(content)
            .setCancelShow(false)
            .setSingleConfirmText("确定")
            .setConfirmClickListener { dialog, v ->
                dialog?.dismiss()
            }
            .show();
    }

    private fun checkOpenMerchantDialogShow(){
        CheckOpenMerchantDialog.Builder(requireActivity())
            .setSingleConfirmClickListener { dialog, v ->
                dialog?.dismiss()
            }.show()
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(
            "TAG_onActivityResult",
            "onActivityResult:requestCode" + requestCode + " -resultCode:" + resultCode
        )
        if (requestCode == 123) {
            // workFloat is cleared before the dialog shows, so the float hint appears at most once
            // per set of the flag.
            if (UserInfoStore.workFloat) {
                UserInfoStore.workFloat = false
                permissionStrategy.floatHintDialog(false,
                    object : FloatStrategyUntils.IAgreementState {
                        override fun onAccept(flag: Boolean) {
                            authorizationShow()
                        }
                    })
            }
        }
    }



    private fun requestPermission() {
        val permissionStrategy: PermissionStrategy = permissionStrategy
        if (!permissionStrategy.permissionCornerDialog?.isShowing()!! && SettingsStore.requestPermissionFirst) {
            // On acceptance this starts the chain: notification permission, then whitelist, then
            // the guide.
            permissionStrategy.requestulti(
                getString(R.string.privacy_storage_camera_photo),
                object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        requestWhiteList()
                    }
                }, 3, 2
            )
        }
    }

    /**
     * Both outcomes of the notification prompt lead to the whitelist step, so the chain always
     * moves on.
     */
    fun requestWhiteList() {
        // 通知权限处理完成或取消后，再申请后台白名单权限
        permissionStrategy.noticePermission(object : PermissionStrategy.IPermissionListener {
            override fun exist() {
                requestWhiteReal();
            }
            override fun cancel() {
                super.cancel();
                requestWhiteReal();
            }
        })
    }


    private fun requestWhiteReal() {
        // whiteListFrist is cleared at once, so the background permission is asked at most once.
        // Both branches end in authorizationShow.
        if (UserInfoStore.whiteListFrist) {
            LogCcUtils.i("20220511", "请求白名单后台权限")
            UserInfoStore.whiteListFrist = false;
            PermissionStrategy.with(activity)
                .backgroundPermisson(false) {
                    authorizationShow()
                }
        } else {
            LogCcUtils.i("20220511", "不请求白名单后台权限-直接到-引导")
            authorizationShow();
        }

    }


    private fun distanceOrder(bean: HartBackBean?) {
        // A null bean is ignored. Otherwise the rushed flag is cleared before a new distance is
        // calculated.
        if (bean != null) {
            isRushedOrderDistance = false
            calculateDistance(bean.start_point_lat, bean.start_point_ln)
        }
    }

    override fun initView() {
        super.initView()
        initWidgets()

        // Taken once at setup; later changes to SettingsStore are not seen here.
        currentCarMachineOnline = SettingsStore.carMachineOnline
    }


    /**
     * Linear scan that returns the first bean with that order_id, or null when none matches.
     */
    private fun getHartBackBeanToOrderId(orderId: String): HartBackBean? {
        for (bean in rushOrderList) {
            if (bean.order_id == orderId) {
                return bean;
            }
          }
        return null
    }



    private fun initWidgets() {
        (requireView().findViewById<View>(R.id.diid)).setOnClickListener {
            orderIdTemp = orderIdTemp + 1;
            var bean = HartBackBean().apply {
                // numbers.random() throws NoSuchElementException when numbers is empty. The id is
                // also recorded so update_time can cancel it later.
                order_id = numbers.random()
                alreadyHaveOrderId.add(order_id)
                start_point_lat = "30.611173"
                start_point_ln = "114.310761"
                start_point_name = "六角亭VIP区" + numbers.random()
                // 60 * 1000 = 60000 ms, a 60-second countdown.
                count_down_time = 60 * 1000L
                is_enable = true
            }
            wattingDistanceOrderHelper.addOrder(bean)
   }



        (requireView().findViewById<View>(R.id.update_time)).setOnClickListener {

            // Cancels one recorded order picked at random and forgets it. An empty list only logs.
            if (alreadyHaveOrderId.size > 0) {
                var orderId = alreadyHaveOrderId.random()
                rushOrderAdapter.cancelRush(orderId)
                alreadyHaveOrderId.remove(orderId)
            } else {
                LogCcUtils.i("jsc_TAG", "取消列表为空");
            }
        }

        /**
         * 根据认证状态打开对应的认证页面
         */
       requireView().findViewById<TextView>(R.id.tvFmWorkRealName).setOnClickListener { view ->
            with(authStatus) {
            when(this){
                    // Statuses 1 and 6 open the same page. Only 5 and 12 pass their code on, and
                    // 12 also passes audioMsg. Any other status does nothing.
                    1,6 ->{
                        AuthenticationingActivity.startActivity()
                    }
                    3 ->{
                        AuthenticationRefusedActivity.startActivity()
                    }
                    5 ->{
                        AuthenticationUnderReviewActivity.startActivity(5)
                    }
                    7 ->{
                        AuthenticationRefusedDismissActivity.startActivity()
                    }
                    11 ->{
                        AuthenticationUnderReviewActivity.startActivity()
                     }
                    12 ->{
                        AuthenticationUnderReviewActivity.startActivity(12,audioMsg)
                    }
                }
            }
        }

        (requireView().findViewById<TextView>(R.id.tvFmWorkOrderingHandle)).setOnClickListener {
            // The text, the icon and the whole row share one handler.
            excuteDealWith()
        }
        (requireView().findViewById<ImageView>(R.id.iv_deal_with)).setOnClickListener{
            excuteDealWith()
        }
        (requireView().findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)).setOnClickListener {
            excuteDealWith()
        }


        searchAddressDialog = SearchAddressDialog()

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_work).setOnRefreshListener {
            // Reset before the requests go out so this pull's count starts again from zero.
            refreshNum = 0;
            mViewModel.orderToday()
            mViewModel.getRegisterInfo_2()
            mainViewModel.getConfigNine(4, "home_operation_banner");
            polling()
        }

        requireView().findViewById<TextView>(R.id.scan_task_details).setOnClickListener {
            var task_h5 = CommonConstant.H5_RECRUIT_TASK
            // The task page URL gets the mobile number added before it opens.
            task_h5 = CommUtils.getUrlWithMobile(task_h5)
            LogCcUtils.i("拉新任务:" + task_h5)
            H5JumpHelper.readyGo(
                activity,
                task_h5,
                true,
                "任务明细",
            )
        }
        initRv()
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).changeDriverStatus(
            if (SettingsStore.carMachineOnline) {
                DriverStatus.CAR_MACHINE_ONLINE
            } else {
                when (SettingsStore.currentDriverStatus) {
                    DriverStatus.PAUSE_ORDER.name -> DriverStatus.PAUSE_ORDER
                    else -> if (UserInfoStore.showCarNo.isNotBlank()) DriverStatus.START_ORDER else DriverStatus.GO_WORK
                }
            },
        )
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)

        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).autoOnoffView.setOnClickListener {
            // The cut-off is exclusive: a score of exactly 800 may use auto-grab.
            if(getMServiceNo() < 800){
                businessNoShow("当前服务分低于800分","服务分高于800分 或 等于800分\n即可开启自动抢单功能")
                return@setOnClickListener
            }
            // When auto-grab is on this asks to turn it off ("2"), otherwise to turn it on ("1").
            if(UserInfoStore.autoQiang){
                closeAudioExcute()
            }else{
                mViewModel.switchOperationNotice("1","1")
            }
        }
    }

    public fun setRefreshStatus(){
        LogCcUtils.i(
            "jsc_0608",
            "首页下拉：" + ++refreshNum
        )
        // refreshNum counts calls since the last pull reset it to 0, so the indicator stops only
        // on the second call. For example, the first call logs 1 and keeps spinning, and the
        // second logs 2 and finishes.
        if (refreshNum >= 2) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_work).finishRefresh()
        }
    }

    public fun setCarNumberShow(){
        // Shows the stored car number and reloads the registration info.
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)
        mViewModel.getRegisterInfo_2()
    }

    public fun closeAudioExcute(){
        mViewModel.switchOperationNotice("1","2")
    }

}
