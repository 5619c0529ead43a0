/*
 * Handles the outcome of a permission request for a WorkFragment. A grant closes the strategy's
 * permission dialog and then calls requestWhiteList. A cancel or either denial clears
 * SettingsStore.requestPermissionFirst, and only a cancel still goes on to requestWhiteList.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.util.Log

import com.braleno.common.model.store.SettingsStore
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.common.widgets.permission.Consumer
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy

internal class WorkPermissionConsumer (private val strategy : PermissionStrategy,private val fragment : WorkFragment): Consumer() {
    override fun accept(granted: MutableList<String>, isAll: Boolean) {
        LogCcUtils.i("20220511","在定位和存储权限中是否都拿到:$isAll ")
        // The base handling runs first, before the dialog is dismissed and the next request
        // starts.
        super.accept(granted, isAll)
        strategy.permissionCornerDialog.dismiss()
        fragment.requestWhiteList()
    }

    override fun onCancel() {
        super.onCancel()
        // Cancel clears the flag like a denial does, yet the white-list request still follows.
        SettingsStore.requestPermissionFirst = false
        fragment.requestWhiteList()
    }

    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
        Log.i("TAG333","noPermission:$quick ")
        SettingsStore.requestPermissionFirst = false
        super.noPermission(denied, quick)
    }

    override fun noPermission(
        denied: MutableList<String>?,
        quick: Boolean,
        quickStr: MutableList<String>?
    ) {
        Log.i("TAG333","noPermission2:$quick ")
        SettingsStore.requestPermissionFirst = false
        super.noPermission(denied, quick, quickStr)
    }
}
