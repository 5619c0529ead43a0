/*
 * Connects WithDrawDetailsActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's onClick, while unbind clears both again. The one-argument constructor searches the
 * activity window's decor view, so it works only after the activity's content view has been set.
 * The four clickable views are also held in this object's own fields, because unbind clears the
 * activity fields before it removes the listeners. Two of those views, iv_back and btn_go_back,
 * have no field on the activity at all.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.braleno.taxidriver.R;

/**
 * ButterKnife binder for WithDrawDetailsActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, and a null here is how a second unbind is
   * detected.
   */
  private WithDrawDetailsActivity target;

  /**
   * The view behind tvFailMore. unbind uses it to remove the click listener after the activity's
   * own field has already been nulled.
   */
  private View tvFailMoreView;

  private View tvSuccessMoreView;

  private View ivBackView;

  private View btnGoBackView;

  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDetailsActivity_ViewBinding(final WithDrawDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.tvCashout11 = Utils.findRequiredViewAsType(source, R.id.tv_cashout11, "field 'tvCashout11'", TextView.class);
    // Several ids do not match the names of the fields they fill: tv_cashout12 fills
    // tvCashoutTime, tv_cashout31 fills tvCashoutResult and rb_cashout1 fills rbCashoutBlank.
    // Change the layout by the id, not by the field name.
    target.tvCashoutTime = Utils.findRequiredViewAsType(source, R.id.tv_cashout12, "field 'tvCashoutTime'", TextView.class);
    target.tvNameCardno = Utils.findRequiredViewAsType(source, R.id.tv_name_cardno, "field 'tvNameCardno'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvShouldGoToAmount = Utils.findRequiredViewAsType(source, R.id.tv_shouldGoTo_Amount, "field 'tvShouldGoToAmount'", TextView.class);
    target.clShouldGoToAmount = Utils.findRequiredViewAsType(source, R.id.cl_should_go_to_amount, "field 'clShouldGoToAmount'", ConstraintLayout.class);
    target.tvCashoutResult = Utils.findRequiredViewAsType(source, R.id.tv_cashout31, "field 'tvCashoutResult'", TextView.class);
    target.tvCashoutBlank = Utils.findRequiredViewAsType(source, R.id.tv_cashout21, "field 'tvCashoutBlank'", TextView.class);
    target.vCashDetails2 = Utils.findRequiredViewAsType(source, R.id.v_cash_details2, "field 'vCashDetails2'", View.class);
    target.tvCashoutDesc = Utils.findRequiredViewAsType(source, R.id.tv_cashout32, "field 'tvCashoutDesc'", TextView.class);
    target.rbCashoutBlank = Utils.findRequiredViewAsType(source, R.id.rb_cashout1, "field 'rbCashoutBlank'", RadioButton.class);
    target.rbCashout2 = Utils.findRequiredViewAsType(source, R.id.rb_cashout2, "field 'rbCashout2'", RadioButton.class);
    target.tvFailDesc = Utils.findRequiredViewAsType(source, R.id.tv_fail_desc, "field 'tvFailDesc'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and reused for the listener. The description names both uses, so an error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_fail_more, "field 'tvFailMore' and method 'onClick'");
    target.tvFailMore = Utils.castView(view, R.id.tv_fail_more, "field 'tvFailMore'", TextView.class);
    tvFailMoreView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished with the first, so a fast double tap reaches onClick once. onClick receives the
    // clicked view, which is how it can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'tvSerialNo'", TextView.class);
    target.llFailContent = Utils.findRequiredViewAsType(source, R.id.ll_fail_content, "field 'llFailContent'", LinearLayout.class);
    target.llSuccessContent = Utils.findRequiredViewAsType(source, R.id.ll_success_content, "field 'llSuccessContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_success_more, "field 'tvSuccessMore' and method 'onClick'");
    target.tvSuccessMore = Utils.castView(view, R.id.tv_success_more, "field 'tvSuccessMore'", TextView.class);
    tvSuccessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and btn_go_back are click targets only. They are found with findRequiredView and
    // never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
    btnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    // A second call throws rather than passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.tvCashout11 = null;
    target.tvCashoutTime = null;
    target.tvNameCardno = null;
    target.tvWithdrawAmount = null;
    target.tvShouldGoToAmount = null;
    target.clShouldGoToAmount = null;
    target.tvCashoutResult = null;
    target.tvCashoutBlank = null;
    target.vCashDetails2 = null;
    target.tvCashoutDesc = null;
    target.rbCashoutBlank = null;
    target.rbCashout2 = null;
    target.tvFailDesc = null;
    target.tvFailMore = null;
    target.tvSerialNo = null;
    target.llFailContent = null;
    target.llSuccessContent = null;
    target.tvSuccessMore = null;

    // These views are reached through this binder's own fields, because the activity's fields were
    // nulled above.
    tvFailMoreView.setOnClickListener(null);
    tvFailMoreView = null;
    tvSuccessMoreView.setOnClickListener(null);
    tvSuccessMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
