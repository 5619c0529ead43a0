/*
 * Gathers the views of the dialog_auto_grab_order layout into one object of public final fields.
 * Either inflate overload builds the tree from that layout and passes its root to bind. bind takes
 * the root itself as clItemContent, then looks up 37 descendants by ID in a fixed order. Only if
 * every one is found does it hand them, with the root, to the private constructor; the first ID
 * that cannot be found stops the lookups and is reported by name in a NullPointerException. The
 * binding keeps no state beyond the references it receives.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

/**
 * Instances come only from bind, since the constructor is private. bind's checks make every public
 * field non-null, so callers can use them without null tests.
 */
public final class DialogAutoGrabOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView; it is exposed under this name as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final ConstraintLayout clOrderPolyHead;

  /**
   * There are three way-point groups, One, Two and Three, each with a container, an ivVainLine
   * image, a text view, a tag view and an icon view. Fields, constructor parameters and lookups
   * all sort them alphabetically, so Three always comes before Two in this class.
   */
  @NonNull
  public final ConstraintLayout clWayPointOne;

  @NonNull
  public final ConstraintLayout clWayPointThree;

  @NonNull
  public final ConstraintLayout clWayPointTwo;

  @NonNull
  public final ImageView ivFreeService;

  @NonNull
  public final ImageView ivGrabbingOrder1;

  @NonNull
  public final ImageView ivGrabbingOrder2;

  @NonNull
  public final ImageView ivGrabbingOrderEnd;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final ImageView ivPolyTag;

  @NonNull
  public final ImageView ivVainLine;

  @NonNull
  public final ImageView ivVainLineOne;

  @NonNull
  public final ImageView ivVainLineThree;

  @NonNull
  public final ImageView ivVainLineTwo;

  @NonNull
  public final LinearLayout llCostInfo;

  @NonNull
  public final LinearLayout llWayPoints;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTime;

  /**
   * DeleteLineTextView is the app's own view type, and bind assigns the lookup result straight to
   * it. A view with this ID but of a different class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final DeleteLineTextView tvFreeInfoCost1;

  @NonNull
  public final TextView tvItemGrabbingOrderStart;

  @NonNull
  public final TextView tvLimitNoServiceCost;

  @NonNull
  public final TextView tvPassengerCost2;

  @NonNull
  public final TextView tvPlatformCost3;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvStartNameEnd;

  @NonNull
  public final TextView tvWayPointOne;

  @NonNull
  public final TextView tvWayPointTagOne;

  @NonNull
  public final TextView tvWayPointTagThree;

  @NonNull
  public final TextView tvWayPointTagTwo;

  @NonNull
  public final TextView tvWayPointThree;

  @NonNull
  public final TextView tvWayPointTwo;

  @NonNull
  public final TextView tvWayPointsIconOne;

  @NonNull
  public final TextView tvWayPointsIconThree;

  @NonNull
  public final TextView tvWayPointsIconTwo;

  /**
   * This field and viewLineHead are typed as plain View, so any kind of view carrying these IDs
   * satisfies bind.
   */
  @NonNull
  public final View vItemGrabbingOrder1;

  @NonNull
  public final View viewLineHead;

  /**
   * Every argument is positional and many share a type, so the call in bind must list them in
   * exactly this order. Swapping two TextView arguments would still compile but would wire each
   * field to the other's view.
   */
  private DialogAutoGrabOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContent, @NonNull ConstraintLayout clOrderPolyHead,
      @NonNull ConstraintLayout clWayPointOne, @NonNull ConstraintLayout clWayPointThree,
      @NonNull ConstraintLayout clWayPointTwo, @NonNull ImageView ivFreeService,
      @NonNull ImageView ivGrabbingOrder1, @NonNull ImageView ivGrabbingOrder2,
      @NonNull ImageView ivGrabbingOrderEnd, @NonNull ImageView ivItemType,
      @NonNull ImageView ivPolyTag, @NonNull ImageView ivVainLine, @NonNull ImageView ivVainLineOne,
      @NonNull ImageView ivVainLineThree, @NonNull ImageView ivVainLineTwo,
      @NonNull LinearLayout llCostInfo, @NonNull LinearLayout llWayPoints,
      @NonNull TextView tvDiscount, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceTime, @NonNull DeleteLineTextView tvFreeInfoCost1,
      @NonNull TextView tvItemGrabbingOrderStart, @NonNull TextView tvLimitNoServiceCost,
      @NonNull TextView tvPassengerCost2, @NonNull TextView tvPlatformCost3,
      @NonNull TextView tvStartName, @NonNull TextView tvStartNameEnd,
      @NonNull TextView tvWayPointOne, @NonNull TextView tvWayPointTagOne,
      @NonNull TextView tvWayPointTagThree, @NonNull TextView tvWayPointTagTwo,
      @NonNull TextView tvWayPointThree, @NonNull TextView tvWayPointTwo,
      @NonNull TextView tvWayPointsIconOne, @NonNull TextView tvWayPointsIconThree,
      @NonNull TextView tvWayPointsIconTwo, @NonNull View vItemGrabbingOrder1,
      @NonNull View viewLineHead) {
    this.rootView = rootView;
    this.clItemContent = clItemContent;
    this.clOrderPolyHead = clOrderPolyHead;
    this.clWayPointOne = clWayPointOne;
    this.clWayPointThree = clWayPointThree;
    this.clWayPointTwo = clWayPointTwo;
    this.ivFreeService = ivFreeService;
    this.ivGrabbingOrder1 = ivGrabbingOrder1;
    this.ivGrabbingOrder2 = ivGrabbingOrder2;
    this.ivGrabbingOrderEnd = ivGrabbingOrderEnd;
    this.ivItemType = ivItemType;
    this.ivPolyTag = ivPolyTag;
    this.ivVainLine = ivVainLine;
    this.ivVainLineOne = ivVainLineOne;
    this.ivVainLineThree = ivVainLineThree;
    this.ivVainLineTwo = ivVainLineTwo;
    this.llCostInfo = llCostInfo;
    this.llWayPoints = llWayPoints;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvDistanceTime = tvDistanceTime;
    this.tvFreeInfoCost1 = tvFreeInfoCost1;
    this.tvItemGrabbingOrderStart = tvItemGrabbingOrderStart;
    this.tvLimitNoServiceCost = tvLimitNoServiceCost;
    this.tvPassengerCost2 = tvPassengerCost2;
    this.tvPlatformCost3 = tvPlatformCost3;
    this.tvStartName = tvStartName;
    this.tvStartNameEnd = tvStartNameEnd;
    this.tvWayPointOne = tvWayPointOne;
    this.tvWayPointTagOne = tvWayPointTagOne;
    this.tvWayPointTagThree = tvWayPointTagThree;
    this.tvWayPointTagTwo = tvWayPointTagTwo;
    this.tvWayPointThree = tvWayPointThree;
    this.tvWayPointTwo = tvWayPointTwo;
    this.tvWayPointsIconOne = tvWayPointsIconOne;
    this.tvWayPointsIconThree = tvWayPointsIconThree;
    this.tvWayPointsIconTwo = tvWayPointsIconTwo;
    this.vItemGrabbingOrder1 = vItemGrabbingOrder1;
    this.viewLineHead = viewLineHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoGrabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent. Passing parent lets the root get layout params that parent understands. The manual
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_auto_grab_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoGrabOrderBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A layout whose root is not a ConstraintLayout fails here
    // with ClassCastException before a single ID is checked.
    ConstraintLayout clItemContent = (ConstraintLayout) rootView;

    int id;
    // Control leaves this labeled block in one of two ways. Once all lookups succeed, the return
    // at its end runs. Otherwise a break leaves id holding the ID just searched for, which the
    // code after the block reports.
    missingId: {
      id = R.id.cl_order_poly_head;
      ConstraintLayout clOrderPolyHead = rootView.findViewById(id);
      if (clOrderPolyHead == null) {
        break missingId;
      }

      id = R.id.cl_way_point_one;
      ConstraintLayout clWayPointOne = rootView.findViewById(id);
      if (clWayPointOne == null) {
        break missingId;
      }

      id = R.id.cl_way_point_three;
      ConstraintLayout clWayPointThree = rootView.findViewById(id);
      if (clWayPointThree == null) {
        break missingId;
      }

      id = R.id.cl_way_point_two;
      ConstraintLayout clWayPointTwo = rootView.findViewById(id);
      if (clWayPointTwo == null) {
        break missingId;
      }

      // IDs in this layout mix camelCase, as here, with snake_case, as in cl_way_point_one. The
      // R.id constant must match the layout's spelling exactly, even though every field name is
      // camel case.
      id = R.id.ivFreeService;
      ImageView ivFreeService = rootView.findViewById(id);
      if (ivFreeService == null) {
        break missingId;
      }

      // If the layout repeats an ID, findViewById returns the first match of its depth-first
      // search: the root itself if it carries the ID, otherwise the earliest descendant in child
      // order.
      id = R.id.ivGrabbingOrder1;
      ImageView ivGrabbingOrder1 = rootView.findViewById(id);
      if (ivGrabbingOrder1 == null) {
        break missingId;
      }

      id = R.id.ivGrabbingOrder2;
      ImageView ivGrabbingOrder2 = rootView.findViewById(id);
      if (ivGrabbingOrder2 == null) {
        break missingId;
      }

      id = R.id.ivGrabbingOrderEnd;
      ImageView ivGrabbingOrderEnd = rootView.findViewById(id);
      if (ivGrabbingOrderEnd == null) {
        break missingId;
      }

      id = R.id.iv_item_type;
      ImageView ivItemType = rootView.findViewById(id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.iv_poly_tag;
      ImageView ivPolyTag = rootView.findViewById(id);
      if (ivPolyTag == null) {
        break missingId;
      }

      id = R.id.iv_vain_line;
      ImageView ivVainLine = rootView.findViewById(id);
      if (ivVainLine == null) {
        break missingId;
      }

      id = R.id.iv_vain_line_one;
      ImageView ivVainLineOne = rootView.findViewById(id);
      if (ivVainLineOne == null) {
        break missingId;
      }

      id = R.id.iv_vain_line_three;
      ImageView ivVainLineThree = rootView.findViewById(id);
      if (ivVainLineThree == null) {
        break missingId;
      }

      id = R.id.iv_vain_line_two;
      ImageView ivVainLineTwo = rootView.findViewById(id);
      if (ivVainLineTwo == null) {
        break missingId;
      }

      id = R.id.ll_cost_info;
      LinearLayout llCostInfo = rootView.findViewById(id);
      if (llCostInfo == null) {
        break missingId;
      }

      id = R.id.ll_way_points;
      LinearLayout llWayPoints = rootView.findViewById(id);
      if (llWayPoints == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTime;
      TextView tvDistanceTime = rootView.findViewById(id);
      if (tvDistanceTime == null) {
        break missingId;
      }

      id = R.id.tvFreeInfoCost1;
      DeleteLineTextView tvFreeInfoCost1 = rootView.findViewById(id);
      if (tvFreeInfoCost1 == null) {
        break missingId;
      }

      id = R.id.tvItemGrabbingOrderStart;
      TextView tvItemGrabbingOrderStart = rootView.findViewById(id);
      if (tvItemGrabbingOrderStart == null) {
        break missingId;
      }

      id = R.id.tvLimitNoServiceCost;
      TextView tvLimitNoServiceCost = rootView.findViewById(id);
      if (tvLimitNoServiceCost == null) {
        break missingId;
      }

      id = R.id.tvPassengerCost2;
      TextView tvPassengerCost2 = rootView.findViewById(id);
      if (tvPassengerCost2 == null) {
        break missingId;
      }

      id = R.id.tvPlatformCost3;
      TextView tvPlatformCost3 = rootView.findViewById(id);
      if (tvPlatformCost3 == null) {
        break missingId;
      }

      id = R.id.tvStartName;
      TextView tvStartName = rootView.findViewById(id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tvStartNameEnd;
      TextView tvStartNameEnd = rootView.findViewById(id);
      if (tvStartNameEnd == null) {
        break missingId;
      }

      // The way-point text lookups run One, then the three tags, then Three and Two. With several
      // of them absent, only the first in this sequence is named in the error.
      id = R.id.tv_way_point_one;
      TextView tvWayPointOne = rootView.findViewById(id);
      if (tvWayPointOne == null) {
        break missingId;
      }

      id = R.id.tv_way_point_tag_one;
      TextView tvWayPointTagOne = rootView.findViewById(id);
      if (tvWayPointTagOne == null) {
        break missingId;
      }

      id = R.id.tv_way_point_tag_three;
      TextView tvWayPointTagThree = rootView.findViewById(id);
      if (tvWayPointTagThree == null) {
        break missingId;
      }

      id = R.id.tv_way_point_tag_two;
      TextView tvWayPointTagTwo = rootView.findViewById(id);
      if (tvWayPointTagTwo == null) {
        break missingId;
      }

      id = R.id.tv_way_point_three;
      TextView tvWayPointThree = rootView.findViewById(id);
      if (tvWayPointThree == null) {
        break missingId;
      }

      id = R.id.tv_way_point_two;
      TextView tvWayPointTwo = rootView.findViewById(id);
      if (tvWayPointTwo == null) {
        break missingId;
      }

      id = R.id.tv_way_points_icon_one;
      TextView tvWayPointsIconOne = rootView.findViewById(id);
      if (tvWayPointsIconOne == null) {
        break missingId;
      }

      id = R.id.tv_way_points_icon_three;
      TextView tvWayPointsIconThree = rootView.findViewById(id);
      if (tvWayPointsIconThree == null) {
        break missingId;
      }

      id = R.id.tv_way_points_icon_two;
      TextView tvWayPointsIconTwo = rootView.findViewById(id);
      if (tvWayPointsIconTwo == null) {
        break missingId;
      }

      id = R.id.vItemGrabbingOrder1;
      View vItemGrabbingOrder1 = rootView.findViewById(id);
      if (vItemGrabbingOrder1 == null) {
        break missingId;
      }

      id = R.id.view_line_head;
      View viewLineHead = rootView.findViewById(id);
      if (viewLineHead == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The root appears twice, once cast
      // as rootView and once as the already cast clItemContent, and both are the same reference.
      return new DialogAutoGrabOrderBinding((ConstraintLayout) rootView, clItemContent,
          clOrderPolyHead, clWayPointOne, clWayPointThree, clWayPointTwo, ivFreeService,
          ivGrabbingOrder1, ivGrabbingOrder2, ivGrabbingOrderEnd, ivItemType, ivPolyTag, ivVainLine,
          ivVainLineOne, ivVainLineThree, ivVainLineTwo, llCostInfo, llWayPoints, tvDiscount,
          tvDistance, tvDistanceTime, tvFreeInfoCost1, tvItemGrabbingOrderStart, tvLimitNoServiceCost,
          tvPassengerCost2, tvPlatformCost3, tvStartName, tvStartNameEnd, tvWayPointOne,
          tvWayPointTagOne, tvWayPointTagThree, tvWayPointTagTwo, tvWayPointThree, tvWayPointTwo,
          tvWayPointsIconOne, tvWayPointsIconThree, tvWayPointsIconTwo, vItemGrabbingOrder1,
          viewLineHead);
    }
    // Example: if tvDistance is absent while every earlier lookup succeeded, id holds
    // R.id.tvDistance, and the message ends with the package:id/tvDistance form that
    // getResourceName builds for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
