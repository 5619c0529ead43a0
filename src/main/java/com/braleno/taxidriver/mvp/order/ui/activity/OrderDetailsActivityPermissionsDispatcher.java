/*
 * Runs the activity's passenger call only once the CALL_PHONE runtime permission is held.
 * callPassengerWithPermissionCheck either calls straight through, hands the activity a request
 * object so it can show a rationale, or asks the system. onRequestPermissionsResult routes the
 * system's answer to the activity's granted, denied or never-ask-again handler. Both paths share
 * one request code and one permission array, so the activity must forward its own
 * onRequestPermissionsResult here for a system request to finish.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OrderDetailsActivityPermissionsDispatcher {

    /**
     * Only this code is acted on in onRequestPermissionsResult; any other request the activity
     * makes with 7 would also be routed to the call handlers.
     */
    private static final int REQUEST_CALLPASSENGER = 7;

    private static final String[] PERMISSION_CALLPASSENGER = new String[]{"android.permission.CALL_PHONE"};


    private OrderDetailsActivityPermissionsDispatcher() {
    }


    static void callPassengerWithPermissionCheck(@NonNull OrderDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPASSENGER)) {
            target.callPassenger();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPASSENGER)) {
                // Nothing is requested on this path until the activity calls proceed or cancel on
                // the object it receives.
                target.showRationaleCallPassenger(new OrderDetailsActivityCallPassengerPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
            }
        }
    }


    static void onRequestPermissionsResult(@NonNull OrderDetailsActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPASSENGER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPassenger();
                } else {
                    // A denial with no rationale to show is treated as never ask again; a plain
                    // denial goes to callPassengerDenied.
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


    private static final class OrderDetailsActivityCallPassengerPermissionRequest implements permissions.dispatcher.PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a closed activity alive; proceed and
         * cancel then do nothing.
         */
        private final WeakReference<OrderDetailsActivity> weakTarget;

        private OrderDetailsActivityCallPassengerPermissionRequest(OrderDetailsActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OrderDetailsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER);
        }

        @Override
        public void cancel() {
            OrderDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.callPassengerDenied();
        }
    }
}
