/*
 * Tracks every activity that has been created and not yet destroyed, in an in-memory list ordered
 * by creation and filled by lifecycle callbacks that init registers. The launch methods use the
 * newest activity that isn't finishing as the context and fall back to the Application. They copy
 * a map of extras onto the intent according to each value's type. init must run before any start
 * call made while no activity is tracked, or the lateinit application throws. Each extra init call
 * registers another set of callbacks, so every activity would be listed once per call.
 */
package com.braleno.common.common.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 页面栈管理与页面跳转：init 后跟踪所有已创建未销毁的 Activity
 */
object ActivityHelper {

    private lateinit var application: Application
    /**
     * The last element is the most recently created activity, which is not necessarily the one in
     * front.
     */
    private val activities = mutableListOf<Activity>()

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // remove drops only the first equal entry.
                activities.remove(activity)
            }
        })
    }

    /** 最上层(最后创建)的页面；没有页面时抛出 NoSuchElementException */
    fun getCurrentActivity(): Activity = activities.last()

    fun getCurrentActivityOrNull(): Activity? = activities.lastOrNull()

    /** 按 action 隐式启动，如登录页 "com.braleno.taxidriver.login" */
    @JvmOverloads
    fun start(action: String, params: Map<String, Any?> = emptyMap()) {
        val context = launchContext()
        // setPackage keeps the implicit action from resolving to activities of other apps.
        val intent = Intent(action).setPackage(context.packageName)
        launch(context, intent, params)
    }

    @JvmOverloads
    fun start(clazz: Class<out Activity>, params: Map<String, Any?> = emptyMap()) {
        val context = launchContext()
        launch(context, Intent(context, clazz), params)
    }

    @JvmOverloads
    fun startForResult(clazz: Class<out Activity>, requestCode: Int, params: Map<String, Any?> = emptyMap()) {
        // Unlike launchContext, this may pick a finishing activity, and it throws
        // NoSuchElementException when no activity is tracked.
        val activity = getCurrentActivity()
        val intent = Intent(activity, clazz)
        putExtras(intent, params)
        activity.startActivityForResult(intent, requestCode)
    }

    /** 关闭给定类的所有页面 */
    fun finish(vararg clazz: Class<out Activity>) {
        // Matches exact classes only, so subclass instances stay open; filter iterates over a
        // copy.
        activities.filter { it.javaClass in clazz }.forEach { it.finish() }
    }

    fun finishAll() {
        activities.toList().forEach { it.finish() }
    }

    /** 关闭除给定类以外的所有页面 */
    fun killAllActivityExceptOne(clazz: Class<out Activity>) {
        activities.filter { it.javaClass != clazz }.forEach { it.finish() }
    }

    /**
     * Skips activities that have called finish(), so a screen that closes itself and then starts
     * another still launches from a live context.
     */
    private fun launchContext(): Context = activities.lastOrNull { !it.isFinishing } ?: application

    private fun launch(context: Context, intent: Intent, params: Map<String, Any?>) {
        putExtras(intent, params)
        // Starting from the Application context requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun putExtras(intent: Intent, params: Map<String, Any?>) {
        // Order matters because String and the boxed numbers are also Serializable and Bundle is
        // also Parcelable, so the specific overloads are tested first. Null values add no key. Any
        // other type is stored as its toString(), so a plain data object arrives as a String
        // extra.
        params.forEach { (key, value) ->
            when (value) {
                null -> {}
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
    }
}
