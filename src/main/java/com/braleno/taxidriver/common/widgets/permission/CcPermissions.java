/*
 * Fluent wrapper that collects permission names, requests them through XXPermissions and forwards
 * the outcome to a Consumer. with creates a new instance, permission may be called several times
 * to append names, and request sends everything collected in one request. On denial it also works
 * out which permissions were permanently denied. Separately, it checks and opens the system
 * request to ignore battery optimizations for this app.
 */
package com.braleno.taxidriver.common.widgets.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请：with(页面).permission(..).request(Consumer)，申请交给 XXPermissions
 */
public class CcPermissions {

    private final Context mContext;
    /**
     * Names are kept as given, duplicates included. A second call to permission appends to the
     * list and does not replace it.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private CcPermissions(Context context) {
        this.mContext = context;
    }

    public static CcPermissions with(Context context) {
        return new CcPermissions(context);
    }

    public CcPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(Consumer consumer) {
        XXPermissions.with(mContext)
                .permission(mPermissions.toArray(new String[0]))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (consumer != null) {
                            consumer.accept(permissions, all);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (consumer != null) {
                            // The third argument is filled only when the library reports never.
                            // Otherwise it is an empty list, so Consumer subclasses always receive
                            // a non-null list here.
                            consumer.noPermission(permissions, never, never ? getNeverAskPermissions(permissions) : new ArrayList<>());
                        }
                    }
                });
    }

    private List<String> getNeverAskPermissions(List<String> permissions) {
        // Without an Activity the permanent-denial check cannot run, so every denied permission is
        // reported as permanently denied.
        if (!(mContext instanceof Activity)) {
            return permissions;
        }
        List<String> neverAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isPermanentDenied((Activity) mContext, permission)) {
                neverAsk.add(permission);
            }
        }
        return neverAsk;
    }

    /** 是否已在后台运行白名单(忽略电池优化) */
    public boolean isIgnoringBatteryOptimizations() {
        return PermissionUtils.isGranted(mContext, PermissionUtils.IGNORE_BATTERY_OPTIMIZATIONS);
    }

    /** 打开系统的“忽略电池优化”申请 */
    public void requestIgnoreBatteryOptimizations() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + mContext.getPackageName()));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
