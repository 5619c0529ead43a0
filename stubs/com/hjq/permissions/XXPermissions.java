// Stand-in for XXPermissions (com.hjq.permissions, not served). Runtime permissions are asked for
// through the activity's own permission request (ActivityCompat.requestPermissions, via its
// ActivityResultRegistry); the two special ones the app uses, "draw over other apps" and
// notifications, are asked for on their system settings page and checked again on return.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    /** XXPermissions' name for the notification switch of this app. */
    private static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Whether the permission is denied and the system asks for it no more ("don't ask again"). */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        return !isGranted(activity, permission) && !isSpecial(permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Only these two count as special in this stub and get a settings page. The real library opens
     * settings pages for more permissions, such as all-files access and installing packages. Here
     * any of those is asked for as an ordinary runtime permission.
     */
    private static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) || NOTIFICATION_SERVICE.equals(permission);
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) findActivity(context);
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                (isSpecial(permission) ? special : runtime).add(permission);
            }
        }
        if (runtime.isEmpty()) {
            requestSpecial(activity, special, callback);
            return;
        }
        String key = "XXPermissions#" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    requestSpecial(activity, special, callback);
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    /** Opens the settings page of each special permission in turn, then reports. */
    private void requestSpecial(ComponentActivity activity, List<String> special, OnPermissionCallback callback) {
        if (special.isEmpty()) {
            report(activity, callback);
            return;
        }
        String permission = special.remove(0);
        String key = "XXPermissions#" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    requestSpecial(activity, special, callback);
                });
        launcher[0].launch(settingsIntent(activity, permission));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!isSpecial(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Opens this app's page in the system settings, where its permissions are switched. */
    public static void startPermissionActivity(Activity activity) {
        startPermissionActivity(activity, new ArrayList<>());
    }

    /** Opens the settings page for the given permissions: a special one's own page, else the app's page. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        String permission = permissions != null && permissions.size() == 1 ? permissions.get(0) : "";
        activity.startActivity(settingsIntent(activity, permission));
    }

    private static Intent settingsIntent(Context context, String permission) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            case NOTIFICATION_SERVICE:
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XXPermissions needs an Activity to ask for permissions");
    }
}
