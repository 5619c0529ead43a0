/*
 * ButterKnife binding for WithDrawableNewActivity. It looks up the title, tabs, pager, select-all
 * checkbox and total views by id, and assigns them to the activity's fields. It also routes clicks
 * on the back button, the select-all row and the apply button to the activity's onClick. unbind
 * reverses both steps.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braleno.taxidriver.R;

public class WithDrawableNewActivity_ViewBinding implements Unbinder {
  private WithDrawableNewActivity target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0a0295;

  private View view7f0a0374;

  private View view7f0a0660;

  public WithDrawableNewActivity_ViewBinding(WithDrawableNewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawableNewActivity_ViewBinding(WithDrawableNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rbSelectAll = Utils.findRequiredViewAsType(source, R.id.rb_select_all, "field 'rbSelectAll'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onClick'");
    view7f0a0295 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_select_all, "method 'onClick'");
    view7f0a0374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyForWithdrawal, "method 'onClick'");
    view7f0a0660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawableNewActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rbSelectAll = null;
    target.tvTotal = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a0374.setOnClickListener(null);
    view7f0a0374 = null;
    view7f0a0660.setOnClickListener(null);
    view7f0a0660 = null;
  }
}
