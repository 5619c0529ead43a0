/*
 * Binds WalletActivity's annotated view fields to views in its layout and routes clicks on eight
 * of them to onViewClicked. It uses ButterKnife's DebouncingOnClickListener, which drops a rapid
 * repeat click. Each clickable view is also kept in its own field so unbind can detach the
 * listener. unbind nulls the activity's view fields and these fields, and it may run only once per
 * binding.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private WalletActivity target;

  /**
   * Each of these fields holds the view that got a click listener, so that listener can be removed
   * later.
   */
  private View ivBasetitleLeftClick;
  private View rlWalletCardnumClick;
  private View tvWalletCashoutRuleClick;
  private View btnWalletCashoutClick;
  private View tvBasetitleRightClick;
  private View tvWalletCashoutListsClick;
  private View llWalletLeftClick;
  private View llWalletRightClick;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftClick = view;
    // The listener captures the final target parameter, so it keeps working even though
    // this.target is nulled later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one findRequiredViewAsType call.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvWalletAmt1 = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amt1, "field 'tvWalletAmt1'", TextView.class);
    target.tvWalletAmt2 = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amt2, "field 'tvWalletAmt2'", TextView.class);
    target.tvWalletCardnum1 = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cardnum1, "field 'tvWalletCardnum1'", TextView.class);
    target.ivWalletCard = Utils.findRequiredViewAsType(source, R.id.iv_wallet_card, "field 'ivWalletCard'", ImageView.class);
    target.tvWalletCardnum2 = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cardnum2, "field 'tvWalletCardnum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_cardnum, "field 'rlWalletCardnum' and method 'onViewClicked'");
    target.rlWalletCardnum = Utils.castView(view, R.id.rl_wallet_cardnum, "field 'rlWalletCardnum'", RelativeLayout.class);
    rlWalletCardnumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_cashout_rule, "field 'tvWalletCashoutRule' and method 'onViewClicked'");
    target.tvWalletCashoutRule = Utils.castView(view, R.id.tv_wallet_cashout_rule, "field 'tvWalletCashoutRule'", TextView.class);
    tvWalletCashoutRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cash-out button is wired the same way, and every handler calls the single onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_wallet_cashout, "field 'btnWalletCashout' and method 'onViewClicked'");
    target.btnWalletCashout = Utils.castView(view, R.id.btn_wallet_cashout, "field 'btnWalletCashout'", Button.class);
    btnWalletCashoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title's right-hand text is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    tvBasetitleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_cashout_lists, "field 'tvWalletCashoutLists' and method 'onViewClicked'");
    target.tvWalletCashoutLists = Utils.castView(view, R.id.tv_wallet_cashout_lists, "field 'tvWalletCashoutLists'", TextView.class);
    tvWalletCashoutListsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored in a field; clicks in this area go through tvWalletCashoutLists instead.
    target.rvWalletCashoutLists = Utils.findRequiredViewAsType(source, R.id.rv_wallet_cashout_lists, "field 'rvWalletCashoutLists'", RelativeLayout.class);
    target.tvWalletCashingout = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cashingout, "field 'tvWalletCashingout'", TextView.class);
    // Both amount blocks are clickable and are routed through the same handler.
    view = Utils.findRequiredView(source, R.id.ll_wallet_left, "field 'llWalletLeft' and method 'onViewClicked'");
    target.llWalletLeft = Utils.castView(view, R.id.ll_wallet_left, "field 'llWalletLeft'", LinearLayout.class);
    llWalletLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_right, "field 'llWalletRight' and method 'onViewClicked'");
    target.llWalletRight = Utils.castView(view, R.id.ll_wallet_right, "field 'llWalletRight'", LinearLayout.class);
    llWalletRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a failure further down still marks the binding as
    // used.
    this.target = null;

    // Nulling the fields stops the activity from keeping the views.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvWalletAmt1 = null;
    target.tvWalletAmt2 = null;
    target.tvWalletCardnum1 = null;
    target.ivWalletCard = null;
    target.tvWalletCardnum2 = null;
    target.rlWalletCardnum = null;
    target.tvWalletCashoutRule = null;
    target.btnWalletCashout = null;
    target.tvBasetitleRight = null;
    target.tvWalletCashoutLists = null;
    target.rvWalletCashoutLists = null;
    target.tvWalletCashingout = null;
    target.llWalletLeft = null;
    target.llWalletRight = null;

    // Removing each listener drops the reference that the views held back to the activity through
    // the captured target.
    ivBasetitleLeftClick.setOnClickListener(null);
    ivBasetitleLeftClick = null;
    rlWalletCardnumClick.setOnClickListener(null);
    rlWalletCardnumClick = null;
    tvWalletCashoutRuleClick.setOnClickListener(null);
    tvWalletCashoutRuleClick = null;
    btnWalletCashoutClick.setOnClickListener(null);
    btnWalletCashoutClick = null;
    tvBasetitleRightClick.setOnClickListener(null);
    tvBasetitleRightClick = null;
    tvWalletCashoutListsClick.setOnClickListener(null);
    tvWalletCashoutListsClick = null;
    llWalletLeftClick.setOnClickListener(null);
    llWalletLeftClick = null;
    llWalletRightClick.setOnClickListener(null);
    llWalletRightClick = null;
  }
}
