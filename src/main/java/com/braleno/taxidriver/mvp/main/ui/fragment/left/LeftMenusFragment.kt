/*
 * Builds the driver's left slide-out menu: a header with name, phone, card number and portrait, a
 * night-mode checkbox, a privacy link, a list of menu entries and an ad banner. Menu data comes
 * from MainViewModel in initView, and the banner's items arrive later through leftAdBannerConfig
 * after lazyLoadData asks for them. Event-bus messages refresh the header, and clicks on list rows
 * are dispatched by their type code. The empty-run entry goes through PermissionsDispatcher, so
 * location access is checked before its screen opens. Logout is confirmed in a dialog and
 * completed when the ViewModel reports it.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.left

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.constant.CommonConstant
import com.braleno.common.ext.GSON
import com.braleno.common.ext.starName
import com.braleno.common.ext.starPhone
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.CommUtils
import com.braleno.common.utils.isNightMode
import com.braleno.common.utils.setNightMode
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.common.utils.PackageUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog
import com.braleno.taxidriver.model.adapter.LeftMenusAdapter
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.braleno.taxidriver.model.bean.LeftMenusBean
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.braleno.taxidriver.mvp.emptycar.EmptyCarNewActivity
import com.braleno.taxidriver.mvp.information.ContactAdministratorActivity
import com.braleno.taxidriver.mvp.information.MyInformationActivity
import com.braleno.taxidriver.mvp.information.SettingInfoActivity
import com.braleno.taxidriver.mvp.main.ui.activity.BindAlipayActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.braleno.taxidriver.mvp.thermal.ThermalMapActivity
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.WalletNewActivity
import com.braleno.taxidriver.mvp.web.H5JumpHelper
import com.braleno.taxidriver.utils.GlideLoad
import com.youth.banner.Banner

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * 左侧侧滑部分
 */
@RuntimePermissions
class LeftMenusFragment : BaseVMFragment<MainViewModel>(), OnItemClickListener {
    override fun layoutRes(): Int {
        return R.layout.fragment_left_menus
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    companion object {

        /**
         * Created once, when the companion is first loaded; getInstance hands back this same
         * object on every call, so all callers share one fragment and its fields.
         */
        private val INSTANCE: LeftMenusFragment = LeftMenusFragment()

        fun getInstance(): LeftMenusFragment {
            return INSTANCE
        }
    }

    /**
     * Filled in initView before initWidgets runs; initRecyclerView reads it, and reading it
     * earlier would throw because it is lateinit.
     */
    private lateinit var mainLeftMenusData: MutableList<LeftMenusBean>
    private var adBeanList: MutableList<NineBean> = mutableListOf()
    /**
     * Created on first use around adBeanList; later banner data replaces its items through
     * setDatas instead of building a new adapter.
     */
    private val adBannerAdapter by lazy { ServiceBannerAdapter(adBeanList) }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Asks for banner config with the arguments 3 and "navigation_banner"; the result comes
        // back through leftAdBannerConfig, which is observed in observe().
        getMViewModel().getConfigNine(3, "navigation_banner")
    }

    override fun initView() {
        // Must come before initWidgets, which builds the list adapter from this data.
        mainLeftMenusData = getMViewModel().mainLeftMenusData()
        initWidgets()
        requireView().findViewById<Banner<NineBean, ServiceBannerAdapter>>(R.id.banner_ad).setAdapter(adBannerAdapter)
    }

    override fun initData() {
        super.initData()
        // The Boolean payload is ignored; any post to this key re-reads the stored auth info into
        // the header.
        LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean::class.javaObjectType).observe(this) {
            pageDataContent()
        }
    }

    private fun initWidgets() {
        // Starts the box in the current night-mode state so it matches what is on screen.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).isChecked = isNightMode(requireContext())
        requireView().findViewById<AppCompatCheckBox>(R.id.cbFmLeft).setOnClickListener { view ->
            view as AppCompatCheckBox
            // By the time the click listener runs, the box has already toggled, so isChecked is
            // the new choice; it is applied now and saved to SettingsStore.
            view.isChecked.let {
                setNightMode(it)
                SettingsStore.setNightMode(it)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llFmLeft).setOnClickListener { view ->
            goAgreement()
        }

        requireView().findViewById<ConstraintLayout>(R.id.clayout_head).setOnClickListener {
            MyInformationActivity.startActivity(activity, "")
        }
        pageDataContent()
        initRecyclerView()
    }

    private fun pageDataContent() {
        requireView().findViewById<TextView>(R.id.tvFmLeftVersion).text = "版本:${PackageUtils.getVersionName(BaseApplication.instance)}"
        // Requires AuthInfoStore.authInfo to be set when this runs; each !! throws
        // NullPointerException if it is null.
        requireView().findViewById<TextView>(R.id.ivFmLeftName).text = AuthInfoStore.authInfo!!.driver_info.name.starName()
        requireView().findViewById<TextView>(R.id.ivFmLeftPhone).text = "电话:" + AuthInfoStore.authInfo!!.driver_info.phone.starPhone()
        requireView().findViewById<TextView>(R.id.ivFmLeftServiceNo).text = "监督卡号:" + AuthInfoStore.authInfo!!.base_driver_situation.valid_card

        // A null or empty URL falls back to default_head_url.
        if (!AuthInfoStore.authInfo?.driver_info?.driver_head_portrait_url.isNullOrEmpty()) {
            GlideLoad.loadHeadImage(requireView().findViewById<ImageView>(R.id.ivFmLeftHeader), AuthInfoStore.authInfo?.driver_info?.driver_head_portrait_url)
        } else {
            GlideLoad.loadHeadImage(requireView().findViewById<ImageView>(R.id.ivFmLeftHeader), AuthInfoStore.authInfo?.driver_info?.default_head_url)
        }
    }

    private fun initRecyclerView() {
        // The adapter wraps the list from the ViewModel; row clicks come back to onItemClick on
        // this fragment.
        val madeFeesAdapter = LeftMenusAdapter(mainLeftMenusData)
        val mRecyclerView: RecyclerView = requireView().findViewById(R.id.rvFmLeft)
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = madeFeesAdapter
        madeFeesAdapter.setOnItemClickListener(this)
    }

    /**
     * 跳转隐私协议
     */
    private fun goAgreement() {
        H5JumpHelper.goPrivacyAgreement(activity)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks from LeftMenusAdapter are handled; getItem supplies the LeftMenusBean at
        // that row.
        if (adapter is LeftMenusAdapter) {
            handlerItemClick(adapter.getItem(position))
        }
    }

    /**
     * 跳转来回空跑
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun startEmptyCarActivity() {
        // PermissionsDispatcher lets this run, through the generated
        // startEmptyCarActivityWithPermissionCheck, only once both location permissions are
        // granted.
        ActivityHelper.start(EmptyCarNewActivity::class.java)
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showRationaleAll(request: PermissionRequest?) {
        // Called when the system says a rationale should be shown before location access is
        // requested again.
        showRationaleDialog(R.string.permissions_rationale, request)
    }

    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest?) {
        // The dialog cannot be dismissed by back or an outside touch, so the user must choose:
        // confirm calls proceed to re-issue the request, and cancel hands control to the denied
        // callback.
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.queding) { dialog, which -> request?.proceed() }
            .setNegativeButton(R.string.quxiao) { dialog, which -> request?.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    /**
     * 权限申请结果回调，交由 PermissionsDispatcher 处理
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Lets the base class see the result first; then the generated two-argument overload
        // matches the request code and calls the granted, denied or never-ask method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 跳转选车页面
     */
    fun getPositionPermission() {
        // Opens the car selection screen directly; no permission check happens here.
        ActivityHelper.start(ChoiseCarActivity::class.java)
    }

    /**
     * 权限不被授予
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
    fun getPermissionDenied() {
        // On confirm, the dialog closes and the permission check runs again, so each further
        // denial leads back to this hint unless the system stops asking.
        PermissionSettingDialog.showHint(requireContext(), getString(R.string.dingwei)) { dialog ->
            dialog.dismiss()
            //权限不被授予
            this@LeftMenusFragment.startEmptyCarActivityWithPermissionCheck()
        }
    }

    /**
     * 用户点击 "拒绝" 和 "不再询问" , 且之前没有申请过权限时 是不会触发动态权限申请框的, 直接调用此方法
     */

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
    fun getPermissionNeverAskAgain() {
        //用户勾选了“永不提示”，手动引导去设置页面去打开权限
        PermissionSettingDialog.showSetting(requireContext(), getString(R.string.dingwei))
    }

    private fun handlerItemClick(item: LeftMenusBean) {
        // Dispatches on the menu type code; a code with no branch, such as 3, does nothing because
        // the when has no else.
        when (item.type) {
            // 历史订单
            0 -> {
                ActivityHelper.start(HistoryOrdersActivity::class.java)
            }
            // 我的钱包
            1 -> {
                ActivityHelper.start(WalletNewActivity::class.java)
            }

            // 平台客服
            2 -> {
                H5JumpHelper.readyGo(activity, "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID", true, "联系客服")
            }

            // 联系管理员
            8 -> {
                ContactAdministratorActivity.startActivity(activity, "")
            }

            // 设置
            9 -> {
                SettingInfoActivity.startActivity(activity, "")
            }

            // 空跑取消
            7 -> {
                // Goes through the permission check instead of calling startEmptyCarActivity
                // directly, so the screen opens only with location access.
                startEmptyCarActivityWithPermissionCheck()
            }

            //登出
            5 -> {
                quite()
            }

            // 司机之家
            13 -> {
                // getHomeOfTheDriver may return null, and then ?.run skips both the log and the
                // navigation.
                CommUtils.getHomeOfTheDriver(CommonConstant.H5_DRIVER_HOME)?.run {
                    LogCcUtils.i("司机之家url:$this")
                    H5JumpHelper.readyGo(activity, this, true, getString(R.string.HomeOfTheDriver))
                }
            }

            //通道信道
            14 -> {
                ThermalMapActivity.startActivity(activity, "")
            }

            //绑定支付宝
            15 -> {
                ActivityHelper.start(BindAlipayActivity::class.java)
            }
        }
    }

    /**
     * 退出
     */
    private fun quite() {
        // Logout starts only after confirmation; its outcome reaches the logouted observer in
        // observe().
        MessageDialog.Builder(requireActivity())
            .setContent("确定退出吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setCancelClickListener { dialog, _ ->
                dialog?.dismiss()
            }
            .setConfirmClickListener { dialog, _ ->
                dialog?.dismiss()
                getMViewModel().logout()
            }
            .show()
    }

    override fun observe() {
        super.observe()
        getMViewModel().apply {
            // Shows the progress dialog while the ViewModel reports true and closes it on false.
            loadingStatus.observe(viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) {
                    showProgressDialog(R.string.loading)
                } else {
                    dismissProgressDialog()
                }
            })

            //登出
            logouted.observe(viewLifecycleOwner, Observer { isOut ->
                if (isOut) {
                    // Clears stored user data, closes MainActivity and opens the login screen by
                    // its action string, in that order; a false value does nothing.
                    UserInfoStore.clearUserInfo()
                    ActivityHelper.finish(MainActivity::class.java)
                    ActivityHelper.start("com.braleno.taxidriver.login")
                }
            })

        }
        // Observed with the fragment itself, not its view, as owner. A status of 2 shows the valid
        // card number, with an empty string when it is null; any other value, for example 1,
        // leaves the label "监督卡号:" with nothing after it.
        LiveEventBus.get("auth_status", Int::class.javaObjectType).observe(this@LeftMenusFragment) {
            requireView().findViewById<TextView>(R.id.ivFmLeftServiceNo).text = "监督卡号:" + if (it == 2) (AuthInfoStore.authInfo!!.base_driver_situation!!.valid_card ?: "") else ""
        }

        getMViewModel().leftAdBannerConfig.observe(viewLifecycleOwner) { list ->
            LogUtils.d("AAA", "banner list: ${GSON.toJson(list)}")
            // post defers the data swap to the banner's message queue, so it runs after any
            // pending layout; setDatas replaces the items and notifyDataSetChanged redraws the
            // pages.
            requireView().findViewById<Banner<NineBean, ServiceBannerAdapter>>(R.id.banner_ad)
            .post { 
                adBannerAdapter.setDatas(list)
                adBannerAdapter.notifyDataSetChanged()
            }
            
        }
    }

}
