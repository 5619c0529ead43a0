// Stand-in for XPopup (com.lxj.xpopup, not served): its permission helper. The "draw over other
// apps" permission is asked for on the system settings page, opened from a see-through activity
// (XPermission$PermissionActivity, declared in the manifest) that reports the outcome on return.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public final class XPermission {
    private static final int RC_DRAW_OVERLAYS = 1;
    private static SimpleCallback overlayCallback;

    private final Context context;

    private XPermission(Context context) {
        this.context = context;
    }

    public static XPermission create(Context context) {
        return new XPermission(context);
    }

    public void requestDrawOverlays(SimpleCallback callback) {
        if (Settings.canDrawOverlays(context)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        overlayCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Opens the overlay settings page for this app and reports whether the permission is now held. */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, RC_DRAW_OVERLAYS);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != RC_DRAW_OVERLAYS) {
                return;
            }
            SimpleCallback callback = overlayCallback;
            overlayCallback = null;
            if (callback != null) {
                if (Settings.canDrawOverlays(this)) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            finish();
        }
    }
}
