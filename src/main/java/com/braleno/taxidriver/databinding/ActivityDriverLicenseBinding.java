/*
 * Binds the views of the activity_driver_license layout to typed fields so callers can reach each
 * one without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated view straight to
 * bind. bind resolves every required ID against the given root, and the private constructor stores
 * the results in final fields. A binding object therefore exists only when all of those views were
 * found. getRoot hands back the top ConstraintLayout that the whole tree hangs from.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.BaselineLayout;
import com.braleno.common.common.widgets.CustomToolBar;
import com.braleno.taxidriver.R;

/**
 * Holds one final reference per view ID, plus the root. Every field is set once in the constructor
 * and never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityDriverLicenseBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BaselineLayout, so the view under this ID must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException instead of reporting a missing
     * view.
     */
    @NonNull
    public final BaselineLayout baselineDriverlicense1;

    /**
     * The only MaterialButton in the binding. No listener is attached here, so any click handling
     * must be set by the code that owns the binding.
     */
    @NonNull
    public final MaterialButton btnDriverlicense;

    /**
     * A ConstraintLayout separate from rootView, looked up by its own ID in bind.
     */
    @NonNull
    public final ConstraintLayout cl1;

    /**
     * Five EditText fields follow, named 1, 11, 2, 3 and 4. Each field name matches its layout ID
     * exactly.
     */
    @NonNull
    public final EditText etDriverLicense1;

    @NonNull
    public final EditText etDriverLicense11;

    @NonNull
    public final EditText etDriverLicense2;

    @NonNull
    public final EditText etDriverLicense3;

    @NonNull
    public final EditText etDriverLicense4;

    /**
     * A ConstraintLayout Group. Its visibility is applied to every view it references, so setting
     * those views' visibility one by one can be overridden by the group.
     */
    @NonNull
    public final Group groupDriverlicense1;

    @NonNull
    public final Group groupDriverlicense2;

    /**
     * Four ImageView fields follow. bind only finds them and attaches no images or listeners.
     */
    @NonNull
    public final ImageView ivDriverLicenseChange;

    @NonNull
    public final ImageView ivDriverlicense;

    @NonNull
    public final ImageView ivDriverlicense1;

    @NonNull
    public final ImageView ivDriverlicense2;

    @NonNull
    public final LinearLayout llDriverlicense;

    /**
     * The scroll container; bind returns it as found and sets nothing on it.
     */
    @NonNull
    public final NestedScrollView nsvDriverLicense;

    /**
     * Comes from the shared widgets package; whatever view is found under toolTitle is cast to
     * CustomToolBar during bind.
     */
    @NonNull
    public final CustomToolBar toolTitle;

    /**
     * Ten TextView fields numbered 1 to 9, plus 61, each matching its layout ID.
     */
    @NonNull
    public final TextView tvDriverLicense1;

    @NonNull
    public final TextView tvDriverLicense2;

    @NonNull
    public final TextView tvDriverLicense3;

    @NonNull
    public final TextView tvDriverLicense4;

    @NonNull
    public final TextView tvDriverLicense5;

    @NonNull
    public final TextView tvDriverLicense6;

    @NonNull
    public final TextView tvDriverLicense61;

    @NonNull
    public final TextView tvDriverLicense7;

    @NonNull
    public final TextView tvDriverLicense8;

    @NonNull
    public final TextView tvDriverLicense9;

    /**
     * Six further TextView fields, named 1, 11, 2, 21, 3 and 31.
     */
    @NonNull
    public final TextView tvVStep1;

    @NonNull
    public final TextView tvVStep11;

    @NonNull
    public final TextView tvVStep2;

    @NonNull
    public final TextView tvVStep21;

    @NonNull
    public final TextView tvVStep3;

    @NonNull
    public final TextView tvVStep31;

    /**
     * Seven fields typed only as View. Callers get just the base View API from them, and any
     * narrower type needs a cast of the caller's own.
     */
    @NonNull
    public final View vDriverLicense0;

    @NonNull
    public final View vDriverLicense1;

    @NonNull
    public final View vDriverLicense2;

    @NonNull
    public final View vDriverLicense3;

    @NonNull
    public final View vDriverLicense31;

    @NonNull
    public final View vDriverLicense4;

    @NonNull
    public final View vDriverLicense5;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the call in bind exactly: many neighbouring parameters
     * share a type, and a swapped pair would still compile.
     */
    private ActivityDriverLicenseBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaselineLayout baselineDriverlicense1, @NonNull MaterialButton btnDriverlicense,
            @NonNull ConstraintLayout cl1, @NonNull EditText etDriverLicense1,
            @NonNull EditText etDriverLicense11, @NonNull EditText etDriverLicense2,
            @NonNull EditText etDriverLicense3, @NonNull EditText etDriverLicense4,
            @NonNull Group groupDriverlicense1, @NonNull Group groupDriverlicense2,
            @NonNull ImageView ivDriverLicenseChange, @NonNull ImageView ivDriverlicense,
            @NonNull ImageView ivDriverlicense1, @NonNull ImageView ivDriverlicense2,
            @NonNull LinearLayout llDriverlicense, @NonNull NestedScrollView nsvDriverLicense,
            @NonNull CustomToolBar toolTitle, @NonNull TextView tvDriverLicense1,
            @NonNull TextView tvDriverLicense2, @NonNull TextView tvDriverLicense3,
            @NonNull TextView tvDriverLicense4, @NonNull TextView tvDriverLicense5,
            @NonNull TextView tvDriverLicense6, @NonNull TextView tvDriverLicense61,
            @NonNull TextView tvDriverLicense7, @NonNull TextView tvDriverLicense8,
            @NonNull TextView tvDriverLicense9, @NonNull TextView tvVStep1,
            @NonNull TextView tvVStep11, @NonNull TextView tvVStep2, @NonNull TextView tvVStep21,
            @NonNull TextView tvVStep3, @NonNull TextView tvVStep31, @NonNull View vDriverLicense0,
            @NonNull View vDriverLicense1, @NonNull View vDriverLicense2,
            @NonNull View vDriverLicense3, @NonNull View vDriverLicense31,
            @NonNull View vDriverLicense4, @NonNull View vDriverLicense5) {
        // Stores the root as given; bind has already cast it to ConstraintLayout.
        this.rootView = rootView;
        this.baselineDriverlicense1 = baselineDriverlicense1;
        this.btnDriverlicense = btnDriverlicense;
        this.cl1 = cl1;
        this.etDriverLicense1 = etDriverLicense1;
        this.etDriverLicense11 = etDriverLicense11;
        this.etDriverLicense2 = etDriverLicense2;
        this.etDriverLicense3 = etDriverLicense3;
        this.etDriverLicense4 = etDriverLicense4;
        this.groupDriverlicense1 = groupDriverlicense1;
        this.groupDriverlicense2 = groupDriverlicense2;
        this.ivDriverLicenseChange = ivDriverLicenseChange;
        this.ivDriverlicense = ivDriverlicense;
        this.ivDriverlicense1 = ivDriverlicense1;
        this.ivDriverlicense2 = ivDriverlicense2;
        this.llDriverlicense = llDriverlicense;
        this.nsvDriverLicense = nsvDriverLicense;
        this.toolTitle = toolTitle;
        this.tvDriverLicense1 = tvDriverLicense1;
        this.tvDriverLicense2 = tvDriverLicense2;
        this.tvDriverLicense3 = tvDriverLicense3;
        this.tvDriverLicense4 = tvDriverLicense4;
        this.tvDriverLicense5 = tvDriverLicense5;
        this.tvDriverLicense6 = tvDriverLicense6;
        this.tvDriverLicense61 = tvDriverLicense61;
        this.tvDriverLicense7 = tvDriverLicense7;
        this.tvDriverLicense8 = tvDriverLicense8;
        this.tvDriverLicense9 = tvDriverLicense9;
        this.tvVStep1 = tvVStep1;
        this.tvVStep11 = tvVStep11;
        this.tvVStep2 = tvVStep2;
        this.tvVStep21 = tvVStep21;
        this.tvVStep3 = tvVStep3;
        this.tvVStep31 = tvVStep31;
        this.vDriverLicense0 = vDriverLicense0;
        this.vDriverLicense1 = vDriverLicense1;
        this.vDriverLicense2 = vDriverLicense2;
        this.vDriverLicense3 = vDriverLicense3;
        this.vDriverLicense31 = vDriverLicense31;
        this.vDriverLicense4 = vDriverLicense4;
        this.vDriverLicense5 = vDriverLicense5;
    }

    /**
     * Returns the same root instance on every call, that is, the view passed to bind or inflated
     * by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. The returned root is therefore detached, and no
        // parent is available to build its layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_driver_license and binds it. When attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static ActivityDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the inflater
        // returns the layout's own root rather than the parent. The parent is still used to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_driver_license, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the inflated view, which is
            // the view bind must receive.
            parent.addView(root);
        }
        // Lookups run on the new root. If an ID is missing, this throws before the caller gets a
        // binding, even though root has already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all 40 IDs. The root itself must also be a
     * ConstraintLayout, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static ActivityDriverLicenseBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // The labeled block lets each failed check jump straight to the error path with break,
        // while id keeps the last ID tried. Falling off the end of the block is impossible,
        // because its last statement returns.
        missingId: {
            // id is assigned before each lookup so that, on a break, it names exactly the view
            // that came back null. Example: if only tvVStep2 is absent, every lookup up to
            // tvVStep11 succeeds, id holds R.id.tvVStep2 at the break, and the exception message
            // names that ID.
            id = R.id.baselineDriverlicense1;
            // findViewById checks rootView itself and then its descendants. If the layout repeats
            // an ID, only one of those views is bound and the other cannot be reached through this
            // class.
            BaselineLayout baselineDriverlicense1 = rootView.findViewById(id);
            if (baselineDriverlicense1 == null) {
                break missingId;
            }

            id = R.id.btnDriverlicense;
            MaterialButton btnDriverlicense = rootView.findViewById(id);
            if (btnDriverlicense == null) {
                break missingId;
            }

            id = R.id.cl1;
            ConstraintLayout cl1 = rootView.findViewById(id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.etDriverLicense1;
            EditText etDriverLicense1 = rootView.findViewById(id);
            if (etDriverLicense1 == null) {
                break missingId;
            }

            id = R.id.etDriverLicense11;
            EditText etDriverLicense11 = rootView.findViewById(id);
            if (etDriverLicense11 == null) {
                break missingId;
            }

            id = R.id.etDriverLicense2;
            EditText etDriverLicense2 = rootView.findViewById(id);
            if (etDriverLicense2 == null) {
                break missingId;
            }

            id = R.id.etDriverLicense3;
            EditText etDriverLicense3 = rootView.findViewById(id);
            if (etDriverLicense3 == null) {
                break missingId;
            }

            id = R.id.etDriverLicense4;
            EditText etDriverLicense4 = rootView.findViewById(id);
            if (etDriverLicense4 == null) {
                break missingId;
            }

            // A Group is a ConstraintLayout helper. Finding it returns only the helper, not the
            // views it references.
            id = R.id.groupDriverlicense1;
            Group groupDriverlicense1 = rootView.findViewById(id);
            if (groupDriverlicense1 == null) {
                break missingId;
            }

            id = R.id.groupDriverlicense2;
            Group groupDriverlicense2 = rootView.findViewById(id);
            if (groupDriverlicense2 == null) {
                break missingId;
            }

            id = R.id.ivDriverLicenseChange;
            ImageView ivDriverLicenseChange = rootView.findViewById(id);
            if (ivDriverLicenseChange == null) {
                break missingId;
            }

            id = R.id.ivDriverlicense;
            ImageView ivDriverlicense = rootView.findViewById(id);
            if (ivDriverlicense == null) {
                break missingId;
            }

            id = R.id.ivDriverlicense1;
            ImageView ivDriverlicense1 = rootView.findViewById(id);
            if (ivDriverlicense1 == null) {
                break missingId;
            }

            id = R.id.ivDriverlicense2;
            ImageView ivDriverlicense2 = rootView.findViewById(id);
            if (ivDriverlicense2 == null) {
                break missingId;
            }

            id = R.id.llDriverlicense;
            LinearLayout llDriverlicense = rootView.findViewById(id);
            if (llDriverlicense == null) {
                break missingId;
            }

            id = R.id.nsvDriverLicense;
            NestedScrollView nsvDriverLicense = rootView.findViewById(id);
            if (nsvDriverLicense == null) {
                break missingId;
            }

            // The result is cast to CustomToolBar on assignment. A view of another class under
            // this ID throws ClassCastException rather than taking the missing-ID path.
            id = R.id.toolTitle;
            CustomToolBar toolTitle = rootView.findViewById(id);
            if (toolTitle == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense1;
            TextView tvDriverLicense1 = rootView.findViewById(id);
            if (tvDriverLicense1 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense2;
            TextView tvDriverLicense2 = rootView.findViewById(id);
            if (tvDriverLicense2 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense3;
            TextView tvDriverLicense3 = rootView.findViewById(id);
            if (tvDriverLicense3 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense4;
            TextView tvDriverLicense4 = rootView.findViewById(id);
            if (tvDriverLicense4 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense5;
            TextView tvDriverLicense5 = rootView.findViewById(id);
            if (tvDriverLicense5 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense6;
            TextView tvDriverLicense6 = rootView.findViewById(id);
            if (tvDriverLicense6 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense61;
            TextView tvDriverLicense61 = rootView.findViewById(id);
            if (tvDriverLicense61 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense7;
            TextView tvDriverLicense7 = rootView.findViewById(id);
            if (tvDriverLicense7 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense8;
            TextView tvDriverLicense8 = rootView.findViewById(id);
            if (tvDriverLicense8 == null) {
                break missingId;
            }

            id = R.id.tvDriverLicense9;
            TextView tvDriverLicense9 = rootView.findViewById(id);
            if (tvDriverLicense9 == null) {
                break missingId;
            }

            id = R.id.tvVStep1;
            TextView tvVStep1 = rootView.findViewById(id);
            if (tvVStep1 == null) {
                break missingId;
            }

            id = R.id.tvVStep11;
            TextView tvVStep11 = rootView.findViewById(id);
            if (tvVStep11 == null) {
                break missingId;
            }

            id = R.id.tvVStep2;
            TextView tvVStep2 = rootView.findViewById(id);
            if (tvVStep2 == null) {
                break missingId;
            }

            id = R.id.tvVStep21;
            TextView tvVStep21 = rootView.findViewById(id);
            if (tvVStep21 == null) {
                break missingId;
            }

            id = R.id.tvVStep3;
            TextView tvVStep3 = rootView.findViewById(id);
            if (tvVStep3 == null) {
                break missingId;
            }

            id = R.id.tvVStep31;
            TextView tvVStep31 = rootView.findViewById(id);
            if (tvVStep31 == null) {
                break missingId;
            }

            // Lookups typed as plain View accept any view class, so these seven checks fail only
            // when the ID is absent.
            id = R.id.vDriverLicense0;
            View vDriverLicense0 = rootView.findViewById(id);
            if (vDriverLicense0 == null) {
                break missingId;
            }

            id = R.id.vDriverLicense1;
            View vDriverLicense1 = rootView.findViewById(id);
            if (vDriverLicense1 == null) {
                break missingId;
            }

            id = R.id.vDriverLicense2;
            View vDriverLicense2 = rootView.findViewById(id);
            if (vDriverLicense2 == null) {
                break missingId;
            }

            id = R.id.vDriverLicense3;
            View vDriverLicense3 = rootView.findViewById(id);
            if (vDriverLicense3 == null) {
                break missingId;
            }

            id = R.id.vDriverLicense31;
            View vDriverLicense31 = rootView.findViewById(id);
            if (vDriverLicense31 == null) {
                break missingId;
            }

            id = R.id.vDriverLicense4;
            View vDriverLicense4 = rootView.findViewById(id);
            if (vDriverLicense4 == null) {
                break missingId;
            }

            // This is the last check; passing it means all 40 references are non-null, which the
            // @NonNull fields depend on.
            id = R.id.vDriverLicense5;
            View vDriverLicense5 = rootView.findViewById(id);
            if (vDriverLicense5 == null) {
                break missingId;
            }

            // None of the lookups above checks rootView's own class. A root that holds every ID
            // but is not a ConstraintLayout still fails at this cast.
            return new ActivityDriverLicenseBinding((ConstraintLayout) rootView,
                    baselineDriverlicense1, btnDriverlicense, cl1, etDriverLicense1,
                    etDriverLicense11, etDriverLicense2, etDriverLicense3, etDriverLicense4,
                    groupDriverlicense1, groupDriverlicense2, ivDriverLicenseChange, ivDriverlicense,
                    ivDriverlicense1, ivDriverlicense2, llDriverlicense, nsvDriverLicense, toolTitle,
                    tvDriverLicense1, tvDriverLicense2, tvDriverLicense3, tvDriverLicense4,
                    tvDriverLicense5, tvDriverLicense6, tvDriverLicense61, tvDriverLicense7,
                    tvDriverLicense8, tvDriverLicense9, tvVStep1, tvVStep11, tvVStep2, tvVStep21,
                    tvVStep3, tvVStep31, vDriverLicense0, vDriverLicense1, vDriverLicense2,
                    vDriverLicense3, vDriverLicense31, vDriverLicense4, vDriverLicense5);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException; bind never returns null, so
        // callers that want to recover must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
