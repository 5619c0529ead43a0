/*
 * Connects MyInformationActivity's annotated fields and its onClick method to the views in its
 * layout. The constructor looks up each ID under the given root view, fails at once if a view is
 * missing or of the wrong type, assigns the typed view to the activity's field, and wires five
 * clickable views to target.onClick. unbind reverses this: it clears the fields and detaches the
 * listeners, and may be called only once.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a second unbind call can be detected; unbind sets it to null.
   */
  private MyInformationActivity target;

  /**
   * The five View fields hold the clickable views only so unbind can detach their listeners later.
   */
  private View ivBasetitleLeftView;

  private View ivFmLeftHeaderView;

  private View tvTuiGongView;

  private View tvBackView;

  private View tvAllViewView;

  /**
   * Uses the window's decor view as the root, so every ID must exist somewhere in the activity's
   * window.
   */
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the ID is absent; castView then checks
    // the view is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, then
    // forwards the view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fm_left_header, "field 'ivFmLeftHeader' and method 'onClick'");
    target.ivFmLeftHeader = Utils.castView(view, R.id.iv_fm_left_header, "field 'ivFmLeftHeader'", ImageView.class);
    ivFmLeftHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHelloName = Utils.findRequiredViewAsType(source, R.id.tv_hello_name, "field 'tvHelloName'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.rbSelectAll = Utils.findRequiredViewAsType(source, R.id.rb_select_all, "field 'rbSelectAll'", CheckBox.class);
    target.tvBingCarValue = Utils.findRequiredViewAsType(source, R.id.tv_bing_car_value, "field 'tvBingCarValue'", TextView.class);
    target.tvOwrnDepValue = Utils.findRequiredViewAsType(source, R.id.tv_owrn_dep_value, "field 'tvOwrnDepValue'", TextView.class);
    target.tvJdCardnoValue = Utils.findRequiredViewAsType(source, R.id.tv_jd_cardno_value, "field 'tvJdCardnoValue'", TextView.class);
    target.llStatusContent = Utils.findRequiredViewAsType(source, R.id.ll_status_content, "field 'llStatusContent'", LinearLayout.class);
    target.llTuiGong = Utils.findRequiredViewAsType(source, R.id.ll_tuigong, "field 'llTuiGong'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_tuigong is both a field and a click source, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_tuigong, "field 'tvTuiGong' and method 'onClick'");
    target.tvTuiGong = Utils.castView(view, R.id.tv_tuigong, "field 'tvTuiGong'", TextView.class);
    tvTuiGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'mCardView'", CardView.class);
    // tv_back and tv_all_view are bound only for clicks and have no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_view, "method 'onClick'");
    tvAllViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.ivFmLeftHeader = null;
    target.tvHelloName = null;
    target.tvRealname = null;
    target.rbSelectAll = null;
    target.tvBingCarValue = null;
    target.tvOwrnDepValue = null;
    target.tvJdCardnoValue = null;
    target.llStatusContent = null;
    target.llTuiGong = null;
    target.tvStatus = null;
    target.tvTuiGong = null;
    target.mCardView = null;

    // Removing the listeners drops the views' references to the activity, which the click lambdas
    // would otherwise keep alive.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    ivFmLeftHeaderView.setOnClickListener(null);
    ivFmLeftHeaderView = null;
    tvTuiGongView.setOnClickListener(null);
    tvTuiGongView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAllViewView.setOnClickListener(null);
    tvAllViewView = null;
  }
}
