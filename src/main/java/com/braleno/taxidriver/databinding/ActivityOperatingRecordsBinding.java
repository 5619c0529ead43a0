/*
 * Binds the activity_operating_records layout, which exposes no child views and keeps only its
 * ConstraintLayout root. The inflate methods and bind all return a wrapper whose getRoot gives
 * that root back.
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

public final class ActivityOperatingRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOperatingRecordsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperatingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperatingRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, if requested, is done by addView after inflation, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_operating_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperatingRecordsBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is the only place a null tree is
        // reported, and the exception message names the parameter rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the supplied view is not a ConstraintLayout.
        return new ActivityOperatingRecordsBinding((ConstraintLayout) rootView);
    }
}
