/*
 * Connects DeliveryPassagerActivity's view fields to the inflated layout and routes clicks on
 * eight views to the activity's single onViewClicked handler. The constructor looks up each id
 * under the source view, checks its type and assigns it to the activity. For the clickable views
 * it also keeps the view in a private field, so unbind can remove the listener later. unbind may
 * run only once; afterwards the activity's bound fields are null, and a second call throws.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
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

/**
 * ButterKnife binder for DeliveryPassagerActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class DeliveryPassagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A non-null value means the bindings are live, and unbind checks it to
   * refuse a second call.
   */
  private DeliveryPassagerActivity target;

  /**
   * The eight *View fields hold the clickable views separately from the activity's typed fields.
   * This lets unbind detach the listeners after it has already nulled the activity's references.
   */
  private View ivBasetitleLeftView;

  private View tvBasetitleRightView;

  private View llDeliverypassChangeView;

  private View tvDeliverypassChoiseAddressView;

  private View ivDeliverypassPhoneView;

  private View ivDeliverypassMessageView;

  private View ivDeliverypassLocationView;

  private View llDeliverypassNavigationView;

  public DeliveryPassagerActivity_ViewBinding(DeliveryPassagerActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // window. Call this after setContentView, or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryPassagerActivity_ViewBinding(final DeliveryPassagerActivity target, View source) {
    // If a required lookup throws partway through, the fields assigned before it stay set and the
    // later ones remain unassigned.
    this.target = target;

    // One scratch variable is reused for every clickable view. Each value is copied into its own
    // *View field before the next lookup overwrites it.
    View view;
    // The description string only feeds the error message. The lookup throws if cl_basetitle is
    // missing or is not a ConstraintLayout.
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    // Clickable views are first found as a plain View, and then castView checks the type. The
    // message names both the field and onViewClicked, so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // is still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity has
        // to tell the source apart by its id.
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
    view = Utils.findRequiredView(source, R.id.ll_deliverypass_change, "field 'llDeliverypassChange' and method 'onViewClicked'");
    target.llDeliverypassChange = Utils.castView(view, R.id.ll_deliverypass_change, "field 'llDeliverypassChange'", LinearLayout.class);
    llDeliverypassChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliverypass_choise_address, "field 'tvDeliverypassChoiseAddress' and method 'onViewClicked'");
    target.tvDeliverypassChoiseAddress = Utils.castView(view, R.id.tv_deliverypass_choise_address, "field 'tvDeliverypassChoiseAddress'", TextView.class);
    tvDeliverypassChoiseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deliverypass_phone, "field 'ivDeliverypassPhone' and method 'onViewClicked'");
    target.ivDeliverypassPhone = Utils.castView(view, R.id.iv_deliverypass_phone, "field 'ivDeliverypassPhone'", ImageView.class);
    ivDeliverypassPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deliverypass_message, "field 'ivDeliverypassMessage' and method 'onViewClicked'");
    target.ivDeliverypassMessage = Utils.castView(view, R.id.iv_deliverypass_message, "field 'ivDeliverypassMessage'", ImageView.class);
    ivDeliverypassMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDeliveryPassager = Utils.findRequiredViewAsType(source, R.id.cl_delivery_passager, "field 'clDeliveryPassager'", ConstraintLayout.class);
    // mv_deliverypass must be an AMap MapView; binding only assigns the field and does not create
    // or start the map.
    target.mvDeliverypass = Utils.findRequiredViewAsType(source, R.id.mv_deliverypass, "field 'mvDeliverypass'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_deliverypass_location, "field 'ivDeliverypassLocation' and method 'onViewClicked'");
    target.ivDeliverypassLocation = Utils.castView(view, R.id.iv_deliverypass_location, "field 'ivDeliverypassLocation'", ImageView.class);
    ivDeliverypassLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deliverypass_navigation, "field 'llDeliverypassNavigation' and method 'onViewClicked'");
    target.llDeliverypassNavigation = Utils.castView(view, R.id.ll_deliverypass_navigation, "field 'llDeliverypassNavigation'", LinearLayout.class);
    llDeliverypassNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only. They are bound by type with no listener, so unbind
    // only nulls them.
    target.clDeliveryPassagerNomoal = Utils.findRequiredViewAsType(source, R.id.cl_delivery_passager_nomoal, "field 'clDeliveryPassagerNomoal'", ConstraintLayout.class);
    target.tvDeliverypassAdd = Utils.findRequiredViewAsType(source, R.id.tv_deliverypass_add, "field 'tvDeliverypassAdd'", TextView.class);
    target.ivDeliverypassIcon = Utils.findRequiredViewAsType(source, R.id.iv_deliverypass_icon, "field 'ivDeliverypassIcon'", ImageView.class);
    target.tvDeliverypassTime = Utils.findRequiredViewAsType(source, R.id.tv_deliverypass_time, "field 'tvDeliverypassTime'", TextView.class);
    target.tvDeliverypassTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_deliverypass_time_disc, "field 'tvDeliverypassTimeDisc'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", ConstraintLayout.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvArriveUp = Utils.findRequiredViewAsType(source, R.id.tv_arrive_up, "field 'tvArriveUp'", TextView.class);
    target.clSlide = Utils.findRequiredViewAsType(source, R.id.cl_slide, "field 'clSlide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryPassagerActivity target = this.target;
    // A second unbind throws instead of passing silently, which exposes a repeated unbind in
    // lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call even if
    // a step below throws.
    this.target = null;

    // After this the activity must not touch these fields, because each one is null.
    target.clBasetitle = null;
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.llDeliverypassChange = null;
    target.tvDeliverypassChoiseAddress = null;
    target.ivDeliverypassPhone = null;
    target.ivDeliverypassMessage = null;
    target.clDeliveryPassager = null;
    target.mvDeliverypass = null;
    target.ivDeliverypassLocation = null;
    target.llDeliverypassNavigation = null;
    target.clDeliveryPassagerNomoal = null;
    target.tvDeliverypassAdd = null;
    target.ivDeliverypassIcon = null;
    target.tvDeliverypassTime = null;
    target.tvDeliverypassTimeDisc = null;
    target.layoutPhone = null;
    target.ivAnimation = null;
    target.tvArriveUp = null;
    target.clSlide = null;

    // Each listener captures the target, so the listeners are removed; leaving them on the views
    // would keep the activity reachable from the view tree.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBasetitleRightView.setOnClickListener(null);
    tvBasetitleRightView = null;
    llDeliverypassChangeView.setOnClickListener(null);
    llDeliverypassChangeView = null;
    tvDeliverypassChoiseAddressView.setOnClickListener(null);
    tvDeliverypassChoiseAddressView = null;
    ivDeliverypassPhoneView.setOnClickListener(null);
    ivDeliverypassPhoneView = null;
    ivDeliverypassMessageView.setOnClickListener(null);
    ivDeliverypassMessageView = null;
    ivDeliverypassLocationView.setOnClickListener(null);
    ivDeliverypassLocationView = null;
    llDeliverypassNavigationView.setOnClickListener(null);
    llDeliverypassNavigationView = null;
  }
}
