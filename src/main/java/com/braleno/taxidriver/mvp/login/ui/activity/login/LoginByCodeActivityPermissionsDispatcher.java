/*
 * Runs LoginByCodeActivity.getAllPermissions only once phone-state and Wi‑Fi-state permissions are
 * granted. getAllPermissionsWithPermissionCheck either calls it at once, hands a rationale request
 * to the activity, or asks the system. onRequestPermissionsResult then routes the answer to
 * getAllPermissions, onAllPermissionsDenied or onPermissionNeverAskAgain. The direct path and
 * proceed() share one request code and permission array, so both land in the same result branch.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginByCodeActivityPermissionsDispatcher {
  /**
   * Only this code is matched in onRequestPermissionsResult; any other code falls to default and
   * is ignored.
   */
  private static final int REQUEST_GETALLPERMISSIONS = 4;

  private static final String[] PERMISSION_GETALLPERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_WIFI_STATE"};

  private LoginByCodeActivityPermissionsDispatcher() {
  }

  static void getAllPermissionsWithPermissionCheck(LoginByCodeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETALLPERMISSIONS)) {
      target.getAllPermissions();
    } else {
      // The rationale is shown first only when the system asks for it; the activity then calls
      // proceed or cancel on the request object it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETALLPERMISSIONS)) {
        target.showRationaleAll(new LoginByCodeActivityGetAllPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETALLPERMISSIONS, REQUEST_GETALLPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(LoginByCodeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETALLPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getAllPermissions();
      } else {
        // After a denial, a false rationale flag means the user blocked further prompts. A true
        // flag means a plain denial that may be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETALLPERMISSIONS)) {
          target.onPermissionNeverAskAgain();
        } else { 
          target.onAllPermissionsDenied();
        }
            
      }
      break;
      default:
      break;
    }
  }

  private static final class LoginByCodeActivityGetAllPermissionsPermissionRequest implements PermissionRequest {
    /**
     * The reference is weak so an open rationale dialog does not keep a destroyed activity alive;
     * both callbacks do nothing once it has gone.
     */
    private final WeakReference<LoginByCodeActivity> weakTarget;

    private LoginByCodeActivityGetAllPermissionsPermissionRequest(LoginByCodeActivity target) {
      this.weakTarget = new WeakReference<LoginByCodeActivity>(target);
    }

    @Override
    public void proceed() {
      LoginByCodeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETALLPERMISSIONS, REQUEST_GETALLPERMISSIONS);
    }

    @Override
    public void cancel() {
      LoginByCodeActivity target = weakTarget.get();
      if (target == null) return;
      target.onAllPermissionsDenied();
    }
  }
}
