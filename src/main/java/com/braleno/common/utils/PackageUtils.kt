package com.braleno.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

object PackageUtils {

    fun getVersionCode(context: Context): Long {
        val info = packageInfo(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
        else @Suppress("DEPRECATION") info.versionCode.toLong()
    }

    fun getVersionName(context: Context): String = packageInfo(context).versionName ?: ""

    private fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)
}
