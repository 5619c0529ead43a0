/*
 * Holds typed references to the views of the dialog_search_address layout: a root ConstraintLayout
 * with an address EditText, a clear ImageView, a LinearLayout, a RecyclerView and a cancel
 * TextView. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * child by id and hands them to the private constructor, so every instance comes from bind. The
 * fields are final, so a binding keeps the views it was created with.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class DialogSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAdddressSearch;

  @NonNull
  public final ImageView ivAdddressClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchAddress;

  @NonNull
  public final TextView tvAddressCancel;

  private DialogSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAdddressSearch, @NonNull ImageView ivAdddressClear,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvSearchAddress,
      @NonNull TextView tvAddressCancel) {
    this.rootView = rootView;
    this.etAdddressSearch = etAdddressSearch;
    this.ivAdddressClear = ivAdddressClear;
    this.llSearch = llSearch;
    this.rvSearchAddress = rvSearchAddress;
    this.tvAddressCancel = tvAddressCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and its layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind then casts. A given parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAddressBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup below sets id and then breaks out of this block on the first null, so only the
    // first absent view is reported. For example, if the EditText is found but iv_adddress_clear
    // is not, id still holds R.id.iv_adddress_clear when the block is left.
    missingId: {
      id = R.id.et_adddress_search;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id is of another type, a case the null check does not cover.
      EditText etAdddressSearch = (EditText) rootView.findViewById(id);
      if (etAdddressSearch == null) {
        break missingId;
      }

      id = R.id.iv_adddress_clear;
      ImageView ivAdddressClear = (ImageView) rootView.findViewById(id);
      if (ivAdddressClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_address;
      RecyclerView rvSearchAddress = (RecyclerView) rootView.findViewById(id);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_cancel;
      TextView tvAddressCancel = (TextView) rootView.findViewById(id);
      if (tvAddressCancel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView must itself be a ConstraintLayout or
      // this cast throws.
      return new DialogSearchAddressBinding((ConstraintLayout) rootView, etAdddressSearch,
          ivAdddressClear, llSearch, rvSearchAddress, tvAddressCancel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
