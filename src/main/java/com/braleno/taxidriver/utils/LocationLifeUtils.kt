/*
 * Watches whether any system location provider is on while the page is started. It receives
 * lifecycle events only after it is added as an observer to a Lifecycle. ON_START registers a
 * broadcast receiver for provider changes and checks at once; ON_STOP unregisters it. Every check
 * looks at the GPS and network providers and calls the listener only when the combined result
 * differs from the last one reported.
 */
package com.braleno.taxidriver.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 跟随页面生命周期监听系统定位开关：页面可见期间开关变化时回调 locServiceChange。
 */
class LocationLifeUtils(private val activity: Activity?) : LifecycleObserver {

    interface IChangeListener {
        fun locServiceChange(isOpen: Boolean)
    }

    private var listener: IChangeListener? = null
    /**
     * Starts as null, so the first check always reports. The value is kept across stop and start,
     * so coming back only reports a real change.
     */
    private var lastOpen: Boolean? = null
    /**
     * This stops ON_STOP from unregistering a receiver that was never registered, for example when
     * the activity is null.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyIfChanged()
        }
    }

    /**
     * Set this before the first ON_START. A check made with no listener still updates lastOpen, so
     * that state is never reported later.
     */
    fun setIChangeListener(listener: IChangeListener) {
        this.listener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val act = activity ?: return
        act.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        registered = true
        // 从系统设置页返回时也要对一次状态
        notifyIfChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (registered) {
            activity?.unregisterReceiver(receiver)
            registered = false
        }
    }

    private fun notifyIfChanged() {
        val act = activity ?: return
        val lm = act.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as on if either the GPS provider or the network provider is enabled.
        val open = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (open != lastOpen) {
            lastOpen = open
            listener?.locServiceChange(open)
        }
    }
}
