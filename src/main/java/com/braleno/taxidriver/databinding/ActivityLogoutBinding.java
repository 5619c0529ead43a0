/*
 * Gives typed access to the three required views of the activity_logout layout: an exit button, a
 * nested title binding and a phone-number text view. inflate builds the layout and passes its root
 * to bind. bind resolves each id in turn and builds the binding only when all three are present;
 * otherwise it throws an exception that names the first id it could not find.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitLogin,
      @NonNull BaseTitleWhiteBinding include, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.include = include;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_exit_login;
      Button btnExitLogin = rootView.findViewById(id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped only after its null check, and the wrapper is stored instead
      // of the raw view.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityLogoutBinding((LinearLayout) rootView, btnExitLogin, binding_include,
          tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
