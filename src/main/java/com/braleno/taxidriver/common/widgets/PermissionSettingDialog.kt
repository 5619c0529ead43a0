/*
 * Builds the app's permission prompts as plain AlertDialogs, each with a title, a message
 * formatted around permissionName, and a cancel button that only dismisses. showSetting offers a
 * route into the app's system settings through SystemUtils.goAppSetting. The two showHint
 * overloads leave the positive action to the caller, given either as a lambda that receives the
 * DialogInterface or as an onPositiveClick object. Every entry point first calls
 * MultiClickUtils.isFastClick and returns without showing anything when it is false.
 */
package com.braleno.taxidriver.common.widgets

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.braleno.common.utils.MultiClickUtils
import com.braleno.common.utils.SystemUtils
import com.braleno.taxidriver.R

object PermissionSettingDialog {


    /**
     * 前往app设置，开启权限
     */
    fun showSetting(context: Context, permissionName: String = "") {
        if (!MultiClickUtils.isFastClick()) return
        // permissionName is passed as both format arguments of the message below, so the empty
        // default leaves both slots blank.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.tishi))
            .setCancelable(true)
            .setMessage(
                context.getString(
                    R.string.quanxianbeijujue, permissionName,permissionName
                )
            )
            .setPositiveButton(
                context.getString(R.string.qushezhi)
            ) { di, _ ->
                SystemUtils.goAppSetting(context)
                di.dismiss()
            }
            .setNegativeButton(context.getString(R.string.quxiao)) { di, _ -> di.dismiss() }
            .create().show();
    }
    /**
     *   提示开启权限
     */
    fun showHint(context: Context, permissionName: String = "", onPositive: ((DialogInterface) -> Unit)) {
        // A Kotlin lambda argument resolves to this overload, because onPositiveClick is a plain
        // interface and not a fun interface.
        if (!MultiClickUtils.isFastClick()) return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.tishi))
            .setCancelable(true)
            .setMessage(
                context.getString(
                    R.string.gongnengxuyaoquanxina, permissionName
                )
            )
            .setPositiveButton(
                context.getString(R.string.kaiqiquanxian)
            ) { di, _ ->
                onPositive(di)
            }
            .setNegativeButton(context.getString(R.string.quxiao)) { di, _ -> di.dismiss() }
            .create().show();
    }
    /**
     *   提示开启权限
     */
    fun showHint(context: Context, permissionName: String = "", positiveClick : onPositiveClick) {
        if (!MultiClickUtils.isFastClick()) return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.tishi))
            .setCancelable(true)
            .setMessage(
                context.getString(
                    R.string.gongnengxuyaoquanxina, permissionName
                )
            )
            .setPositiveButton(
                context.getString(R.string.kaiqiquanxian)
            ) { di, _ ->
                di.dismiss()
                // The dialog is dismissed before onPositive runs, so the callback starts with the
                // dialog already closing.
                positiveClick.onPositive()
            }
            .setNegativeButton(context.getString(R.string.quxiao)) { di, _ -> di.dismiss() }
            .create().show();
    }
    /**
     * Callback for the second showHint overload; it takes no arguments, so the caller cannot reach
     * the dialog from it.
     */
    interface onPositiveClick{
        fun onPositive()
    }
}
