/*
 * Binds the layout_cashout_details hierarchy, whose root is a CardView, to four TextView fields.
 * Either inflate overload inflates unattached, optionally adds the root to parent, and hands it to
 * bind, which finds each of the four views by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class LayoutCashoutDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView layoutTvConfirmCashout1;

  @NonNull
  public final TextView layoutTvConfirmCashout2;

  @NonNull
  public final TextView layoutTvConfirmCashout3;

  @NonNull
  public final TextView layoutTvConfirmCashout4;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private LayoutCashoutDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView layoutTvConfirmCashout1, @NonNull TextView layoutTvConfirmCashout2,
      @NonNull TextView layoutTvConfirmCashout3, @NonNull TextView layoutTvConfirmCashout4) {
    this.rootView = rootView;
    this.layoutTvConfirmCashout1 = layoutTvConfirmCashout1;
    this.layoutTvConfirmCashout2 = layoutTvConfirmCashout2;
    this.layoutTvConfirmCashout3 = layoutTvConfirmCashout3;
    this.layoutTvConfirmCashout4 = layoutTvConfirmCashout4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw; with false, parent
   * only supplies layout params for the root.
   */
  @NonNull
  public static LayoutCashoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cashout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a CardView; a different root
   * type passes every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static LayoutCashoutDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run cashout1 through cashout4 in order, so if cashout2 and cashout4 are both missing
    // only cashout2 is named in the exception.
    missingId: {
      id = R.id.layout_tv_confirm_cashout1;
      TextView layoutTvConfirmCashout1 = rootView.findViewById(id);
      if (layoutTvConfirmCashout1 == null) {
        break missingId;
      }

      id = R.id.layout_tv_confirm_cashout2;
      TextView layoutTvConfirmCashout2 = rootView.findViewById(id);
      if (layoutTvConfirmCashout2 == null) {
        break missingId;
      }

      id = R.id.layout_tv_confirm_cashout3;
      TextView layoutTvConfirmCashout3 = rootView.findViewById(id);
      if (layoutTvConfirmCashout3 == null) {
        break missingId;
      }

      id = R.id.layout_tv_confirm_cashout4;
      TextView layoutTvConfirmCashout4 = rootView.findViewById(id);
      if (layoutTvConfirmCashout4 == null) {
        break missingId;
      }

      return new LayoutCashoutDetailsBinding((CardView) rootView, layoutTvConfirmCashout1,
          layoutTvConfirmCashout2, layoutTvConfirmCashout3, layoutTvConfirmCashout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
