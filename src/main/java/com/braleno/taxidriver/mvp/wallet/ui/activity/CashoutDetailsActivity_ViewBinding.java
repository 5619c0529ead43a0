/*
 * Looks up the cashout-details screen's views under a root view, stores them in the activity's
 * fields, and routes clicks on two of them to the activity's onViewClicked handler. unbind
 * reverses all of this. Each lookup goes through Butterknife's Utils, which throws when a required
 * id is missing or has the wrong type, so the layout must contain every id used here. The two
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it nulls the activity's fields.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class CashoutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as already cleared.
   */
  private CashoutDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivBasetitleLeftView;

  private View btnCashoutDetailsView;

  public CashoutDetailsActivity_ViewBinding(CashoutDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CashoutDetailsActivity_ViewBinding(final CashoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the error message raised when the view is absent; it names
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap results in one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which must tell the two sources apart from the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    target.ivCashDetails1 = Utils.findRequiredViewAsType(source, R.id.iv_cash_details1, "field 'ivCashDetails1'", ImageView.class);
    target.rbCashout1 = Utils.findRequiredViewAsType(source, R.id.rb_cashout1, "field 'rbCashout1'", RadioButton.class);
    target.rbCashout2 = Utils.findRequiredViewAsType(source, R.id.rb_cashout2, "field 'rbCashout2'", RadioButton.class);
    target.tvCashout11 = Utils.findRequiredViewAsType(source, R.id.tv_cashout11, "field 'tvCashout11'", TextView.class);
    target.tvCashout12 = Utils.findRequiredViewAsType(source, R.id.tv_cashout12, "field 'tvCashout12'", TextView.class);
    target.tvCashout21 = Utils.findRequiredViewAsType(source, R.id.tv_cashout21, "field 'tvCashout21'", TextView.class);
    target.tvCashout22 = Utils.findRequiredViewAsType(source, R.id.tv_cashout22, "field 'tvCashout22'", TextView.class);
    target.tvCashout31 = Utils.findRequiredViewAsType(source, R.id.tv_cashout31, "field 'tvCashout31'", TextView.class);
    target.tvCashout32 = Utils.findRequiredViewAsType(source, R.id.tv_cashout32, "field 'tvCashout32'", TextView.class);
    target.layoutTvConfirmCashout1 = Utils.findRequiredViewAsType(source, R.id.layout_tv_confirm_cashout1, "field 'layoutTvConfirmCashout1'", TextView.class);
    target.layoutTvConfirmCashout2 = Utils.findRequiredViewAsType(source, R.id.layout_tv_confirm_cashout2, "field 'layoutTvConfirmCashout2'", TextView.class);
    target.layoutTvConfirmCashout3 = Utils.findRequiredViewAsType(source, R.id.layout_tv_confirm_cashout3, "field 'layoutTvConfirmCashout3'", TextView.class);
    target.layoutTvConfirmCashout4 = Utils.findRequiredViewAsType(source, R.id.layout_tv_confirm_cashout4, "field 'layoutTvConfirmCashout4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cashout_details, "field 'btnCashoutDetails' and method 'onViewClicked'");
    target.btnCashoutDetails = Utils.castView(view, R.id.btn_cashout_details, "field 'btnCashoutDetails'", Button.class);
    btnCashoutDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so the layout may use any view type for these ids.
    target.vCashDetails1 = Utils.findRequiredView(source, R.id.v_cash_details1, "field 'vCashDetails1'");
    target.vCashDetails2 = Utils.findRequiredView(source, R.id.v_cash_details2, "field 'vCashDetails2'");
    target.tvFailedCause = Utils.findRequiredViewAsType(source, R.id.tv_failed_cause, "field 'tvFailedCause'", TextView.class);
    // Typed as ViewGroup, so any layout container subclass satisfies this lookup.
    target.layoutDrawInfo = Utils.findRequiredViewAsType(source, R.id.layout_draw_info, "field 'layoutDrawInfo'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CashoutDetailsActivity target = this.target;
    // A second call fails fast here instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this object no longer refers to the activity once unbind
    // completes.
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.ivBasetitleRight = null;
    target.clBasetitle = null;
    target.ivCashDetails1 = null;
    target.rbCashout1 = null;
    target.rbCashout2 = null;
    target.tvCashout11 = null;
    target.tvCashout12 = null;
    target.tvCashout21 = null;
    target.tvCashout22 = null;
    target.tvCashout31 = null;
    target.tvCashout32 = null;
    target.layoutTvConfirmCashout1 = null;
    target.layoutTvConfirmCashout2 = null;
    target.layoutTvConfirmCashout3 = null;
    target.layoutTvConfirmCashout4 = null;
    target.btnCashoutDetails = null;
    target.vCashDetails1 = null;
    target.vCashDetails2 = null;
    target.tvFailedCause = null;
    target.layoutDrawInfo = null;

    // The anonymous listeners capture the activity, so detaching them lets the views stop
    // referring to it.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    btnCashoutDetailsView.setOnClickListener(null);
    btnCashoutDetailsView = null;
  }
}
