/*
 * Base activity that inflates the subclass's layout, styles the status and navigation bars, passes
 * the saved-state bundle to the subclass and keeps the screen on while it is shown. onCreate runs
 * in a fixed order: layout, bars, subclass state, then registration with the ActivityUtils
 * registry, which onDestroy undoes before the framework teardown. attachBaseContext pins the font
 * scale so text size ignores the system font setting. It also offers a login gate and a progress
 * dialog whose single fragment instance is reused across calls.
 */
package com.braleno.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.gyf.immersionbar.ImmersionBar
import com.braleno.common.R
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.ProgressDialogFragment
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.isLogin
import com.braleno.common.utils.ActivityUtils
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

abstract class BaseActivity : SwipeBackActivity() {
    protected var TAG: String
    private var progressDialogFragment: ProgressDialogFragment? = null
    protected lateinit var immersionBar: ImmersionBar

    init {
        TAG = this::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the bar setup so that a view returned by immersionBarView can
        // come from this layout.
        setContentView(layoutRes())
        initImmersionBar()
        // The bundle is null on first creation and holds the restored state after recreation.
        saveData(savedInstanceState)
        ActivityUtils.getInstance().addActivity(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        ActivityUtils.getInstance().killActivity(this)
        super.onDestroy()
    }

    abstract fun layoutRes(): Int

    abstract fun saveData(savedInstanceState: Bundle?)

    protected open fun initImmersionBar() {
        // Shared builder settings; the chain only takes effect when viewImmersionBar or
        // defaultImmersionBar calls init().
        immersionBar = ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.colorTransparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(statusBarDarkFont(), 0.2f)
            .navigationBarDarkIcon(true, 0.2f)
            .autoDarkModeEnable(true)
        // With a view, content draws under the status bar and that view is padded as the title
        // bar; without one, the bar turns white and the content fits inside the system windows.
        immersionBarView()?.let {
            viewImmersionBar(it)
        } ?: run {
            defaultImmersionBar()
        }
    }

    /**
     * Dark status-bar text is used unless the stored night-mode setting is on.
     */
    protected open fun statusBarDarkFont() = !SettingsStore.nightMode

    private fun defaultImmersionBar() {
        immersionBar.statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    private fun viewImmersionBar(view: View) {
        immersionBar
            .fitsSystemWindows(false)
            .titleBar(view)
            .init()
    }

    protected open fun immersionBarView(): View? {
        return null
    }

    /**
     * When logged in, this runs the callback and returns true; otherwise it finishes every
     * activity, starts the login route and returns false without running the callback.
     */
    fun checkLogin(then: (() -> Unit)? = null): Boolean {
        return if (isLogin) {
            then?.invoke()
            true
        } else {
            ActivityHelper.finishAll()
            ActivityHelper.start("com.braleno.taxidriver.login")
            false
        }
    }

    fun showProgressDialog(@StringRes message: Int?) {
        // The dialog fragment is created lazily and then reused for every later call.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance()
        }
        // The isAdded check stops a second show of a dialog that is already attached; a null
        // message falls back to R.string.loading.
        if (!progressDialogFragment!!.isAdded) {
            progressDialogFragment!!.show(
                supportFragmentManager,
                message ?: R.string.loading,
                true
            )
        }
    }

    fun dismissProgressDialog() {
        progressDialogFragment?.let {
            // Pending transactions run first, so a dialog shown just before this call is added.
            supportFragmentManager.executePendingTransactions()
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * fontScale is set to 1.0 before the context is built, so text size stays fixed whatever the
     * system font size is.
     */
    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f // 设置字体为标准尺寸
        return context.createConfigurationContext(configuration)
    }

    /**
     * Wrapping the base context here applies the fixed font scale before any resources are loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }
}
