/*
 * Binds the pickup screen's views to its activity with ButterKnife helpers: title bar, map,
 * timers, slide panel and cancel controls. Clicks on seven child views and on the root view go to
 * onViewClicked. The constructor looks up each id in the root and casts it to the field type,
 * throwing if the view is absent. For clickable views it also keeps the view privately so its
 * listener can be detached later. unbind must run once after construction. It nulls every activity
 * field and then clears each stored listener; a second call throws.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

public class PickupPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null also marks that the bindings are
   * gone.
   */
  private PickupPassengerActivity target;

  /**
   * Each of these private view fields exists only so unbind can remove the listener set on that
   * view. Views without a listener are not stored here.
   */
  private View ivBasetitleLeftView;

  private View tvBasetitleRightView;

  private View llPickuppassNavigationView;

  private View ivPickuppassPhoneView;

  private View ivPickuppassMessageView;

  private View ivPickuppassLocationView;

  private View btnPickuppassCancelorderView;

  /**
   * The root passed to the constructor, stored because it gets a click listener of its own.
   */
  private View viewSource;

  public PickupPassengerActivity_ViewBinding(PickupPassengerActivity target) {
    // Uses the decor view as root, so every id below must exist somewhere in the activity's layout
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PickupPassengerActivity_ViewBinding(final PickupPassengerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description in the message, so a layout change
    // that drops a view fails at once, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // The anonymous listener captures the final target parameter, so until unbind clears it the
    // view keeps the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    tvBasetitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the map reference is assigned. The binding makes no lifecycle calls on the map view.
    target.mvPickuppass = Utils.findRequiredViewAsType(source, R.id.mv_pickuppass, "field 'mvPickuppass'", MapView.class);
    target.tvPickuppassTime = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_time, "field 'tvPickuppassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pickuppass_navigation, "field 'llPickuppassNavigation' and method 'onViewClicked'");
    target.llPickuppassNavigation = Utils.castView(view, R.id.ll_pickuppass_navigation, "field 'llPickuppassNavigation'", LinearLayout.class);
    llPickuppassNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPopup = Utils.findRequiredViewAsType(source, R.id.cl_popup, "field 'clPopup'", ConstraintLayout.class);
    target.ivPickuppassIcon = Utils.findRequiredViewAsType(source, R.id.iv_pickuppass_icon, "field 'ivPickuppassIcon'", ImageView.class);
    target.tvPickuppassTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_time_disc, "field 'tvPickuppassTimeDisc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pickuppass_phone, "field 'ivPickuppassPhone' and method 'onViewClicked'");
    target.ivPickuppassPhone = Utils.castView(view, R.id.iv_pickuppass_phone, "field 'ivPickuppassPhone'", TextView.class);
    ivPickuppassPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pickuppass_message, "field 'ivPickuppassMessage' and method 'onViewClicked'");
    target.ivPickuppassMessage = Utils.castView(view, R.id.iv_pickuppass_message, "field 'ivPickuppassMessage'", ImageView.class);
    ivPickuppassMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only assign references. No listener is attached, so unbind just nulls the
    // matching fields.
    target.rlSlideLeft = Utils.findRequiredViewAsType(source, R.id.rl_slide_left, "field 'rlSlideLeft'", RelativeLayout.class);
    target.clSlideRight = Utils.findRequiredViewAsType(source, R.id.cl_slide_right, "field 'clSlideRight'", RelativeLayout.class);
    target.clPickuppassSlide = Utils.findRequiredViewAsType(source, R.id.cl_pickuppass_slide, "field 'clPickuppassSlide'", LinearLayout.class);
    target.tvPickuppassAdd = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_add, "field 'tvPickuppassAdd'", TextView.class);
    target.ivAnimation1 = Utils.findRequiredViewAsType(source, R.id.iv_animation1, "field 'ivAnimation1'", ImageView.class);
    target.ivAnimation2 = Utils.findRequiredViewAsType(source, R.id.iv_animation2, "field 'ivAnimation2'", ImageView.class);
    target.tvPickuppassLeft = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_left, "field 'tvPickuppassLeft'", TextView.class);
    target.tvArriveUp = Utils.findRequiredViewAsType(source, R.id.tv_arrive_up, "field 'tvArriveUp'", TextView.class);
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pickuppass_location, "field 'ivPickuppassLocation' and method 'onViewClicked'");
    target.ivPickuppassLocation = Utils.castView(view, R.id.iv_pickuppass_location, "field 'ivPickuppassLocation'", ImageView.class);
    ivPickuppassLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickuppassCancelorder = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_cancelorder, "field 'tvPickuppassCancelorder'", TextView.class);
    target.tvPickuppassWaittimes = Utils.findRequiredViewAsType(source, R.id.tv_pickuppass_waittimes, "field 'tvPickuppassWaittimes'", TextView.class);
    // The cancel button is bound as a Button. A view of another type under this id would fail the
    // cast with this description.
    view = Utils.findRequiredView(source, R.id.btn_pickuppass_cancelorder, "field 'btnPickuppassCancelorder' and method 'onViewClicked'");
    target.btnPickuppassCancelorder = Utils.castView(view, R.id.btn_pickuppass_cancelorder, "field 'btnPickuppassCancelorder'", Button.class);
    btnPickuppassCancelorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPickuppassCancelorder = Utils.findRequiredViewAsType(source, R.id.ll_pickuppass_cancelorder, "field 'llPickuppassCancelorder'", LinearLayout.class);
    // The root view also gets a listener. Unlike the child listeners, which pass the clicked view,
    // it calls the no-argument onViewClicked overload. Taps taken by a clickable child are not
    // delivered to it.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickupPassengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind throw, even though the cleanup below uses
    // the local copy.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity holds no views after
    // unbind. A newly bound field needs a matching line here.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.mvPickuppass = null;
    target.tvPickuppassTime = null;
    target.llPickuppassNavigation = null;
    target.clPopup = null;
    target.ivPickuppassIcon = null;
    target.tvPickuppassTimeDisc = null;
    target.ivPickuppassPhone = null;
    target.ivPickuppassMessage = null;
    target.rlSlideLeft = null;
    target.clSlideRight = null;
    target.clPickuppassSlide = null;
    target.tvPickuppassAdd = null;
    target.ivAnimation1 = null;
    target.ivAnimation2 = null;
    target.tvPickuppassLeft = null;
    target.tvArriveUp = null;
    target.ivBasetitleRight = null;
    target.clBasetitle = null;
    target.ivPickuppassLocation = null;
    target.tvPickuppassCancelorder = null;
    target.tvPickuppassWaittimes = null;
    target.btnPickuppassCancelorder = null;
    target.llPickuppassCancelorder = null;

    // Removing each listener matters because the listeners hold the target captured at
    // construction. Nulling this.target alone would still let clicks reach the activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBasetitleRightView.setOnClickListener(null);
    tvBasetitleRightView = null;
    llPickuppassNavigationView.setOnClickListener(null);
    llPickuppassNavigationView = null;
    ivPickuppassPhoneView.setOnClickListener(null);
    ivPickuppassPhoneView = null;
    ivPickuppassMessageView.setOnClickListener(null);
    ivPickuppassMessageView = null;
    ivPickuppassLocationView.setOnClickListener(null);
    ivPickuppassLocationView = null;
    btnPickuppassCancelorderView.setOnClickListener(null);
    btnPickuppassCancelorderView = null;
    // The root listener is cleared last. With the one-argument constructor the root is the decor
    // view, so skipping this would leave the window holding the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
