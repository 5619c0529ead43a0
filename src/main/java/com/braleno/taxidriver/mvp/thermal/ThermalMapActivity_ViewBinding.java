/*
 * Wires ThermalMapActivity to its layout. The constructor finds each annotated view by id under a
 * root view and assigns it to the activity's fields. It also puts debouncing click listeners on
 * the close, locate and refresh images, each forwarding to target.onClick. unbind reverses all of
 * this and may run only once.
 */
package com.braleno.taxidriver.mvp.thermal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

public class ThermalMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null check to reject a second call.
   */
  private ThermalMapActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0a0295;

  private View view7f0a02d1;

  private View view7f0a02f5;

  public ThermalMapActivity_ViewBinding(ThermalMapActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ThermalMapActivity_ViewBinding(final ThermalMapActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, so a layout change fails
    // here rather than later in the activity.
    target.mvThermal = Utils.findRequiredViewAsType(source, R.id.mv_thermal, "field 'mvThermal'", MapView.class);
    target.rbLast5minutes = Utils.findRequiredViewAsType(source, R.id.rb_last5minutes, "field 'rbLast5minutes'", RadioButton.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbYesterday = Utils.findRequiredViewAsType(source, R.id.rb_yesterday, "field 'rbYesterday'", RadioButton.class);
    target.rbBeforeYesterday = Utils.findRequiredViewAsType(source, R.id.rb_before_yesterday, "field 'rbBeforeYesterday'", RadioButton.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThatcarNumber = Utils.findRequiredViewAsType(source, R.id.tv_thatcar_number, "field 'tvThatcarNumber'", TextView.class);
    target.tvDistanceKm = Utils.findRequiredViewAsType(source, R.id.tv_distance_km, "field 'tvDistanceKm'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a0295 = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap does
    // not, for example, start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_current, "method 'onClick'");
    view7f0a02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThermalMapActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvThermal = null;
    target.rbLast5minutes = null;
    target.rbToday = null;
    target.rbYesterday = null;
    target.rbBeforeYesterday = null;
    target.tvBasetitle = null;
    target.tvName = null;
    target.tvThatcarNumber = null;
    target.tvDistanceKm = null;
    target.rgType = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
  }
}
