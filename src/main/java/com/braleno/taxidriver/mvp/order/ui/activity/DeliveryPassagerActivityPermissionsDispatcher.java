/*
 * Gates DeliveryPassagerActivity.callPassenger behind the CALL_PHONE permission.
 * callPassengerWithPermissionCheck calls it at once when the permission is granted; otherwise it
 * shows the activity's rationale or asks the system. The activity has to forward its
 * onRequestPermissionsResult here, where a grant calls callPassenger and a refusal reaches
 * callPassengerDenied or onPermissionNeverAskAgain. Request code 2 links the request to its
 * result.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DeliveryPassagerActivityPermissionsDispatcher {
  /**
   * The result handler matches on this code; any other request from the same activity that uses 2
   * would also land here.
   */
  private static final int REQUEST_CALLPASSENGER = 2;

  private static final String[] PERMISSION_CALLPASSENGER = new String[] {"android.permission.CALL_PHONE"};

  private DeliveryPassagerActivityPermissionsDispatcher() {
  }

  static void callPassengerWithPermissionCheck(DeliveryPassagerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPASSENGER)) {
      target.callPassenger();
    } else {
      // Rationale is shown after an earlier plain denial; the request object lets the page's
      // dialog go on to the system prompt (proceed) or give up (cancel).
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPASSENGER)) {
        target.showRationaleCallPassenger(new DeliveryPassagerActivityCallPassengerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
      }
    }
  }

  static void onRequestPermissionsResult(DeliveryPassagerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPASSENGER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPassenger();
      } else {
        // After a refusal, no rationale means further prompts will not appear, so the
        // never-ask-again handler runs instead of the plain denial.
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

  private static final class DeliveryPassagerActivityCallPassengerPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a retained rationale dialog from holding the activity in memory;
     * proceed and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<DeliveryPassagerActivity> weakTarget;

    private DeliveryPassagerActivityCallPassengerPermissionRequest(DeliveryPassagerActivity target) {
      this.weakTarget = new WeakReference<DeliveryPassagerActivity>(target);
    }

    @Override
    public void proceed() {
      DeliveryPassagerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
    }

    @Override
    public void cancel() {
      DeliveryPassagerActivity target = weakTarget.get();
      if (target == null) return;
      target.callPassengerDenied();
    }
  }
}
