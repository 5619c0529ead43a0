/*
 * Wraps only the root ConstraintLayout of the fragment_rest layout. No child views are exposed, so
 * bind checks the root for null and casts it without any findViewById.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class FragmentRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root. addView below attaches it only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class makes this cast throw ClassCastException.
    return new FragmentRestBinding((ConstraintLayout) rootView);
  }
}
