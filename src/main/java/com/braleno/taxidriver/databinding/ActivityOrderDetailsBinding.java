/*
 * Wraps the activity_order_details layout, whose root is a RelativeLayout, and exposes its 39
 * required child views (cards, images, linear rows and text views) as typed final fields. Both
 * inflate methods inflate the layout and pass the tree to bind, and bind can also be given a tree
 * that already exists. bind looks up every child id in a fixed order and throws with the resource
 * name of the first id it cannot find. It calls the private constructor only after all 39 lookups
 * succeed, so every field is non-null once an instance exists.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braleno.lib_common.wigets.MTView;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the tree; bind casts the view it was given to this type, so
     * a tree with a different root type fails at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * One of three CardView fields, bound from ids cv_1, cv_2 and cv_3; the underscore is dropped
     * in the field name, so cv_1 becomes cv1.
     */
    @NonNull
    public final CardView cv1;

    @NonNull
    public final CardView cv2;

    @NonNull
    public final CardView cv3;

    @NonNull
    public final ImageView ivCommonOrderDetailsIcon;

    @NonNull
    public final ImageView ivOrderDetails7;

    @NonNull
    public final ImageView ivOrderDetailsMessage;

    /**
     * Typed TextView, not ImageView: bind looks up iv_order_details_phone as a TextView, so only
     * TextView methods are available on it.
     */
    @NonNull
    public final TextView ivOrderDetailsPhone;

    @NonNull
    public final ImageView ivOrderdetails;

    @NonNull
    public final ImageView ivPaystatusStatus;

    @NonNull
    public final LinearLayout llDriverIncome;

    @NonNull
    public final LinearLayout llOrderDetailsStatus;

    @NonNull
    public final LinearLayout llOrderdetailsMore;

    @NonNull
    public final LinearLayout llRderDetails;

    @NonNull
    public final LinearLayout llServiceCost;

    /**
     * The three tag* fields come from ids with a tag_ prefix; for example, tag_coupon_amount maps
     * to tagCouponAmount by dropping the underscores and capitalising each following word.
     */
    @NonNull
    public final TextView tagCouponAmount;

    @NonNull
    public final TextView tagCouponPrompt;

    @NonNull
    public final TextView tagDriverIncome;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvCouponAmount1;

    @NonNull
    public final TextView tvDriverIncome;

    /**
     * Bound from tvLimitNoServiceCost, an id already in camel case, so the field name matches the
     * id exactly, unlike the snake_case ids around it.
     */
    @NonNull
    public final TextView tvLimitNoServiceCost;

    @NonNull
    public final TextView tvMachinePrice;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderDetails2;

    @NonNull
    public final TextView tvOrderDetails3;

    @NonNull
    public final TextView tvOrderDetails4;

    @NonNull
    public final TextView tvOrderDetails5;

    @NonNull
    public final TextView tvOrderDetails6;

    @NonNull
    public final TextView tvOrderDetails7;

    /**
     * Bound from tv_order_details70, an id separate from tv_order_details7, so these two fields
     * refer to different views.
     */
    @NonNull
    public final TextView tvOrderDetails70;

    @NonNull
    public final TextView tvOrderDetailsAmt;

    @NonNull
    public final TextView tvOrderDetailsDdrz;

    @NonNull
    public final TextView tvOrderDetailsLxkf;

    @NonNull
    public final TextView tvOrderDetailsQxdd;

    /**
     * Typed as MTView; if the view under tv_order_details_time_disc is not an MTView, bind throws
     * ClassCastException at the assignment rather than reaching its null check.
     */
    @NonNull
    public final MTView tvOrderDetailsTimeDisc;

    @NonNull
    public final TextView tvServiceAmount;

    @NonNull
    public final TextView tvServiceHint;

    /**
     * Typed as DeleteLineTextView; as with MTView, the view under tv_service_value must be of that
     * class for bind to succeed.
     */
    @NonNull
    public final DeleteLineTextView tvServiceValue;

    /**
     * Held only as View, so a widget of any class under v_order_details_status satisfies the
     * lookup; callers must cast it to use the methods of a subtype.
     */
    @NonNull
    public final View vOrderDetailsStatus;

    /**
     * Parameters are positional and many share the TextView type, so their order must match the
     * call in bind exactly; swapping two TextView arguments still compiles but binds each field to
     * the other's view.
     */
    private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv1,
            @NonNull CardView cv2, @NonNull CardView cv3, @NonNull ImageView ivCommonOrderDetailsIcon,
            @NonNull ImageView ivOrderDetails7, @NonNull ImageView ivOrderDetailsMessage,
            @NonNull TextView ivOrderDetailsPhone, @NonNull ImageView ivOrderdetails,
            @NonNull ImageView ivPaystatusStatus, @NonNull LinearLayout llDriverIncome,
            @NonNull LinearLayout llOrderDetailsStatus, @NonNull LinearLayout llOrderdetailsMore,
            @NonNull LinearLayout llRderDetails, @NonNull LinearLayout llServiceCost,
            @NonNull TextView tagCouponAmount, @NonNull TextView tagCouponPrompt,
            @NonNull TextView tagDriverIncome, @NonNull TextView tvCouponAmount,
            @NonNull TextView tvCouponAmount1, @NonNull TextView tvDriverIncome,
            @NonNull TextView tvLimitNoServiceCost, @NonNull TextView tvMachinePrice,
            @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderDetails2,
            @NonNull TextView tvOrderDetails3, @NonNull TextView tvOrderDetails4,
            @NonNull TextView tvOrderDetails5, @NonNull TextView tvOrderDetails6,
            @NonNull TextView tvOrderDetails7, @NonNull TextView tvOrderDetails70,
            @NonNull TextView tvOrderDetailsAmt, @NonNull TextView tvOrderDetailsDdrz,
            @NonNull TextView tvOrderDetailsLxkf, @NonNull TextView tvOrderDetailsQxdd,
            @NonNull MTView tvOrderDetailsTimeDisc, @NonNull TextView tvServiceAmount,
            @NonNull TextView tvServiceHint, @NonNull DeleteLineTextView tvServiceValue,
            @NonNull View vOrderDetailsStatus) {
        this.rootView = rootView;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.ivCommonOrderDetailsIcon = ivCommonOrderDetailsIcon;
        this.ivOrderDetails7 = ivOrderDetails7;
        this.ivOrderDetailsMessage = ivOrderDetailsMessage;
        this.ivOrderDetailsPhone = ivOrderDetailsPhone;
        this.ivOrderdetails = ivOrderdetails;
        this.ivPaystatusStatus = ivPaystatusStatus;
        this.llDriverIncome = llDriverIncome;
        this.llOrderDetailsStatus = llOrderDetailsStatus;
        this.llOrderdetailsMore = llOrderdetailsMore;
        this.llRderDetails = llRderDetails;
        this.llServiceCost = llServiceCost;
        this.tagCouponAmount = tagCouponAmount;
        this.tagCouponPrompt = tagCouponPrompt;
        this.tagDriverIncome = tagDriverIncome;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponAmount1 = tvCouponAmount1;
        this.tvDriverIncome = tvDriverIncome;
        this.tvLimitNoServiceCost = tvLimitNoServiceCost;
        this.tvMachinePrice = tvMachinePrice;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderDetails2 = tvOrderDetails2;
        this.tvOrderDetails3 = tvOrderDetails3;
        this.tvOrderDetails4 = tvOrderDetails4;
        this.tvOrderDetails5 = tvOrderDetails5;
        this.tvOrderDetails6 = tvOrderDetails6;
        this.tvOrderDetails7 = tvOrderDetails7;
        this.tvOrderDetails70 = tvOrderDetails70;
        this.tvOrderDetailsAmt = tvOrderDetailsAmt;
        this.tvOrderDetailsDdrz = tvOrderDetailsDdrz;
        this.tvOrderDetailsLxkf = tvOrderDetailsLxkf;
        this.tvOrderDetailsQxdd = tvOrderDetailsQxdd;
        this.tvOrderDetailsTimeDisc = tvOrderDetailsTimeDisc;
        this.tvServiceAmount = tvServiceAmount;
        this.tvServiceHint = tvServiceHint;
        this.tvServiceValue = tvServiceValue;
        this.vOrderDetailsStatus = vOrderDetailsStatus;
    }

    /**
     * Returns the root typed as RelativeLayout, narrowing the View return type of ViewBinding so
     * callers can use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes of the root element are not turned into
     * layout params until a container adds the view.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching happens
     * afterwards through addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_details, parent, false);
        // Inflating with attach set to true would make inflate return the parent instead of the
        // layout's root, so attaching is done separately to keep root as the RelativeLayout that
        // bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks rootView itself and then its descendants, so each of the 39 ids may sit
     * at any depth. A view of the wrong class under a known id throws ClassCastException at its
     * assignment, before the null check for that id runs.
     */
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; leaves the block with the id of the first one missing.
        int id;
        // Because id is set before each lookup, a break leaves it holding the failing id. If both
        // cv_2 and tv_service_hint were absent, only cv_2 would be reported, and once cv_2 was
        // restored the next call would stop at tv_service_hint.
        missingId: {
            id = R.id.cv_1;
            CardView cv1 = rootView.findViewById(id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv_2;
            CardView cv2 = rootView.findViewById(id);
            if (cv2 == null) {
                break missingId;
            }

            id = R.id.cv_3;
            CardView cv3 = rootView.findViewById(id);
            if (cv3 == null) {
                break missingId;
            }

            id = R.id.iv_common_order_details_icon;
            ImageView ivCommonOrderDetailsIcon = rootView.findViewById(id);
            if (ivCommonOrderDetailsIcon == null) {
                break missingId;
            }

            id = R.id.iv_order_details7;
            ImageView ivOrderDetails7 = rootView.findViewById(id);
            if (ivOrderDetails7 == null) {
                break missingId;
            }

            id = R.id.iv_order_details_message;
            ImageView ivOrderDetailsMessage = rootView.findViewById(id);
            if (ivOrderDetailsMessage == null) {
                break missingId;
            }

            // The result is assigned to a TextView here, matching the field type, so an ImageView
            // under this id would fail with ClassCastException.
            id = R.id.iv_order_details_phone;
            TextView ivOrderDetailsPhone = rootView.findViewById(id);
            if (ivOrderDetailsPhone == null) {
                break missingId;
            }

            id = R.id.iv_orderdetails;
            ImageView ivOrderdetails = rootView.findViewById(id);
            if (ivOrderdetails == null) {
                break missingId;
            }

            id = R.id.iv_paystatus_status;
            ImageView ivPaystatusStatus = rootView.findViewById(id);
            if (ivPaystatusStatus == null) {
                break missingId;
            }

            id = R.id.ll_driver_income;
            LinearLayout llDriverIncome = rootView.findViewById(id);
            if (llDriverIncome == null) {
                break missingId;
            }

            id = R.id.ll_order_details_status;
            LinearLayout llOrderDetailsStatus = rootView.findViewById(id);
            if (llOrderDetailsStatus == null) {
                break missingId;
            }

            id = R.id.ll_orderdetails_more;
            LinearLayout llOrderdetailsMore = rootView.findViewById(id);
            if (llOrderdetailsMore == null) {
                break missingId;
            }

            id = R.id.ll_rder_details;
            LinearLayout llRderDetails = rootView.findViewById(id);
            if (llRderDetails == null) {
                break missingId;
            }

            id = R.id.ll_service_cost;
            LinearLayout llServiceCost = rootView.findViewById(id);
            if (llServiceCost == null) {
                break missingId;
            }

            id = R.id.tag_coupon_amount;
            TextView tagCouponAmount = rootView.findViewById(id);
            if (tagCouponAmount == null) {
                break missingId;
            }

            id = R.id.tag_coupon_prompt;
            TextView tagCouponPrompt = rootView.findViewById(id);
            if (tagCouponPrompt == null) {
                break missingId;
            }

            id = R.id.tag_driver_income;
            TextView tagDriverIncome = rootView.findViewById(id);
            if (tagDriverIncome == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            TextView tvCouponAmount = rootView.findViewById(id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount1;
            TextView tvCouponAmount1 = rootView.findViewById(id);
            if (tvCouponAmount1 == null) {
                break missingId;
            }

            id = R.id.tv_driver_income;
            TextView tvDriverIncome = rootView.findViewById(id);
            if (tvDriverIncome == null) {
                break missingId;
            }

            id = R.id.tvLimitNoServiceCost;
            TextView tvLimitNoServiceCost = rootView.findViewById(id);
            if (tvLimitNoServiceCost == null) {
                break missingId;
            }

            id = R.id.tv_machine_price;
            TextView tvMachinePrice = rootView.findViewById(id);
            if (tvMachinePrice == null) {
                break missingId;
            }

            id = R.id.tv_order_amount;
            TextView tvOrderAmount = rootView.findViewById(id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_details2;
            TextView tvOrderDetails2 = rootView.findViewById(id);
            if (tvOrderDetails2 == null) {
                break missingId;
            }

            id = R.id.tv_order_details3;
            TextView tvOrderDetails3 = rootView.findViewById(id);
            if (tvOrderDetails3 == null) {
                break missingId;
            }

            id = R.id.tv_order_details4;
            TextView tvOrderDetails4 = rootView.findViewById(id);
            if (tvOrderDetails4 == null) {
                break missingId;
            }

            id = R.id.tv_order_details5;
            TextView tvOrderDetails5 = rootView.findViewById(id);
            if (tvOrderDetails5 == null) {
                break missingId;
            }

            id = R.id.tv_order_details6;
            TextView tvOrderDetails6 = rootView.findViewById(id);
            if (tvOrderDetails6 == null) {
                break missingId;
            }

            id = R.id.tv_order_details7;
            TextView tvOrderDetails7 = rootView.findViewById(id);
            if (tvOrderDetails7 == null) {
                break missingId;
            }

            // This id is distinct from tv_order_details7, looked up just above, and both must be
            // present for bind to continue.
            id = R.id.tv_order_details70;
            TextView tvOrderDetails70 = rootView.findViewById(id);
            if (tvOrderDetails70 == null) {
                break missingId;
            }

            id = R.id.tv_order_details_amt;
            TextView tvOrderDetailsAmt = rootView.findViewById(id);
            if (tvOrderDetailsAmt == null) {
                break missingId;
            }

            id = R.id.tv_order_details_ddrz;
            TextView tvOrderDetailsDdrz = rootView.findViewById(id);
            if (tvOrderDetailsDdrz == null) {
                break missingId;
            }

            id = R.id.tv_order_details_lxkf;
            TextView tvOrderDetailsLxkf = rootView.findViewById(id);
            if (tvOrderDetailsLxkf == null) {
                break missingId;
            }

            id = R.id.tv_order_details_qxdd;
            TextView tvOrderDetailsQxdd = rootView.findViewById(id);
            if (tvOrderDetailsQxdd == null) {
                break missingId;
            }

            // The lookup result is cast to the custom MTView type at this assignment, ahead of the
            // null test.
            id = R.id.tv_order_details_time_disc;
            MTView tvOrderDetailsTimeDisc = rootView.findViewById(id);
            if (tvOrderDetailsTimeDisc == null) {
                break missingId;
            }

            id = R.id.tv_service_amount;
            TextView tvServiceAmount = rootView.findViewById(id);
            if (tvServiceAmount == null) {
                break missingId;
            }

            id = R.id.tv_service_hint;
            TextView tvServiceHint = rootView.findViewById(id);
            if (tvServiceHint == null) {
                break missingId;
            }

            id = R.id.tv_service_value;
            DeleteLineTextView tvServiceValue = rootView.findViewById(id);
            if (tvServiceValue == null) {
                break missingId;
            }

            // The last lookup; reaching the return below shows that all 39 views were found.
            id = R.id.v_order_details_status;
            View vOrderDetailsStatus = rootView.findViewById(id);
            if (vOrderDetailsStatus == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast throws
            // ClassCastException if the top view is not a RelativeLayout, even after every child
            // lookup has succeeded.
            return new ActivityOrderDetailsBinding((RelativeLayout) rootView, cv1, cv2, cv3,
                    ivCommonOrderDetailsIcon, ivOrderDetails7, ivOrderDetailsMessage, ivOrderDetailsPhone,
                    ivOrderdetails, ivPaystatusStatus, llDriverIncome, llOrderDetailsStatus,
                    llOrderdetailsMore, llRderDetails, llServiceCost, tagCouponAmount, tagCouponPrompt,
                    tagDriverIncome, tvCouponAmount, tvCouponAmount1, tvDriverIncome, tvLimitNoServiceCost,
                    tvMachinePrice, tvOrderAmount, tvOrderDetails2, tvOrderDetails3, tvOrderDetails4,
                    tvOrderDetails5, tvOrderDetails6, tvOrderDetails7, tvOrderDetails70, tvOrderDetailsAmt,
                    tvOrderDetailsDdrz, tvOrderDetailsLxkf, tvOrderDetailsQxdd, tvOrderDetailsTimeDisc,
                    tvServiceAmount, tvServiceHint, tvServiceValue, vOrderDetailsStatus);
        }
        // Reached only through a break; getResourceName expands the id to package:type/entry form,
        // so a missing tv_service_value yields a message ending in id/tv_service_value.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means bind never returns a partly filled binding; a caller either gets all
        // 39 views or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
