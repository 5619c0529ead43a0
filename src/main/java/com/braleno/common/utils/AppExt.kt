/*
 * Process and display helpers. One detects the main process by comparing the process name with the
 * package name. Others read and force the app-wide night mode. showToast shows a short toast from
 * any thread, posting to the main looper when called off it.
 */
package com.braleno.common.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate

/**
 * 当前进程是否是应用主进程（进程名等于包名）。
 */
fun Context.isMainProcess(): Boolean = packageName == currentProcessName(this)

private fun currentProcessName(context: Context): String? {
    // On API 28 and up the name is read directly. Older versions search the running processes for
    // this pid and give null if it is not listed, so isMainProcess returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val pid = Process.myPid()
    return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}

/** 当前界面是否是夜间模式 */
fun isNightMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** 切换应用的日夜间模式 */
fun setNightMode(night: Boolean) {
    AppCompatDelegate.setDefaultNightMode(
        if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    )
}

/** 短提示，任意线程可调 */
fun showToast(msg: String) {
    val app = CommonUtils.getPublicApplication()
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    }
}
