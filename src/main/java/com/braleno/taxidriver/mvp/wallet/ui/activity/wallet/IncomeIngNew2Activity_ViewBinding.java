/*
 * Connects IncomeIngNew2Activity to its layout with ButterKnife. The constructor finds the title,
 * tab layout, pager and explanation text views by id and assigns them to the activity's fields. It
 * also attaches debounced click listeners to the two back buttons, and these forward to the
 * activity's onClick. unbind clears the fields and listeners and may run only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braleno.taxidriver.R;

public class IncomeIngNew2Activity_ViewBinding implements Unbinder {
  private IncomeIngNew2Activity target;

  private View view2131362453;

  private View view2131361969;

  @UiThread
  public IncomeIngNew2Activity_ViewBinding(IncomeIngNew2Activity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeIngNew2Activity_ViewBinding(final IncomeIngNew2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept so unbind can remove this listener later.
    view2131362453 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeIngNew2Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvExplainTitle = null;
    target.tvExplainContent = null;

    // Removes the click listeners so the buttons no longer call back into the activity.
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
