/*
 * Wraps the activity_navigation layout so callers reach its thirteen required child views through
 * typed final fields instead of repeated lookups. Both inflate methods inflate the layout and hand
 * the tree to bind, and bind can also be given a tree that already exists. bind resolves every
 * child id under the root and throws with the resource name of the first id it cannot find. The
 * root must be a ConstraintLayout, and the private constructor only receives views that bind has
 * already checked, so every field is non-null for the life of the object.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.OrderingTitleView;
import com.braleno.taxidriver.common.widgets.slide.SlideStatusView;

public final class ActivityNavigationBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flNavi;

    @NonNull
    public final FrameLayout fmNavigation;

    @NonNull
    public final ImageView ivNavigationIcon;

    @NonNull
    public final ImageView ivNavigationMessage;

    /**
     * Bound from iv_navigation_phone; for the three iv_navigation_* ids, underscores are dropped
     * and the next letter is capitalised, so iv_navigation_phone becomes ivNavigationPhone.
     */
    @NonNull
    public final ImageView ivNavigationPhone;

    @NonNull
    public final LinearLayout llNaviThings;

    @NonNull
    public final OrderingTitleView otvNavigation;

    @NonNull
    public final ProgressBar progressSlideStatus;

    @NonNull
    public final RelativeLayout rlQuite;

    /**
     * Typed as SlideStatusView; if the view under id ssvNavigation is of another class, bind
     * throws ClassCastException at its assignment instead of reporting the view as missing.
     */
    @NonNull
    public final SlideStatusView ssvNavigation;

    @NonNull
    public final TextView tvNaviOrderDetails;

    @NonNull
    public final TextView tvTakeUserIcon;

    /**
     * The AMap navigation view; like the other fields it is a reference into the tree held by
     * rootView, so changes made through it show in that tree.
     */
    @NonNull
    public final AMapNaviView vNavi;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument here is null.
     */
    private ActivityNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flNavi,
            @NonNull FrameLayout fmNavigation, @NonNull ImageView ivNavigationIcon,
            @NonNull ImageView ivNavigationMessage, @NonNull ImageView ivNavigationPhone,
            @NonNull LinearLayout llNaviThings, @NonNull OrderingTitleView otvNavigation,
            @NonNull ProgressBar progressSlideStatus, @NonNull RelativeLayout rlQuite,
            @NonNull SlideStatusView ssvNavigation, @NonNull TextView tvNaviOrderDetails,
            @NonNull TextView tvTakeUserIcon, @NonNull AMapNaviView vNavi) {
        this.rootView = rootView;
        this.flNavi = flNavi;
        this.fmNavigation = fmNavigation;
        this.ivNavigationIcon = ivNavigationIcon;
        this.ivNavigationMessage = ivNavigationMessage;
        this.ivNavigationPhone = ivNavigationPhone;
        this.llNaviThings = llNaviThings;
        this.otvNavigation = otvNavigation;
        this.progressSlideStatus = progressSlideStatus;
        this.rlQuite = rlQuite;
        this.ssvNavigation = ssvNavigation;
        this.tvNaviOrderDetails = tvNaviOrderDetails;
        this.tvTakeUserIcon = tvTakeUserIcon;
        this.vNavi = vNavi;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes of the root element are not turned into
     * layout params at this point.
     */
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching happens
     * afterwards through addView, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        // Attaching separately keeps root as the layout's own top view, because inflate with
        // attach set to true would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks rootView itself and then its descendants, so a required id may sit at
     * any depth in the tree.
     */
    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; leaves the block with the id of the first one missing.
        int id;
        // The return at the end of the block is reached only when all thirteen lookups find a
        // view; every break skips it and falls through to the resource-name lookup below.
        missingId: {
            id = R.id.flNavi;
            FrameLayout flNavi = rootView.findViewById(id);
            if (flNavi == null) {
                break missingId;
            }

            id = R.id.fmNavigation;
            FrameLayout fmNavigation = rootView.findViewById(id);
            if (fmNavigation == null) {
                break missingId;
            }

            id = R.id.iv_navigation_icon;
            ImageView ivNavigationIcon = rootView.findViewById(id);
            if (ivNavigationIcon == null) {
                break missingId;
            }

            id = R.id.iv_navigation_message;
            ImageView ivNavigationMessage = rootView.findViewById(id);
            if (ivNavigationMessage == null) {
                break missingId;
            }

            id = R.id.iv_navigation_phone;
            ImageView ivNavigationPhone = rootView.findViewById(id);
            if (ivNavigationPhone == null) {
                break missingId;
            }

            id = R.id.llNaviThings;
            LinearLayout llNaviThings = rootView.findViewById(id);
            if (llNaviThings == null) {
                break missingId;
            }

            id = R.id.otvNavigation;
            OrderingTitleView otvNavigation = rootView.findViewById(id);
            if (otvNavigation == null) {
                break missingId;
            }

            id = R.id.progressSlideStatus;
            ProgressBar progressSlideStatus = rootView.findViewById(id);
            if (progressSlideStatus == null) {
                break missingId;
            }

            id = R.id.rlQuite;
            RelativeLayout rlQuite = rootView.findViewById(id);
            if (rlQuite == null) {
                break missingId;
            }

            id = R.id.ssvNavigation;
            SlideStatusView ssvNavigation = rootView.findViewById(id);
            if (ssvNavigation == null) {
                break missingId;
            }

            id = R.id.tvNaviOrderDetails;
            TextView tvNaviOrderDetails = rootView.findViewById(id);
            if (tvNaviOrderDetails == null) {
                break missingId;
            }

            // The snake_case id tv_take_user_icon maps to the field tvTakeUserIcon.
            id = R.id.tv_take_user_icon;
            TextView tvTakeUserIcon = rootView.findViewById(id);
            if (tvTakeUserIcon == null) {
                break missingId;
            }

            id = R.id.vNavi;
            AMapNaviView vNavi = rootView.findViewById(id);
            if (vNavi == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view of the supplied tree is not a
            // ConstraintLayout, even when every child was found.
            return new ActivityNavigationBinding((ConstraintLayout) rootView, flNavi, fmNavigation, ivNavigationIcon,
                    ivNavigationMessage, ivNavigationPhone, llNaviThings, otvNavigation, progressSlideStatus, rlQuite,
                    ssvNavigation, tvNaviOrderDetails, tvTakeUserIcon, vNavi);
        }
        // getResourceName expands the numeric id to its package:type/entry form, so a missing
        // vNavi gives a message ending in id/vNavi; no binding is returned on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
