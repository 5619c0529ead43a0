/*
 * Main driver screen: a drawer with the left menu fragment, a title bar (avatar, scan button,
 * tabs) and a ViewPager holding a home page and a service page. Startup work is split: initView
 * builds the widgets on the main thread and starts location and the socket client on a background
 * thread under setupLock, while initData and observe start ViewModel requests and subscribe to
 * their LiveData and to bus events. Socket connection events come back through mHandler and the
 * OrderSocketObserve callbacks and feed a reconnection timestamp kept in SettingsStore. onDestroy
 * takes the same lock to stop the client and release location.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.bus.Bus
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.statusview.BaseLoadingView
import com.braleno.common.common.statusview.LoadingStatus
import com.braleno.common.constant.CommonConstant
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.lib_common.app.utils.RxUtils
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.lib_common.http.RxNetObservable
import com.braleno.lib_map.interfaces.CustomLoacionListener
import com.braleno.lib_map.model.CustomLocation
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.ApiService
import com.braleno.taxidriver.common.widgets.permission.Consumer
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.main.ui.fragment.content.HomeFragment
import com.braleno.taxidriver.mvp.main.ui.fragment.content.ServiceFragment
import com.braleno.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment
import com.braleno.taxidriver.mvp.upgps.NettyClient
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.mvp.wallet.ui.adapter.BaseFragmentPagerAdapter
import com.braleno.taxidriver.mvp.web.BaseWebActivity
import com.braleno.taxidriver.mvp.widget.CircleImageView
import com.braleno.taxidriver.utils.GlideLoad
import com.braleno.taxidriver.utils.ScreenBroadcastReceiver
import com.braleno.taxidriver.utils.SpeachCcUtil
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.ToastUtils
import com.yzq.zxinglibrary.android.CaptureActivity

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseVmActivity<MainViewModel>(), OrderSocketObserve {
    // Created lazily on the setup thread in initNetty, then detached, disconnected and cleared
    // inside setupLock in onDestroy.
    private var client: NettyClient? = null
    private val setupLock = Any()
    // Set under setupLock in onDestroy; if destruction wins the lock first, the background thread
    // in initView skips location and socket setup entirely.
    private var setupCancelled = false
    // Written only by handlerCarMachineOnlineChange; while true, the scan button shows a toast
    // instead of opening the camera.
    private var currentCarMachineOnline: Boolean = false

    private var previousTimeMillis: Long = 0
    private var locationHelper: LocationHelper? = null

    /**
     * 适配器
     */
    private var mAdapter: BaseFragmentPagerAdapter<*>? = null
    private var homeFragment: HomeFragment? = null
    private var serviceFragment: ServiceFragment? = null
    // Page order matters: index 0 is HomeFragment and index 1 is ServiceFragment, matching the
    // titles list and the position == 0 check in onPageSelected.
    private val mFragmentList = ArrayList<BaseVMFragment<*>>()
    // Turns off swipe-to-go-back for this screen and puts the left menu fragment into the drawer
    // container.
    override fun saveData(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        initLeftSettingsFragment()
    }


    override fun immersionBarView(): View? {
        immersionBar.statusBarColor(R.color.colorTransparent)
        return title_view
    }

    private fun initLeftSettingsFragment() {
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.flMainLeft, LeftMenusFragment.getInstance())
            .commitAllowingStateLoss()

    }

    override fun initData() {
        super.initData()
        getMViewModel().getChannelListenSwitch("1001")
        getMViewModel().initMainDatas()
        // Sends the push registration id to the server; the reply decides the stored push switch.
        initBindJPush()
        // Each bus post reloads the avatar in the title bar through pageDataContent.
        Bus.with<Boolean>("INFO_HOME_STATUS_REFRESH")
            .observe(this, Observer {
                LogCcUtils.i("首页头像刷新: ")
                pageDataContent()
            })
        //只有WorkFragment初始完毕
        Bus.with<Boolean>("INFO_HOME_WORKFRAGMENT_INIT_COMPLETE")
            .observe(this, Observer {
                LogCcUtils.i("只有WorkFragment初始完毕")
                getMViewModel().getBindingDriver()
            })
    }

    fun initBindJPush() {
        val map: MutableMap<String, Any> = HashMap()
        map["pushToken"] = UserInfoStore.getRegistrationId()
        map["serviceNo"] = UserInfoStore.getServiceCardNo()

        RxUtils.decorateBackgroundNetObservable(
            ApiService.getInstance().bindPushToken(map)
        ).subscribe(object : RxNetObservable<String>(null) {
            override fun handleData(data: String) {
                LogCcUtils.i("jsc_0621", "data:" + data + "-是否开关：" + (data == "true"))
                // Only the exact reply "true" enables the switch; any other text, such as "false"
                // or "1", stores false.
                UserInfoStore.setJPushSwitch(data == "true")
            }


            override fun handleErr(errCode: String, msg: String) {
                // On error the message is shown and the stored switch keeps its previous value.
                ToastUtils.showLongToast(msg)
            }


        })

    }


    override fun initView() {
        initWidgets()
        // Location and socket setup run off the main thread; holding setupLock means onDestroy
        // waits until setup finishes before tearing it down.
        Thread {
            synchronized(setupLock) {
                if (!setupCancelled) {
                    initLocation()
                    initNetty()
                }
            }
        }.start()
        // Registered here and unregistered in onDestroy, so each initView must be paired with one
        // onDestroy.
        startScreenBroadcastReceiver()
    }

    private val mScreenReceiver = ScreenBroadcastReceiver()
    private fun startScreenBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(mScreenReceiver, filter)
    }


    // Makes the what == 2 message in mHandler trigger requestSynchronization once per activity
    // instance.
    private var isSocketFirst = true
    private fun requestSynchronization() {
        // Measures the gap from the timestamp recorded on the first failed connection (what == 0
        // in mHandler) to now.
        val timeIntervalMin = TimeFormatUtils.timeIntervalMin(SettingsStore.getSocketReconnectionTime())
        LogCcUtils.i("jsc_07", "比较时间戳:$timeIntervalMin")
        // Example: a stored failure time 7 units old gives 7, so the server is notified; the
        // heartRecoveryNoticeStatus observer then resets the stored time to 0.
        if (timeIntervalMin >= 6) {
            getMViewModel().heartRecoveryNotice()
        }
    }

    private fun initNetty() {
        if (client == null) {
            client = NettyClient.getInstance()
        }
        // Registering this activity routes decoded socket events to noDataCallBack, handlerAllType
        // and handlerCarMachineOnlineChange, while connection state arrives as messages on
        // mHandler.
        client?.registerDecoderObserve(this)
        client?.setHandler(mHandler)
    }

    private fun initLocation() {
        if (locationHelper == null) {
            // Created only once; fixes are just logged as JSON and errors are ignored, so this
            // helper mainly keeps location running for enableBackgroundLocation.
            locationHelper = LocationHelper(5000, object : CustomLoacionListener {
                override fun handleLocation(loacsBean: CustomLocation?) {
                    LogUtils.d("location ==  = " + Gson().toJson(loacsBean))
                }

                override fun handleErr(msg: String?) {}
            })
            locationHelper?.doLocation()
        }
    }

    fun floatShow() {

        // Shows the floating view registered under the tag "TAG_MAIN"; floatHide hides the same
        // tag.
        permissionStrategy!!.floatShow("TAG_MAIN")


    }

    fun floatHide() {
        permissionStrategy!!.floatHint("TAG_MAIN")

    }

    // store current driver's status
    private var mAuthStatus = -1
    // Replaced by every "update_driver_status" event from LiveEventBus and read when a page is
    // selected.
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK


    private fun initWidgets() {
        pageDataContent()
        (title_view.findViewById(R.id.iv_basetitle_left) as CircleImageView).setOnClickListener {
            openLeft()
        }
        title_view.findViewById<TextView>(R.id.tv_basetitle_right)?.run {
            show(false)
            setOnClickListener {
                BaseWebActivity.startActivity(
                    this@MainActivity,
                    CommonConstant.H5_HOME_CASH
                )
            }
        }
        title_view.findViewById<TextView>(R.id.tv_basetitle_scan)?.run {
            setOnClickListener {
                // A logged-in car machine blocks scanning; otherwise camera permission is
                // requested first and the scanner opens only from the permission callback.
                if (currentCarMachineOnline) {
                    ToastUtils.showShortToast("车机已登签")
                } else {
                    permissionStrategy.request(
                        getString(R.string.privacy_camera_photo),
                        1,
                        object : Consumer() {
                            override fun accept(
                                granted: List<String>,
                                isAll: Boolean
                            ) {
                                super.accept(granted, isAll)
                                launcherActivity.launch(
                                    Intent(
                                        this@MainActivity,
                                        CaptureActivity::class.java
                                    )
                                )
                            }
                        })
                }
            }
        }
        // The listener removes itself on the first pre-draw and returns false, so exactly one
        // drawer frame is skipped.
        drawerLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                drawerLayout.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
        val titles: ArrayList<String> = arrayListOf(
            "首页",
            "服务"
        )
        homeFragment = HomeFragment.newInstance()
        serviceFragment = ServiceFragment.newInstance()
        // Fragments are added once per initWidgets call; calling it again would add duplicate
        // pages to mFragmentList.
        mFragmentList?.run {
            add(homeFragment!!)
            add(serviceFragment!!)
        }
        val myTabLayout = title_view.findViewById<TabLayout>(R.id.tabLayout)
        myTabLayout.run {
            addTab(myTabLayout.newTab().setText(titles[0]))
            addTab(myTabLayout.newTab().setText(titles[1]))

        }
        mAdapter = BaseFragmentPagerAdapter<BaseVMFragment<*>>(
            supportFragmentManager,
            titles,
            mFragmentList
        )
        viewPager.adapter = mAdapter
        // setupWithViewPager links tab selection with the pager, and tab labels then come from the
        // adapter's titles.
        myTabLayout.setupWithViewPager(viewPager)
        myTabLayout.setTabIndicatorFullWidth(false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // Example: with position 0, mAuthStatus 2 and status PAUSE_ORDER the float is
                // shown; switching to page 1 or any other status hides it.
                if (position == 0 && mAuthStatus == 2 && currentDriverStatus == DriverStatus.PAUSE_ORDER) {
                    floatShow()
                } else {
                    floatHide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    // Uses the driver's own portrait URL when it is non-empty, otherwise the default head URL; a
    // missing auth info passes null to the loader.
    private fun pageDataContent() {
        if (!AuthInfoStore.getAuthInfo()?.driver_info?.driver_head_portrait_url.isNullOrEmpty()) {
            GlideLoad.loadHeadImage(
                (title_view.findViewById(R.id.iv_basetitle_left) as CircleImageView),
                AuthInfoStore.getAuthInfo()?.driver_info?.driver_head_portrait_url
            )
        } else {
            GlideLoad.loadHeadImage(
                (title_view.findViewById(R.id.iv_basetitle_left) as CircleImageView),
                AuthInfoStore.getAuthInfo()?.driver_info?.default_head_url
            )
        }
    }

    private var SCAN_REQUEST_CODE = 200

    // Holds the code scanned last; the qrCodeLoginStatus observer reads it when opening
    // ScanActivity.
    var key = ""


    // The no-argument Handler binds to the looper of the thread building the activity, so messages
    // posted by the socket client run on the main thread.
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    ToastUtils.debugShowToast("连接失败")
                    // Records the time only when none is stored, so repeated failures during one
                    // outage keep the earliest timestamp.
                    if (SettingsStore.getSocketReconnectionTime() == 0L) {
                        SettingsStore.setSocketReconnectionTime(TimeFormatUtils.getCurrentTimestamp())
                    }
                }
                1 -> {
                    ToastUtils.debugShowToast("重连成功")
                    // After a reconnect, a long enough outage leads to a recovery notice to the
                    // server.
                    requestSynchronization()
                }
                2 -> if (isSocketFirst) {
                    requestSynchronization()
                    isSocketFirst = false
                }
            }
        }
    }

    // Lazy, so the strategy is created on first use, after the activity exists.
    private val permissionStrategy by lazy { PermissionStrategy.with(this) }
    // Registered as a field initializer because result launchers must be registered before the
    // activity is started.
    val launcherActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            if (data != null) {
                (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
                SpeachCcUtil.getInstance().startSpeakFileApp("beep.m4a")
                (data.getStringExtra("codedContent") ?: "").run {
                    // Content without the marker gives a toast and ends the scan flow; a missing
                    // extra is treated as an empty string and rejected here too.
                    if (!contains("machine_login_page&")) {
                        ToastUtils.showLongToast("请扫武汉TAXI车机二维码")
                        return@run
                    }
                    // The key is the text after the first "&": "machine_login_page&K1" has its "&"
                    // at index 18, so the key is "K1".
                    key = substring(indexOf("&") + 1, length)
                    ToastUtils.debugShowToast("识别内容：${this}  标识码:${key}")
                    // A successful login is reported through qrCodeLoginStatus, which starts
                    // ScanActivity with this key.
                    mViewModel.qrCodeLogin(key, "1")
                }
            }
        }
    }

    private fun openLeft() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onBackPressed() {
        // super is not called, so Back never finishes this activity and the work is handed to
        // exit2Desktop.
        TaxiUtil.get().exit2Desktop(this)
    }

    override fun observe() {
        super.observe()
        mViewModel.run {
            heartRecoveryNoticeStatus.observe(this@MainActivity, Observer { it ->
                LogCcUtils.i("jsc_07", "it:$it")
                // Clearing the stored time lets the next connection failure record a fresh
                // timestamp.
                SettingsStore.setSocketReconnectionTime(0)
            })
            qrCodeLoginStatus.observe(this@MainActivity, Observer { it ->
                val map: MutableMap<String, Any?> = HashMap()
                map["CODE_KEY"] = key
                ActivityHelper.start(ScanActivity::class.java, map)
            })
            getMeituanChannelSwitch.observe(this@MainActivity, Observer {
                // A null value is ignored; a null switchStatus is not stored either.
                it ?: return@Observer
                it.switchStatus?.run {
                    SettingsStore.setMeituanChannelSwitch(this)
                    CcLog.i(TAG, "获取美团状态${this}")
                }
            })
            // Toggles the loading view between LOADING and COMPLETED if that view exists in the
            // current layout.
            loadingStatus?.observe(this@MainActivity, Observer { it ->
                findViewById<BaseLoadingView>(R.id.loadingFmWork)?.run {
                    status = if (it) LoadingStatus.LOADING else LoadingStatus.COMPLETED
                }
            })
            upgradeBean.observe(this@MainActivity, Observer { it ->
                val url = it.url
                // The update dialog opens only for a non-blank URL with flag 1; every other case
                // posts "upgrad_over" so waiting code can continue.
                if (url.isNullOrBlank() || it.flag != 1) {//非强制升级
                    Bus.post("upgrad_over", true)
                } else {
                    BaseApplication.getInstance().showAppUpdateDialog(it)
                }

            })
            carBindingBean.observe(this@MainActivity, Observer { it ->
                val taxiNo = it?.taxi_no
                // A null result or null taxi_no changes nothing; otherwise both stored car numbers
                // are updated and the home page refreshes its work status and plate display.
                if (taxiNo != null) {
                    UserInfoStore.setCarNo(taxiNo)
                    UserInfoStore.setShowCarNo(taxiNo)
                    homeFragment?.run {
                        getDriverWorkStatus()
                    }
                    homeFragment?.setCarNumberShow()
                }
            })
            Bus.with<Boolean>("is_forground").observe(this@MainActivity, Observer { it ->
                LogUtils.i2("MainActivity前后台切换 $it ")
                // Going to the background switches location to background mode; returning to the
                // foreground does nothing here.
                if (!it) {
                    locationHelper?.enableBackgroundLocation(this@MainActivity)
                }
            })
            Bus.with<Int>("auth_status").observe(this@MainActivity, Observer {
                mAuthStatus = it
            })
            LiveEventBus.get("update_driver_status", DriverStatus::class.java).observe(this@MainActivity) {
                currentDriverStatus = it
            }
        }

    }


    // Empty and without super, so no view or fragment state is put into the bundle.
    override fun onSaveInstanceState(outState: Bundle) {}
    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG_onActivityResult", "onActivityResult: $requestCode  $resultCode")

        // A top-level fragment with child fragments passes the result only to its children and
        // does not receive it itself.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.childFragmentManager.fragments != null && fragment.childFragmentManager.fragments.size > 0
                ) {
                    for (fragment1 in fragment.childFragmentManager.fragments) {
                        fragment1.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    override fun layoutRes(): Int {
        return R.layout.activity_main
    }


    override fun noDataCallBack() {
        // With no home fragment the work state counts as false, so the smart-code button is
        // hidden.
        hasShowSmartCodeButton(homeFragment?.isWorkState() ?: false)
    }

    override fun handlerAllType(type: String, dataBean: HartBackBean) {
        // Same rule as noDataCallBack, but the event type "300" always hides the button.
        hasShowSmartCodeButton((homeFragment?.isWorkState() ?: false) && type != "300")

    }

    override fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {
        // Stores only real changes; the car number is not used here.
        if (isOnline != currentCarMachineOnline) {
            currentCarMachineOnline = isOnline
        }
    }

    fun hasShowSmartCodeButton(show: Boolean) {
        title_view.hasShowSmartCode(show)
    }

    fun scanPerformClick() {
        title_view.findViewById<TextView>(R.id.tv_basetitle_scan)?.performClick()
    }

    override fun onPause() {
        super.onPause()
        LogCcUtils.i(TAG, "onPause: ")
    }

    override fun onDestroy() {
        LogCcUtils.i(TAG, "onDestroy")
        super.onDestroy()
        // Waits for any running setup thread, then blocks later setup and detaches this activity
        // from the shared socket client before disconnecting it.
        synchronized(setupLock) {
            setupCancelled = true
            client?.unRegisterDecoderObserve(this)
            client?.disConnect()
            client = null
            locationHelper?.release()
        }
        homeFragment = null
        serviceFragment = null
        viewPager?.run { adapter = null }
        // Pairs with registerReceiver in startScreenBroadcastReceiver; unregistering a receiver
        // that was never registered throws.
        unregisterReceiver(mScreenReceiver)
    }
}
