/*
 * A builder: with takes the activity, addView and setMain collect views and return the builder for
 * chaining, and build passes them to a new TextInputHelper. build also registers an
 * application-wide lifecycle callback. When this exact activity is destroyed, the callback removes
 * the views from the helper and unregisters itself. Every call to build makes another helper and
 * registers another callback.
 */
package com.braleno.taxidriver.mvp.widget

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.braleno.common.utils.TextInputHelper

/**
 * 输入框都有内容时主按钮才可点（交给 com.braleno.common.utils.TextInputHelper），
 * 页面销毁时解除监听。
 */
class InputTextHelper private constructor(private val activity: Activity) {

    private val views = ArrayList<TextView>()
    private var main: View? = null

    fun addView(view: TextView): InputTextHelper {
        views.add(view)
        return this
    }

    fun setMain(view: View): InputTextHelper {
        main = view
        return this
    }

    fun build(): TextInputHelper {
        // main is handed over as it stands, which is null if setMain was never called.
        val helper = TextInputHelper(main)
        helper.addViews(*views.toTypedArray())
        // Until the activity is destroyed, this callback keeps both the activity and the helper
        // reachable from the application.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // === compares identity, so destroying another instance of the same activity class
                // does not trigger cleanup.
                if (a === activity) {
                    helper.removeViews()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
        return helper
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): InputTextHelper = InputTextHelper(activity)
    }
}
