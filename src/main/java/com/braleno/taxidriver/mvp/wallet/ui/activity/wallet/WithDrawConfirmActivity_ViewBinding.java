/*
 * Connects WithDrawConfirmActivity's views and click handler to its layout. The constructor finds
 * each view by id under the source view and stores it in the activity's fields. It also gives the
 * back and confirm views a debouncing listener that forwards to onClick. unbind undoes all of this
 * and may run only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class WithDrawConfirmActivity_ViewBinding implements Unbinder {
  private WithDrawConfirmActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View view2131362453;

  private View view2131361960;

  public WithDrawConfirmActivity_ViewBinding(WithDrawConfirmActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawConfirmActivity_ViewBinding(final WithDrawConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the string
    // names the field in that error.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvNameCardno = Utils.findRequiredViewAsType(source, R.id.tv_name_cardno, "field 'tvNameCardno'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvShouldGoToAmount = Utils.findRequiredViewAsType(source, R.id.tv_shouldGoTo_Amount, "field 'tvShouldGoToAmount'", TextView.class);
    target.tvFailDesc = Utils.findRequiredViewAsType(source, R.id.tv_fail_desc, "field 'tvFailDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362453 = view;
    // The debouncing listener drops a second click within the same frame, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim_withdraw, "method 'onClick'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawConfirmActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.tvNameCardno = null;
    target.tvWithdrawAmount = null;
    target.tvShouldGoToAmount = null;
    target.tvFailDesc = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
  }
}
