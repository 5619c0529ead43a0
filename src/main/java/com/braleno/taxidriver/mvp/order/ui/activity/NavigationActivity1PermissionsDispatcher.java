/*
 * Runs NavigationActivity1's call-passenger action only when the CALL_PHONE permission is granted.
 * If the permission is already held it calls at once; otherwise it shows the activity's rationale
 * or requests the permission under code 5. The activity must forward its permission results to
 * onRequestPermissionsResult, which calls it, reports a denial, or reports "never ask again". The
 * rationale hands over a request object that holds the activity weakly.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NavigationActivity1PermissionsDispatcher{
  /**
   * Code that onRequestPermissionsResult matches; results with any other code are ignored.
   */
  private static final int REQUEST_CALLPASSENGER = 5;

  private static final String[] PERMISSION_CALLPASSENGER = new String[]{"android.permission.CALL_PHONE"};

  private NavigationActivity1PermissionsDispatcher() {
  }

  static void callPassengerWithPermissionCheck(NavigationActivity1 target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPASSENGER)) {
      target.callPassenger();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPASSENGER)) {
        target.showRationaleCallPassenger(new NavigationActivity1CallPassengerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
      }
    }
  }

  static void onRequestPermissionsResult(NavigationActivity1 target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPASSENGER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
      target.callPassenger();
    } else {
      // A denial that no longer needs a rationale is treated as "never ask again"; otherwise it
      // counts as a plain denial.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPASSENGER)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.callPassengerDenied();
      }
    }
      break;
      default:
      break;
    }
  }

  private static final class NavigationActivity1CallPassengerPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive; if the activity has
     * been collected, proceed and cancel do nothing.
     */
    private final WeakReference<NavigationActivity1> weakTarget;

    private NavigationActivity1CallPassengerPermissionRequest(NavigationActivity1 target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      NavigationActivity1 target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
    }

    @Override
    public void cancel() {
      NavigationActivity1 target = weakTarget.get();
      if (target == null) return;
      target.callPassengerDenied();
    }
  }
}
