/*
 * Collects the views of the fragment_base_vm_list layout under a root LinearLayout: two
 * FrameLayouts, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a CustomToolBar. Either
 * inflate method creates the tree without attaching, optionally adds it to the parent, and then
 * calls bind. bind looks up all six children by id in a fixed order and only then builds the
 * binding through the private constructor. A binding therefore never holds a null field, and a
 * layout lacking any of these ids fails at bind time, with the first absent id named.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.common.common.widgets.CustomToolBar;
import com.braleno.taxidriver.R;

public final class FragmentBaseVmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * Declared as a LinearLayout, not a FrameLayout. bind casts the view with id fl_top_content to
   * that type.
   */
  @NonNull
  public final LinearLayout flTopContent;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  @NonNull
  public final CustomToolBar toolTitle;

  private FragmentBaseVmListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull FrameLayout flEmpty,
      @NonNull LinearLayout flTopContent, @NonNull RecyclerView rvWaterBillDate,
      @NonNull SmartRefreshLayout srlWaterBillDate, @NonNull CustomToolBar toolTitle) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.flEmpty = flEmpty;
    this.flTopContent = flTopContent;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseVmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseVmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. The root's layout parameters are then not resolved against any
    // parent.
    View root = inflater.inflate(R.layout.fragment_base_vm_list, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseVmListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in this order: fl_bottom_content, fl_empty, fl_top_content, rv_waterBillDate,
    // srl_waterBillDate, toolTitle. If fl_empty and toolTitle are both absent, the exception names
    // only fl_empty, because the block is left at the first null.
    missingId: {
      id = R.id.fl_bottom_content;
      FrameLayout flBottomContent = (FrameLayout) rootView.findViewById(id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = (FrameLayout) rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fl_top_content;
      LinearLayout flTopContent = (LinearLayout) rootView.findViewById(id);
      if (flTopContent == null) {
        break missingId;
      }

      id = R.id.rv_waterBillDate;
      RecyclerView rvWaterBillDate = (RecyclerView) rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = R.id.srl_waterBillDate;
      // If the view with this id has another class, the cast to SmartRefreshLayout fails with
      // ClassCastException, not with the missing-id message.
      SmartRefreshLayout srlWaterBillDate = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      CustomToolBar toolTitle = (CustomToolBar) rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBaseVmListBinding((LinearLayout) rootView, flBottomContent, flEmpty,
          flTopContent, rvWaterBillDate, srlWaterBillDate, toolTitle);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
