/*
 * Binds the activity_net layout, whose ConstraintLayout root holds a single required Button
 * exposed as textView15. Both inflate methods end in bind, which throws with the resource name of
 * the id if that Button cannot be found.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class ActivityNetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a Button, the type that bind uses when it looks up id textView15.
     */
    @NonNull
    public final Button textView15;

    private ActivityNetBinding(@NonNull ConstraintLayout rootView, @NonNull Button textView15) {
        this.rootView = rootView;
        this.textView15 = textView15;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when requested, happens on the
        // next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view if it is missing.
        int id;
        missingId: {
            id = R.id.textView15;
            Button textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view of the tree is not a
            // ConstraintLayout, even though the Button was found.
            return new ActivityNetBinding((ConstraintLayout) rootView, textView15);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
