/*
 * Looks up the required views of the heat-map screen, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's single onClick, which tells them apart by the
 * view it is passed. It keeps the target and each clicked view so that unbind can clear the fields
 * and remove the listeners. Build it after the content view is set, and call unbind exactly once.
 */
package com.braleno.taxidriver.mvp.thermal;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

/**
 * ButterKnife binder for AnyDateThermalMapActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class AnyDateThermalMapActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null target there means the bindings were already cleared.
   */
  private AnyDateThermalMapActivity target;

  private View tvDateView;

  private View ivLocationCurrentView;

  private View ivLeftArrowView;

  private View ivRefreshView;

  public AnyDateThermalMapActivity_ViewBinding(AnyDateThermalMapActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AnyDateThermalMapActivity_ViewBinding(final AnyDateThermalMapActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Utils throws when the id is missing or the
    // view has another type.
    target.mvThermal = Utils.findRequiredViewAsType(source, R.id.mv_thermal, "field 'mvThermal'", MapView.class);
    // tv_date is both a bound field and a click source, so the view is fetched once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread has
    // handled the first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvThatcarNumber = Utils.findRequiredViewAsType(source, R.id.tv_thatcar_number, "field 'tvThatcarNumber'", TextView.class);
    target.tvDistanceKm = Utils.findRequiredViewAsType(source, R.id.tv_distance_km, "field 'tvDistanceKm'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // These three views have no field in the activity. The stored View fields exist only so unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.iv_location_current, "method 'onClick'");
    ivLocationCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onClick'");
    ivLeftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnyDateThermalMapActivity target = this.target;
    // A second unbind fails fast instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvThermal = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvBasetitle = null;
    target.tvThatcarNumber = null;
    target.tvDistanceKm = null;
    target.rgType = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivLocationCurrentView.setOnClickListener(null);
    ivLocationCurrentView = null;
    ivLeftArrowView.setOnClickListener(null);
    ivLeftArrowView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
