/*
 * Connects EmptyCarNewActivity to its views: the constructor looks up seven views into the
 * activity's fields and gives five clickable views a debounced listener that forwards to
 * target.onClick. unbind undoes both and may run once per binding. Every lookup is required, so a
 * missing or wrongly typed view throws while binding instead of leaving a null field.
 */
package com.braleno.taxidriver.mvp.emptycar;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

/**
 * ButterKnife binder for EmptyCarNewActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class EmptyCarNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private EmptyCarNewActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View ivLocationAddView;

  private View ivLocationReduceView;

  private View btnGoBackView;

  private View ivCurrentLocationView;

  /**
   * Named after the numeric id it is looked up by, and cleaned up in unbind like the others.
   */
  private View view2131362453;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public EmptyCarNewActivity_ViewBinding(EmptyCarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyCarNewActivity_ViewBinding(final EmptyCarNewActivity target, View source) {
    this.target = target;

    View view;
    target.mvEmpty = Utils.findRequiredViewAsType(source, R.id.mv_empty, "field 'mvEmpty'", MapView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    target.tvNumCar = Utils.findRequiredViewAsType(source, R.id.tv_num_car, "field 'tvNumCar'", TextView.class);
    target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_add, "method 'onClick'");
    ivLocationAddView = view;
    // All five listeners call the same onClick, which has to tell the views apart by id;
    // debouncing drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_reduce, "method 'onClick'");
    ivLocationReduceView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'onClick'");
    ivCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by a raw numeric id instead of an R.id constant; otherwise wired exactly like the
    // others.
    view = Utils.findRequiredView(source, 2131362453, "method 'onClick'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyCarNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so any later unbind call fails the check above.
    this.target = null;

    target.mvEmpty = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.tvCurrentLocation = null;
    target.tvNumCar = null;
    target.rvStationList = null;
    target.tvDistance = null;

    // Listeners reference the activity through target, so removing them lets the views drop it.
    ivLocationAddView.setOnClickListener(null);
    ivLocationAddView = null;
    ivLocationReduceView.setOnClickListener(null);
    ivLocationReduceView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
    ivCurrentLocationView.setOnClickListener(null);
    ivCurrentLocationView = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
  }
}
