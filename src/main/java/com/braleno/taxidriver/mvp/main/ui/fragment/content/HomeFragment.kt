/*
 * Home screen for the driver: it keeps the driver's working state, shows one setup hint banner at
 * a time, and hosts the channel settings popup. changeDriverStatus is the single place that stores
 * a DriverStatus. It sets the main button label, saves the status to SettingsStore and posts it on
 * LiveEventBus. btnClick reads that state to choose the next dialog or permission flow. Server
 * replies (MainViewModel LiveData), bus events and the NettyClient socket callback all feed back
 * into changeDriverStatus and setLocServiceStatus. A WorkFragment added in initData receives the
 * channel authorization dialogs. release undoes the observer registrations made in initView and
 * initData.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.AutoRobDialog
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.common.statusview.BaseLoadingView
import com.braleno.common.common.statusview.LoadingStatus
import com.braleno.common.ext.ioThread
import com.braleno.common.model.net.DataHelper
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.CommonUtils
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.common.utils.showToast
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.common.widgets.BottomSettingsView
import com.braleno.taxidriver.common.widgets.FuseOrderPopupView
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog
import com.braleno.taxidriver.common.widgets.permission.CcPermissions
import com.braleno.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment
import com.braleno.taxidriver.mvp.upgps.NettyClient
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.LocationLifeUtils
import com.braleno.taxidriver.utils.SpeachCcUtil
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.dialog.MessageGoWorkDialog

import java.util.Date

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

/**
 * 类/接口描述： 首页
 */
@RuntimePermissions
class HomeFragment: BaseVMFragment<MainViewModel>(), OrderSocketObserve{
    /**
     * Guide popup created by fuseShow. The order button, the settings button and hint 4 all check
     * it first, so a tap while it is showing only dismisses it.
     */
    var asCustom: BasePopupView? = null
    private var workFragment: WorkFragment? = null
    private var currentBottomNavagtionState = true
    private var currentTopState = true
    var bottomSettingsView: BottomSettingsView? = null
    /**
     * In-memory driver state. It is written only by changeDriverStatus and read by btnClick,
     * btnLongClick, isWorkState and the driverOffWork observer.
     */
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK
    /**
     * Taken from SpeachManager.instans in initData, used for the settings popup sounds, and
     * released in release.
     */
    private var speachManager: SpeachManager? = null

    companion object {
        const val TAG: String = "jsc_HomeFragment"
        fun newInstance(): HomeFragment {
            val homeFragment = HomeFragment()
            return homeFragment
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_home
    }

    // 不保存实例状态
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Restores the last driver state. A persisted car-machine-online flag wins, then a persisted
     * PAUSE_ORDER name, otherwise GO_WORK. For example, carMachineOnline false with
     * currentDriverStatus "PAUSE_ORDER" restores PAUSE_ORDER.
     */
    override fun initView() {
        super.initView()
        initWidgets()
        //当前司机状态改变
        changeDriverStatus(
            if (SettingsStore.carMachineOnline) {
                DriverStatus.CAR_MACHINE_ONLINE
            } else {
                //根据上次记录设置状态

                if (SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name)
                    DriverStatus.PAUSE_ORDER
                else
                    DriverStatus.GO_WORK
            }
        )
        // Cleared only after the restore above. changeDriverStatus plays the confirm audio only
        // when isFirstIn is false, so restoring PAUSE_ORDER on entry stays silent. release sets it
        // back to true.
        isFirstIn=false

        // Watches the system location service through the activity lifecycle and recomputes the
        // hint banner whenever it is switched on or off. release removes this observer with !!, so
        // release relies on initView having run.
        mLocationLifeUtils = LocationLifeUtils(activity)
        mLocationLifeUtils!!.setIChangeListener(object : LocationLifeUtils.IChangeListener {
            override fun locServiceChange(isOpen: Boolean) {
                setLocServiceStatus(isOpen)

            }

        })
        activity?.lifecycle?.addObserver(mLocationLifeUtils!!)
        //车机司机将车机状态
        if (UserInfoStore.getUserInfo().mode == "1") {
            changeStatusUI(true)
            currentCarMachineOnline = true
            changeDriverStatus(DriverStatus.CAR_MACHINE_ONLINE)
            workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeDriverStatus(
                DriverStatus.CAR_MACHINE_ONLINE
            )

        } else {
            changeStatusUI(false)
        }
        // First evaluation of the hint banner, using the current location service state.
        val locServiceEnable = LocationHelper.isLocServiceEnable(activity)
        LogCcUtils.i(TAG + "-是否开启定位：- " + locServiceEnable)
        setLocServiceStatus(locServiceEnable)
    }

    /**
     * Last value the driver chose for each channel toggle. The set*ChannelSwitch observers push it
     * back into the settings popup switches after the server answers. All four start as true.
     */
    private var meituanCheck = true
    private var polyCheck = true
    private var superCheck = true
    private var immeCheck = true

    /**
     * Registers this fragment for socket callbacks (handlerCarMachineOnlineChange) and attaches
     * WorkFragment. It then asks for distribution info for channels 51001, 71001 and 61001; the
     * observers of those results go on to fetch each channel's listen switch.
     */
    override fun initData() {
        super.initData()

        NettyClient.getInstance().registerDecoderObserve(this)

        speachManager = SpeachManager.instans
        //初始化左侧自定义
        initLeftSettingsFragment()

        // handlerCarMachineOnlineChange compares incoming socket values against this flag, so only
        // a real change flips the driver state.
        currentCarMachineOnline = SettingsStore.carMachineOnline


        // Sends listen switch "2" for channel 61001 on entry. "2" is the same value the settings
        // popup sends when a toggle is checked.
        mViewModel.setChannelListenSwitch("61001","2")
        mViewModel.getDistributionInfo("51001","")
        mViewModel.getDistributionInfo("71001","")
        mViewModel.getDistributionInfo("61001","")
        ioThread { }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Passes the visibility hint on to the embedded WorkFragment so it tracks this fragment's
        // visibility.
        workFragment?.userVisibleHint = isVisibleToUser
    }

    private var isFirstIn=true
    override fun onResume() {
        super.onResume()

    }
    /**
     * Picks one hint for the banner and stores its kind in hintType, which the banner button
     * dispatches on. The checks run in a fixed order and the first match returns: location off
     * (0), car-machine login (3), battery optimization (2), channel authorization not opened (4),
     * overlay permission (1). For example, with location on, no machine installed, battery
     * optimizations ignored, getOpenSettingFirst true and no overlay grant, the result is hint 1
     * with "去处理". When every check passes, the banner stays hidden.
     */
    private fun setLocServiceStatus(locServiceEnable: Boolean, isMachineShow: Boolean = true) {
        if (locServiceEnable) {
            // Hidden first, so that passing every check below leaves the banner hidden.
            requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.GONE
            if(!mIsInstall_machine){
                requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.GONE

            }else{
                // Hint 3 needs all of these: a persisted PAUSE_ORDER status, no earlier tap on
                // login, the car machine offline, and a caller that did not pass isMachineShow
                // false. The driverOffWork observer passes false.
                if (isCurrentWorkStatus() && !mIsClickCarMachineLogin && !currentCarMachineOnline&& isMachineShow) {
                    //存在部署机允许登陆车机选项
                    hintType=3
                    requireView().findViewById<TextView>(R.id.tv_no_location_value).text =
                        "扫码登车机接单，抢单优先"
                    requireView().findViewById<TextView>(R.id.tv_location_open).text = "登车机"
                    requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility=View.VISIBLE
                    requireView().findViewById<View>(R.id.iv_close).show(true)
                    return
                }else{
                    requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.GONE

                }
            }

            //后台运行授权
            if (!CcPermissions.with(activity).isIgnoringBatteryOptimizations()) {
                hintType=2
                requireView().findViewById<TextView>(R.id.tv_no_location_value).text =
                    "后台运行授权未开启，打开后可以听更多单"
                requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_location_open).text = "去处理"
                requireView().findViewById<View>(R.id.iv_close).show(true)
                return
            } else {
                // Shows hint 4 while the open-setting flag in UserInfoStore is false. Its button
                // opens the channel settings popup.
                if (!UserInfoStore.getOpenSettingFirst()) {
                    hintType=4
                    requireView().findViewById<TextView>(R.id.tv_no_location_value).text =
                        "您有未授权的渠道，授权可抢更多单！"
                    requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_location_open).text = "去授权"
                    requireView().findViewById<View>(R.id.iv_close).show(true)

                    return
                }else{
                    requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.GONE

                }
            }

            //悬浮窗权限
            if (!XXPermissions.isGranted(
                    activity, Manifest.permission.SYSTEM_ALERT_WINDOW
                )
            ) {
                hintType=1
                requireView().findViewById<TextView>(R.id.tv_no_location_value).text =
                    "悬浮窗授权未开启，打开后可以听更多单"
                requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_location_open).text = "去处理"
                requireView().findViewById<View>(R.id.iv_close).show(true)
                return
            }

        } else {
            // With location off, the close icon is hidden, so the driver cannot dismiss this hint.
            // Tapping its button falls to the else branch of the hint dispatch, which opens the
            // system location settings.
            hintType=0
            requireView().findViewById<TextView>(R.id.tv_no_location_value).text =
                "位置信息已关闭，请打开才能继续听单"
            requireView().findViewById<ConstraintLayout>(R.id.clayout_location).visibility= View.VISIBLE
            requireView().findViewById<View>(R.id.iv_close).show(false)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the PermissionsDispatcher-generated helper. That helper calls the
        // @NeedsPermission, @OnPermissionDenied or @OnNeverAskAgain method below.
        onRequestPermissionsResult(requestCode, grantResults)
    }
    /**
     * Bottom settings popup; settingClickShow shows it or toggles it off.
     */
    var pop: BasePopupView? = null

    /**
     * Runs only once both location permissions are granted, reached through the generated
     * getPositionPermissionWithPermissionCheck. It plays the ready audio and opens car selection.
     * A later "change_car_no" post with a real car number is what moves the state to PAUSE_ORDER.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun getPositionPermission() {
        SpeachCcUtil.getInstance().startSpeakFileLocal(
            "audio_work_ready.m4a"
        )
        ActivityHelper.start(ChoiseCarActivity::class.java)
    }

    /**
     * The hint dialog's action runs the permission check again, so the driver is asked again
     * instead of the flow ending on the first denial.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun getPermissionDenied() {
        //拒绝提示
        PermissionSettingDialog.showHint(requireContext(), getString(R.string.dingwei)) {
            it.dismiss()
            getPositionPermissionWithPermissionCheck()
        }
    }

    /**
     * Once the system will no longer show the prompt, this shows a dialog that points to app
     * settings.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun getPermissionNeverAskAgain() {
        PermissionSettingDialog.showSetting(
            requireContext(),
            getString(R.string.dingwei)
        )
    }

    /**
     * Central state change: in-memory field, button label, persisted flags and bus broadcast.
     * GO_WORK and CAR_MACHINE_ONLINE both show the go_work label; PAUSE_ORDER shows pause_order.
     * Any other status leaves the label as it is. Callers syncing from the server pass isSppk
     * false so no audio plays.
     */
    private fun changeDriverStatus(driverStatus: DriverStatus, isSppk: Boolean = true) {
        LogCcUtils.i(TAG, "改变司机状态：" + driverStatus + " -name:" + driverStatus.name)
        currentDriverStatus = driverStatus
        when (driverStatus) {
            DriverStatus.GO_WORK -> {
                requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder).text =
                    requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder).resources.getString(
                        R.string.go_work
                    )

            }
            DriverStatus.PAUSE_ORDER -> {
                val text =
                    requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder)
                //开始接单
                LogCcUtils.i(TAG, "开始接单")

                // The confirm audio needs both conditions: the fragment is past its initial
                // restore and the caller allows sound.
                if (!isFirstIn) {
                    if (isSppk) {
                        SpeachCcUtil.getInstance()
                            .startSpeakFileLocal("audio_work_confirm.m4a")
                    }
                }

                text.text = text.resources.getString(
                    R.string.pause_order
                )
            }
            DriverStatus.CAR_MACHINE_ONLINE -> {
                val text =
                    requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder)

                text.text = text.resources.getString(
                    R.string.go_work
                )
            }
            else -> {}
        }
        // Only PAUSE_ORDER is stored as "2". Every other status, CAR_MACHINE_ONLINE included, is
        // stored as "1".
        SettingsStore.driverStatus =
            if (driverStatus == DriverStatus.PAUSE_ORDER) "2" else
                "1"
        // isCurrentWorkStatus and the next initView read this saved name.
        SettingsStore.currentDriverStatus = currentDriverStatus.name
        // Lets other screens follow the state. Posted on every call, even when the status did not
        // change.
        LiveEventBus.get("update_driver_status", DriverStatus::class.java).post(driverStatus)
    }

    private fun initWidgets() {

        initBottomSettingsView()
        // When the guide popup is showing, the tap only closes it. The state machine runs only on
        // a later tap.
        requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder).setOnClickListener {
            if (asCustom != null && asCustom?.isShow == true) {
                asCustom?.dismiss()
            } else {
                btnClick()
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Hides the banner only until the next setLocServiceStatus call decides again.
            requireView().findViewById<View>(R.id.clayout_location).show(false)
        }
        requireView().findViewById<TextView>(R.id.tv_location_open)
            .setOnClickListener {
                // The values match those set by setLocServiceStatus: 1 overlay, 2 background run,
                // 3 car-machine login, 4 channel settings. Anything else, including 0, opens the
                // location settings.
                when (hintType) {
                    1 -> {
                        //悬浮窗提示框
                        permissionStrategy.floatHintDialog(false,object :
                            FloatStrategyUntils.IAgreementState {
                            override fun onAccept(flag: Boolean) {
                                UserInfoStore.setWorkFloatSwitch(flag)
                            }

                        })
                    }
                    2 -> {
                        //后台运行权限
                        permissionStrategy.backgroundPermisson(false) {}
                    }
                    3 -> {
                        (requireActivity() as? MainActivity)?.scanPerformClick()
                        // Once set, this flag keeps hint 3 from coming back for the life of this
                        // fragment instance.
                        mIsClickCarMachineLogin = true
                    }
                    4 -> {
                        // 去授权
                        if (asCustom != null && asCustom?.isShow == true) {
                            asCustom?.dismiss()
                        } else {
                            settingClickShow()
                        }
                    }
                    else -> {
                        //开启定位
                        var intent = Intent()
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }
            }
    }

    private fun btnLongClick() {
        // Only the START_ORDER state goes off work here; any other state does nothing.
        if (currentDriverStatus == DriverStatus.START_ORDER)
            mViewModel.offWork()
    }

    /**
     * Next step by state. GO_WORK asks for location permission and then car selection. PAUSE_ORDER
     * asks to confirm going off work. CAR_MACHINE_ONLINE only shows a blocking notice. START_ORDER
     * returns to PAUSE_ORDER.
     */
    private fun btnClick() {
        LogCcUtils.i(TAG, "司机现状-currentDriverStatus:" + currentDriverStatus)

        when (currentDriverStatus) {
            DriverStatus.GO_WORK -> {
                // 开始上班
                showRequestPermissionDialog()
            }
            DriverStatus.PAUSE_ORDER -> {
                // Whole minutes since the work start time that the change_car_no observer saved;
                // integer division rounds down. For example, 299,999 ms gives 4 and shows the
                // short-shift dialog, while 300,000 ms gives 5 and shows the plain confirm.
                val minutes = ((Date().time - UserInfoStore.getWorkStartTime()) / (60 * 1000)).toInt()
                LogCcUtils.i("minutes:" + minutes)
                //结束接单。空闲
                if (minutes < 5) {
                    minuteslessThan5quite()
                } else {
                    quite()
                }

            }
            DriverStatus.CAR_MACHINE_ONLINE -> {
                shwoCarOnlinDialog()
            }
            DriverStatus.START_ORDER -> {
                //接单时：改变司机状态
                changeDriverStatus(DriverStatus.PAUSE_ORDER)
            }
            else -> {}
        }
    }

    /**
     * Here the cancel button ("依旧收班") is the one that ends work, and confirm keeps the driver
     * working. The local state becomes GO_WORK before offWork is sent. The driverOffWork observer
     * depends on this, since it runs its cleanup only while the state is GO_WORK.
     */
    private fun minuteslessThan5quite() {
        MessageGoWorkDialog.Builder(requireActivity())
            .setContent("您出车不足5分钟 \n可在后台听单，订单正在路上...")
            .setCancelText("依旧收班")
            .setConfirmText("继续接单")
            .setCancelClickListener { dialog, view ->
                dialog?.dismiss()
                changeDriverStatus(DriverStatus.GO_WORK)
                mViewModel.offWork()
                workFragment?.cleangrabASingleInfo()
                workFragment?.rvShowStatus()
            }
            .setConfirmClickListener { dialog, view ->
                dialog?.dismiss()

            }.show()
    }

    /**
     * Same off-work steps as the short-shift dialog, but triggered by the confirm button.
     */
    private fun quite() {
        MessageDialog.Builder(requireActivity())
            .setContent("确定收班吗?")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setCancelClickListener { dialog, view ->
                dialog?.dismiss()


            }
            .setConfirmClickListener { dialog, view ->
                dialog?.dismiss()
                changeDriverStatus(DriverStatus.GO_WORK)
                mViewModel.offWork()
                workFragment?.cleangrabASingleInfo()
                workFragment?.rvShowStatus()
            }.show()
    }

    /**
     * Shows the privacy explanation only when a location permission is missing. Otherwise the
     * generated check runs straight away and goes to getPositionPermission.
     */
    private fun showRequestPermissionDialog() {
        if (!PermissionUtils.hasSelfPermissions(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            MessageDialog.Builder(requireActivity())
                .setContent(getString(R.string.privacy_location_permission))
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelClickListener { dialog, view ->
                    dialog?.dismiss()
                }
                .setConfirmClickListener { dialog, view ->
                   dialog?.dismiss()
                   getPositionPermissionWithPermissionCheck()

                }.show()
        } else {
            getPositionPermissionWithPermissionCheck()
        }
    }

    //开启自动抢单提示
    private fun autoRobDialog() {
        // Records the current update time under AUTO_UPDATE_TIME before the dialog appears,
        // whatever the driver then chooses.
        DataHelper.setStringSF(
            CommonUtils.getPublicApplication(),
            "AUTO_UPDATE_TIME",TimeFormatUtils.getCurrentUpdateTime()
        )
        AutoRobDialog.Builder(requireActivity())
            .setTitle("开启自动抢单")
            .setContent("附近司机较多，可开启自动抢单，最快速度抢到订单")
            .setCancelText("不开启")
            .setCancelable(false)
            .setConfirmText("开启")
            .setCancelClickListener { dialog, view ->
                dialog?.dismiss()
            }
            .setConfirmClickListener { dialog, view ->
                dialog?.dismiss()
                // Confirming simulates a tap on the auto toggle of the status view, so the
                // toggle's own click handling turns the feature on.
                requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).getAutoOnoffView().performClick()
            }.show()
    }

    //车机版在线
    private fun shwoCarOnlinDialog() {
        // Informational only; closing it does not change the driver state.
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .showSingleButton(true)
            .setSingleConfirmText("确定")
            .setContent("车机版武汉TAXI已经上班，不能重复上班！")
            .setSingleConfirmBg(R.drawable.shape_blue_bg_radius_5)
            .setSingleConfirmClickListener { dialog, view ->
                dialog?.dismiss()
            }.show()
    }

    /**
     * Created on first use from the host activity; the hint 1 and hint 2 handlers use it.
     */
    private val permissionStrategy: PermissionStrategy by lazy {  PermissionStrategy.with(activity) }

    private fun initBottomSettingsView() {
        requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrderSettings)
            .setOnClickListener {
                if (asCustom != null && asCustom?.isShow == true) {
                    asCustom?.dismiss()
                } else {
                    settingClickShow()
                }
            }
    }

    //聚合接单引导弹窗
    private fun fuseShow() {
        // Does nothing while a guide popup is showing or when the poly bean's guide title is null
        // or empty. The popup is destroyed on dismiss.
        val url = UserInfoStore.getPolyBean().getGuideTitle()
        if (asCustom != null && asCustom!!.isShow) return
        if (url.isNullOrEmpty()) {
            return
        }
        val view = FuseOrderPopupView(requireContext(), url)
        asCustom = XPopup.Builder(requireContext())
            .atView(requireView().findViewById(R.id.ablFmHome))
            .dismissOnTouchOutside(true)
            .popupPosition(PopupPosition.Top)
            .isDestroyOnDismiss(true)
            .isClickThrough(true)
            .asCustom(view)
        // Every dismissal detaches the popup view, so closing it any way leads to
        // requestPolyAuthor.
        asCustom?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View?) {

            }

            override fun onViewDetachedFromWindow(v: View?) {
                requestPolyAuthor()
            }


        })
        asCustom?.show()
        view.setCloseClick {
            view.dismiss()
            requestPolyAuthor()
        }
    }

    /**
     * Marks the poly guide as seen, then opens the non-forced poly dialog. When that dialog
     * closes, its alwaysDismiss goes on to the non-forced meituan dialog.
     */
    private fun requestPolyAuthor() {
        LogCcUtils.i("20220511", "请求聚合授权")
        SettingsStore.guidePolyFrist = true
        workFraPolyAuthor()
    }

    /**
     * A second tap while the popup is showing closes it and clears pop. Otherwise a new
     * BottomSettingsView is built. Types 1–4 and 11/22 only play audio. Types 33, 44, 55 and 66
     * send listen switches for codes 1001, 51001, 61001 and 71001.
     */
    private fun settingClickShow() {

        if (pop != null) {
            if (pop!!.isShow) {
                pop!!.dismiss()
                pop = null
                return
            }
        }
        val listener: BottomSettingsView.RbsettingsListener =  object :  BottomSettingsView.RbsettingsListener {
            override fun onClickType(type: Int, checked: Boolean) {
                when (type) {
                    1 -> speachManager?.startSpeakLocal("audio_bottom_accept_1.m4a", true)
                    2 -> speachManager?.startSpeakLocal("audio_bottom_accept_2.m4a", true)
                    3 -> speachManager?.startSpeakLocal("audio_bottom_accept_3.m4a", true)
                    4 -> speachManager?.startSpeakLocal("audio_bottom_accept_all.m4a", true)
                    11 -> speachManager?.startSpeakLocal("audio_bottom_yybb_open.m4a", false)
                    22 -> speachManager?.startSpeakLocal("audio_bottom_yybb_close.m4a", false)
                    33 -> {
                        // Shows the forced authorization dialog when the channel was never opened
                        // and either its switch is "0" or the driver is turning it on. Otherwise
                        // the choice is saved and sent as "2" for on or "1" for off.
                        if (SettingsStore.meituanChannelSwitch == "0" && !SettingsStore.meituanChannelOpened ||
                            (!SettingsStore.meituanChannelOpened && checked)
                        ) {
                            workFraMeituanAuthor(true)
                        } else {
                            meituanCheck = checked
                            mViewModel.setChannelListenSwitch("1001", if (!checked) "1" else "2")
                        }
                    }
                    44 -> {
                        // Example: polyChannelSwitch "1", polyChannelOpened false and checked true
                        // open the forced dialog. With polyChannelOpened true and checked false,
                        // polyCheck becomes false and 51001 is sent "1".
                        if (SettingsStore.polyChannelSwitch == "0" && !SettingsStore.polyChannelOpened ||
                            (!SettingsStore.polyChannelOpened && checked)
                        ) {
                            workFraPolyAuthor(true)
                        } else {
                            polyCheck = checked
                            mViewModel.setChannelListenSwitch("51001", if (!checked) "1" else "2")
                        }
                    }
                    55 -> {
                        if (SettingsStore.immeDiscountSwitch == "0" && !SettingsStore.immeDiscountOpened ||
                            (!SettingsStore.immeDiscountOpened && checked)
                        ) {
                            workFraImmeAuthor(true)
                        } else {
                            immeCheck = checked
                            mViewModel.setChannelListenSwitch("61001", if (!checked) "1" else "2")
                        }

                    }
                    66 -> {
                        if (SettingsStore.superDiscountSwitch == "0" && !SettingsStore.superDiscountOpened ||
                            (!SettingsStore.superDiscountOpened && checked)
                        ) {
                            workFraSuperAuthor(true)
                        } else {
                            superCheck = checked
                            mViewModel.setChannelListenSwitch("71001", if (!checked) "1" else "2")
                        }

                    }
                }
            }

        }
        // A new view is built for each showing. The field always points to the latest one, which
        // the dialog callbacks and the set*ChannelSwitch observers update.
        bottomSettingsView = BottomSettingsView(requireContext(),listener )

        pop = XPopup.Builder(requireContext())
            .atView(view?.findViewById(R.id.ablFmHome))
            .popupPosition(PopupPosition.Top)
            .isClickThrough(true)
            .asCustom(bottomSettingsView?.setSwichMeituan())
        pop?.show()
    }

    /**
     * The WorkFragment dialog decides the result. Button one leaves the popup switch unchecked and
     * button two checks it. If workFragment is null, nothing happens.
     */
    private fun workFraMeituanAuthor(isForce: Boolean = false) {
        LogCcUtils.i("20220511", "请求美团授权框-是否强制：$isForce")
        workFragment?.meituanAuthorization(object : BaseDialog.onTowClickListener {
            override fun onOneClick() {
                meituanCheck = false
                bottomSettingsView?.setSwichPopsettingMeituan(meituanCheck)
            }

            override fun onTwoClick() {
                meituanCheck = true
                bottomSettingsView?.setSwichPopsettingMeituan(meituanCheck)
            }

        }, isForce)
    }

    /**
     * Same pattern as the meituan request. When not forced, closing this dialog goes on to the
     * meituan authorization, so the two are shown one after the other.
     */
    private fun workFraPolyAuthor(isForce: Boolean = false, scanDetails: Boolean = false) {
        LogCcUtils.i("20220511", "请求聚合授权框-是否强制：$isForce")
        workFragment?.polyAuthorization(isForce, object : BaseDialog.onTowClickListener {
            override fun onOneClick() {
                polyCheck = false
                bottomSettingsView?.setSwichPopsettingPoly(polyCheck)
            }

            override fun onTwoClick() {
                polyCheck = true
                bottomSettingsView?.setSwichPopsettingPoly(polyCheck)
            }

            override fun alwaysDismiss() {
                super.alwaysDismiss()
                if (!isForce) {
                    workFraMeituanAuthor()
                }
            }
        }, scanDetails)
    }

    /**
     * Super-discount version of the same flow. It updates superCheck and the popup's super switch
     * but chains no further dialog.
     */
    private fun workFraSuperAuthor(isForce: Boolean = false, scanDetails: Boolean = false) {
        LogCcUtils.i("20220511", "请求聚合授权框-是否强制：$isForce")
        workFragment?.superAuthorization(isForce, object : BaseDialog.onTowClickListener {
            override fun onOneClick() {
                superCheck = false
                bottomSettingsView?.setSwitchPopSettingSuper(superCheck)
            }

            override fun onTwoClick() {
                superCheck = true
                bottomSettingsView?.setSwitchPopSettingSuper(superCheck)
            }

            override fun alwaysDismiss() {
                super.alwaysDismiss()
            }
        }, scanDetails)
    }

    /**
     * Immediate-discount version. It updates immeCheck and the popup's immediate switch and chains
     * nothing on dismiss.
     */
    private fun workFraImmeAuthor(isForce: Boolean = false, scanDetails: Boolean = false) {
        LogCcUtils.i("20220511", "请求聚合授权框-是否强制：$isForce")
        workFragment?.immeAuthorization(isForce, object : BaseDialog.onTowClickListener {
            override fun onOneClick() {
                immeCheck = false
                bottomSettingsView?.setSwitchPopSettingImmediately(immeCheck)
            }

            override fun onTwoClick() {
                immeCheck = true
                bottomSettingsView?.setSwitchPopSettingImmediately(immeCheck)
            }

            override fun alwaysDismiss() {
                super.alwaysDismiss()
            }
        }, scanDetails)
    }

    private fun initLeftSettingsFragment() {
        // A new WorkFragment is added into flFgHome through the activity's fragment manager, not
        // the child manager, and commitAllowingStateLoss is used. Each call adds one more
        // instance.
        workFragment = WorkFragment.getInstance()!!

        requireActivity().supportFragmentManager.beginTransaction().add(R.id.flFgHome, workFragment!!)
            .commitAllowingStateLoss()
    }

    fun getDriverWorkStatus() {
        // Callers from outside may run before the ViewModel exists; in that case the call is
        // skipped.
        if (isViewModelInitialised)
            mViewModel.getDriverWorkStatus()
    }

    fun setCarNumberShow() {
        if (workFragment != null)
            workFragment!!.setCarNumberShow()
    }

    override fun observe() {
        super.observe()
        // These three observers use observeForever, so they are not tied to the view lifecycle
        // like the observers further down.
        mViewModel.getPolyChannelSwitch.observeForever {
            if (it == null) {
                return@observeForever
            }
            // Saves the raw switch value. "2" also marks the channel as opened; nothing here sets
            // opened back to false. "-1" turns off the CheckCiticOpenMerchant flag and any other
            // value turns it on. The three observers write that same flag, so the last reply to
            // arrive decides it.
            it.switchStatus?.let {
                SettingsStore.polyChannelSwitch = it
                if (it == "2") {
                    SettingsStore.polyChannelOpened = true
                }
                if (it == "-1") {
                    UserInfoStore.setCheckCiticOpenMerchant(false)
                } else {
                    UserInfoStore.setCheckCiticOpenMerchant(true)
                }
                CcLog.i(TAG,"获取聚合状态" + it)
            }
        }


        mViewModel.getSuperDiscountSwitch.observeForever {
            if (it == null) {
                return@observeForever
            }
            it.switchStatus?.let {
                SettingsStore.superDiscountSwitch = it
                if (it == "2") {
                    SettingsStore.superDiscountOpened = true
                }
                if (it == "-1") {
                    UserInfoStore.setCheckCiticOpenMerchant(false)
                } else {
                    UserInfoStore.setCheckCiticOpenMerchant(true)
                }
                CcLog.i(TAG,"获取超惠状态" + it)
            }
        }

        mViewModel.getImmeDiscountSwitch.observeForever {
            if (it == null) {
                return@observeForever
            }
            it.switchStatus?.let {
                SettingsStore.immeDiscountSwitch = it
                if (it == "2") {
                    SettingsStore.immeDiscountOpened = true
                }
                if (it == "-1") {
                    UserInfoStore.setCheckCiticOpenMerchant(false)
                } else {
                    UserInfoStore.setCheckCiticOpenMerchant(true)
                }
                CcLog.i(TAG,"获取立减状态" + it)
            }
        }

        mViewModel.setMeituanChannelSwitch.observe(viewLifecycleOwner) {

            // Saves "2" or "1" from the ViewModel's flag, then shows the driver's last choice
            // (meituanCheck) in the popup.
            if (mViewModel.meituanSwitch) {
                SettingsStore.meituanChannelSwitch = "2"
            } else {
                SettingsStore.meituanChannelSwitch = "1"
            }
            bottomSettingsView?.setSwichPopsettingMeituan(meituanCheck)
        }
        mViewModel.setPolyChannelSwitch.observe(viewLifecycleOwner) {

            if (mViewModel.polySwitch) {
                SettingsStore.polyChannelSwitch = "2"
            } else {
                SettingsStore.polyChannelSwitch = "1"
            }
            bottomSettingsView?.setSwichPopsettingPoly(polyCheck)
        }
        mViewModel.setSuperDiscountSwitch.observe(viewLifecycleOwner) {

            if (mViewModel.superSwitch) {
                SettingsStore.superDiscountSwitch = "2"
            } else {
                SettingsStore.superDiscountSwitch = "1"
            }
            bottomSettingsView?.setSwitchPopSettingSuper(superCheck)
        }
        mViewModel.setImmeDiscountSwitch.observe(viewLifecycleOwner) {

            if (mViewModel.immeSwitch) {
                SettingsStore.immeDiscountSwitch = "2"
            } else {
                SettingsStore.immeDiscountSwitch = "1"
            }
            bottomSettingsView?.setSwitchPopSettingImmediately(immeCheck)
        }
        // Saves the distribution info, then fetches that channel's listen switch. Each of the
        // three info results triggers the switch fetch for its own code.
        mViewModel.getDistributionInfoBean.observe(viewLifecycleOwner) {
            UserInfoStore.setPolyBean(it)
            mViewModel.getChannelListenSwitch("51001")
        }
        mViewModel.getSuperDiscountDistributionInfoBean.observe(viewLifecycleOwner) {
            UserInfoStore.setSuperDiscountBean(it)
            mViewModel.getChannelListenSwitch("71001")
        }
        mViewModel.getImmediatelyDistributionInfoBean.observe(viewLifecycleOwner) {
            UserInfoStore.setImmediatelyDiscountBean(it)
            mViewModel.getChannelListenSwitch("61001")
        }
        mViewModel.driverWork.observe(viewLifecycleOwner) {
            Log.i(
                TAG,
                "服务器返回: $it  车牌号 ${UserInfoStore.getShowCarNo()} 当前上班状态：${SettingsStore.currentDriverStatus}"
            )
            // "1" syncs both this fragment and the child view to PAUSE_ORDER without audio and
            // restores the auto-grab state. "2", or "-1" while CAR_MACHINE_ONLINE is saved,
            // updates only the child view. Any other reply resets to GO_WORK. For example, "-1"
            // with PAUSE_ORDER saved gives GO_WORK.
            if (it == "1") {
                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)
                    ?.changeDriverStatus(DriverStatus.PAUSE_ORDER)
                changeDriverStatus(DriverStatus.PAUSE_ORDER, false)
                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)
                    ?.changeAutoStatus( UserInfoStore.getAutoQiang() )
            } else if (it == "2") {
                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)
                    ?.changeDriverStatus(DriverStatus.CAR_MACHINE_ONLINE)
            } else if (it == "-1" && SettingsStore.currentDriverStatus == DriverStatus.CAR_MACHINE_ONLINE.name) {

                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)
                    ?.changeDriverStatus(DriverStatus.CAR_MACHINE_ONLINE)
            } else {
                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)
                    ?.changeDriverStatus(DriverStatus.GO_WORK)
                changeDriverStatus(DriverStatus.GO_WORK, false)
                workFragment?.view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoShow(false)
            }
        }
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            requireView().findViewById<BaseLoadingView>(R.id.loadingFmWork).setStatus(
                if (it)
                    LoadingStatus.LOADING
                else
                    LoadingStatus.COMPLETED
            )
        }
        mViewModel.driverOffWork.observe(viewLifecycleOwner) {
            // Cleanup runs only on success while the state is already GO_WORK, which the off-work
            // dialogs set before calling offWork. Any other result shows the failure toast.
            if (it && currentDriverStatus == DriverStatus.GO_WORK) {
                (requireActivity() as? MainActivity)?.hasShowSmartCodeButton(false)
                // Posting "-1" clears the car number for listeners. This fragment's own
                // change_car_no observer ignores "-1", so the state does not jump back to
                // PAUSE_ORDER.
                LiveEventBus.get("change_car_no", ChoiseCarSuccessBean::class.java).post(ChoiseCarSuccessBean("-1"))
                changeDriverStatus(DriverStatus.GO_WORK)
                requireView().findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoShow(false)
                requireView().findViewById<HomeStatusView>(R.id.hsvFmWork)?.autoHeadOpen(false)
                // Recomputes the banner with isMachineShow false, so the car-machine login hint is
                // not offered right after going off work.
                setLocServiceStatus(LocationHelper.isLocServiceEnable(activity), false)
                SpeachCcUtil.getInstance()
                    .startSpeakFileLocal("audio_work_off.m4a")
            } else {
                showToast("下班失败，请重试")
            }
        }
        LiveEventBus.get("change_car_no", ChoiseCarSuccessBean::class.java).observe(this) {
            // A real car number starts work. The start time saved here feeds the five-minute check
            // in btnClick. Blank and "-1" are skipped.
            if (it.carNo.isNotBlank() && it.carNo != "-1") {
                UserInfoStore.setWorkStartTime(Date().time)
                //改变司机状态
                changeDriverStatus(DriverStatus.PAUSE_ORDER)
                // The auto-grab prompt needs TaxiUtil to allow it and BaseApplication.mIsLimit to
                // be false.
                if (TaxiUtil.get()!!.isAutoQiangShow()) {
                    if (!BaseApplication.mIsLimit)
                        autoRobDialog()
                }
            }
        }
        LiveEventBus.get("rechoise_car", Boolean::class.java).observe(this) {
            // Resets to GO_WORK and posts an empty car number, which the change_car_no observer
            // ignores because it is blank. Then the stored car number is cleared.
            changeDriverStatus(DriverStatus.GO_WORK)
            LiveEventBus.get("change_car_no", ChoiseCarSuccessBean::class.java).post(ChoiseCarSuccessBean(""))
            UserInfoStore.setCarNo("")
        }
        LiveEventBus.get("auth_status", Int::class.javaObjectType).observe(this) {
            // The main order button is enabled only while the posted auth status is 2.
            requireView().findViewById<MaterialButton>(R.id.btnFmHomeOrder).isEnabled = it == 2
        }
        LiveEventBus.get("is_forground", Boolean::class.java).observe(this) {
            LogUtils.i("jsc_HomeFragment  HomeFragment前后台切换 $it ")
            if (it) {
                // Coming back to the foreground fetches the work status again; the driverWork
                // observer applies the reply.
                mViewModel.getDriverWorkStatus()
            }
        }
        // Each of these bus events opens its channel dialog without forcing. The three typed
        // dialogs also pass scanDetails true.
        LiveEventBus.get("IS_POLY_DIALOG", Boolean::class.java).observe(this) {
            requestPolyAuthor()
        }
        LiveEventBus.get("SHOW_SUPER_DISCOUNT_DIALOG", Boolean::class.java).observe(this) {
            workFraSuperAuthor(scanDetails = true)
        }
        LiveEventBus.get("SHOW_IMME_DISCOUNT_DIALOG", Boolean::class.java).observe(this) {
            workFraImmeAuthor(scanDetails = true)
        }
        LiveEventBus.get("SHOW_POLY_CHANNEL_DIALOG", Boolean::class.java).observe(this) {
            workFraPolyAuthor(scanDetails = true)
        }
        // 悬浮窗更新权限
        LiveEventBus.get("UPDATE_ORDER_AUTHORITY_TIPS", Boolean::class.java).observe(this) {
            // Recomputes the banner so that a changed permission grant updates or clears the hint.
            setLocServiceStatus(LocationHelper.isLocServiceEnable(activity))
        }
        LiveEventBus.get("IS_INSTALL_MACHINE", Boolean::class.java).observe(this){
            // Hint 3 can appear only while this flag is true, so the banner is recomputed right
            // away.
            mIsInstall_machine = it
            setLocServiceStatus(LocationHelper.isLocServiceEnable(activity))
        }
        // Bound to this fragment's lifecycle; when BIND_CITIC_CARD posts true, all three channel
        // switch states are fetched again.
        LiveEventBus.get("BIND_CITIC_CARD", Boolean::class.java).observe(this){
            if(it){
                mViewModel.getChannelListenSwitch("51001")
                mViewModel.getChannelListenSwitch("71001")
                mViewModel.getChannelListenSwitch("61001")

            }

        }
    }

    fun isWorkState(): Boolean {
        // True for PAUSE_ORDER, START_ORDER and any other status besides GO_WORK and
        // CAR_MACHINE_ONLINE.
        return currentDriverStatus != DriverStatus.GO_WORK && currentDriverStatus != DriverStatus.CAR_MACHINE_ONLINE
    }

    private var currentCarMachineOnline = false
    /**
     * Kind of hint currently shown in the banner, written by setLocServiceStatus and read by the
     * banner button. It starts at 0.
     */
    private var hintType = 0
    private var mIsClickCarMachineLogin = false
    var mLocationLifeUtils: LocationLifeUtils? = null
    private var mIsInstall_machine = false
    /**
     * Socket callback. A change in the online flag is broadcast, switches the state to
     * CAR_MACHINE_ONLINE or GO_WORK, and recomputes the banner. For example, false to true posts
     * true and sets CAR_MACHINE_ONLINE. The buttons are refreshed even when nothing changed.
     */
    override fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {
        if (isOnline != currentCarMachineOnline) {
            currentCarMachineOnline = isOnline
            LiveEventBus.get("car_mechine_onlin_notice", Boolean::class.java).post(currentCarMachineOnline)
            changeDriverStatus(if (currentCarMachineOnline) DriverStatus.CAR_MACHINE_ONLINE else DriverStatus.GO_WORK)
            setLocServiceStatus(LocationHelper.isLocServiceEnable(activity))

        }

        changeStatusUI(currentCarMachineOnline)
    }

    /**
     * Online shows only the car-machine panel; offline shows the order and settings buttons. Uses
     * view?, so nothing happens when the view is absent.
     */
    fun changeStatusUI(isOnline: Boolean) {
        LogCcUtils.i("车机UI：$isOnline")
        if (isOnline) {
            view?.findViewById<MaterialButton>(R.id.btnFmHomeOrderSettings)?.visibility = View.GONE
            view?.findViewById<MaterialButton>(R.id.btnFmHomeOrder)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.btnFmHomeOrderOnline)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<MaterialButton>(R.id.btnFmHomeOrderSettings)?.visibility = View.VISIBLE
            view?.findViewById<MaterialButton>(R.id.btnFmHomeOrder)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.btnFmHomeOrderOnline)?.visibility = View.GONE
        }
    }

    fun isCurrentWorkStatus(): Boolean {
        // Reads the persisted name, not the field. Both are written together in
        // changeDriverStatus. Only PAUSE_ORDER returns true, so START_ORDER gives false.
        return SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name
    }

    private var bottomNavigationViewAnimtor: ViewPropertyAnimator? = null

    private var topViewAnimtor: ViewPropertyAnimator? = null

    /**
     * Reverses the setup: it removes the lifecycle observer, unregisters from NettyClient,
     * releases speech and cancels animations. It resets isFirstIn so the next restore is silent,
     * and drops the view and child references.
     */
    override fun release() {

        activity?.lifecycle
            ?.removeObserver(mLocationLifeUtils!!)
        isFirstIn=true
        NettyClient.getInstance().unRegisterDecoderObserve(this)
        speachManager?.release()
        topViewAnimtor?.cancel()
        topViewAnimtor = null
        bottomNavigationViewAnimtor?.cancel()
        requireView().findViewById<AppBarLayout>(R.id.ablFmHome).clearAnimation()
        bottomNavigationViewAnimtor = null

        bottomSettingsView = null
        workFragment = null
        super.release()
    }
    override fun viewModelClass(): Class<MainViewModel> {
        //返回ViewModel类
        return MainViewModel::class.java
    }
}
