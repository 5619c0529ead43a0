/*
 * Callback base for CcPermissions results. Every method only logs by default, so subclasses
 * override just the outcomes they need. The three-argument noPermission, which CcPermissions
 * calls, forwards to the two-argument form, so a subclass that overrides either one still receives
 * denials.
 */
package com.braleno.taxidriver.common.widgets.permission;

import com.braleno.common.utils.LogCcUtils;

import java.util.List;

/**
 * 权限申请结果回调：按需覆写，默认只记录日志
 */
public abstract class Consumer {

    private static final String TAG = "CcPermissions";

    /**
     * @param granted 已授予的权限
     * @param isAll   申请的权限是否全部授予
     */
    public void accept(List<String> granted, boolean isAll) {
        LogCcUtils.i(TAG, "granted: " + granted + " all: " + isAll);
    }

    /**
     * @param denied 被拒绝的权限
     * @param quick  是否有权限被永久拒绝(不再询问)
     */
    public void noPermission(List<String> denied, boolean quick) {
        LogCcUtils.i(TAG, "denied: " + denied + " never ask: " + quick);
    }

    /**
     * @param quickStr 被永久拒绝的权限
     */
    public void noPermission(List<String> denied, boolean quick, List<String> quickStr) {
        noPermission(denied, quick);
    }

    /** 用户在说明弹框中点了取消 */
    public void onCancel() {
        LogCcUtils.i(TAG, "cancelled");
    }
}
