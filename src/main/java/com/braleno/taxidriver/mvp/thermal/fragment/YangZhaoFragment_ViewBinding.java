/*
 * Wires a YangZhaoFragment to its layout: the constructor looks up each required view in `source`
 * by id, stores it in the fragment's fields, and hooks two image views to the fragment's
 * `onClick`. `unbind` undoes this by nulling those fields and detaching both click listeners. It
 * may run only once per instance, and a second call throws.
 */
package com.braleno.taxidriver.mvp.thermal.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

public class YangZhaoFragment_ViewBinding implements Unbinder {
    private YangZhaoFragment target;

    /**
     * Keeps the location-button view so `unbind` can detach its listener later. The next field
     * does the same for the refresh view.
     */
    private View view7f0a02d1;
    private View view7f0a02f5;

    public YangZhaoFragment_ViewBinding(final YangZhaoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails straight away if the id is missing from `source` or the view has
        // another type, so a layout mismatch shows up at bind time, not at first use.
        target.mvThermal = Utils.findRequiredViewAsType(source, R.id.mv_thermal, "field 'mvThermal'", MapView.class);
        target.rbLast5minutes = Utils.findRequiredViewAsType(source, R.id.rb_last5minutes, "field 'rbLast5minutes'", android.widget.RadioButton.class);
        target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", android.widget.RadioButton.class);
        target.rbYesterday = Utils.findRequiredViewAsType(source, R.id.rb_yesterday, "field 'rbYesterday'", android.widget.RadioButton.class);
        target.rbBeforeYesterday = Utils.findRequiredViewAsType(source, R.id.rb_before_yesterday, "field 'rbBeforeYesterday'", android.widget.RadioButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.tvThatcarNumber = Utils.findRequiredViewAsType(source, R.id.tv_thatcar_number, "field 'tvThatcarNumber'", android.widget.TextView.class);
        target.tvDistanceKm = Utils.findRequiredViewAsType(source, R.id.tv_distance_km, "field 'tvDistanceKm'", android.widget.TextView.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", android.widget.RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_location_current, "method 'onClick'");
        view7f0a02d1 = view;
        // The debouncing listener lets a burst of rapid taps reach `target.onClick` only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
        view7f0a02f5 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YangZhaoFragment target = this.target;
        // `target` is nulled just below, so this check is what makes a second `unbind` throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvThermal = null;
        target.rbLast5minutes = null;
        target.rbToday = null;
        target.rbYesterday = null;
        target.rbBeforeYesterday = null;
        target.tvName = null;
        target.tvThatcarNumber = null;
        target.tvDistanceKm = null;
        target.rgType = null;

        // The anonymous listeners capture `target`, so they must be removed here or the views
        // would keep the fragment reachable.
        view7f0a02d1.setOnClickListener(null);
        view7f0a02d1 = null;
        view7f0a02f5.setOnClickListener(null);
        view7f0a02f5 = null;
    }
}
