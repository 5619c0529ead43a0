/*
 * Collects the eighteen child views of the fragment_work layout, under a ConstraintLayout root,
 * into final fields so callers can reach them without their own lookups. The children mix standard
 * widgets (buttons, images, texts, lists, a scroll view, nested ConstraintLayouts) with a
 * SmartRefreshLayout and two project views, HomeStatusView and BaseLoadingView. inflate builds the
 * tree and passes its root to bind. bind resolves the ids one after another and returns a binding
 * only when all eighteen exist; otherwise it throws, naming the first missing id.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.common.common.statusview.BaseLoadingView;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.HomeStatusView;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecruitArea;

  @NonNull
  public final Button diid;

  @NonNull
  public final HomeStatusView hsvFmWork;

  @NonNull
  public final ImageView iconRecruitTask;

  @NonNull
  public final ImageView ivDealWith;

  @NonNull
  public final BaseLoadingView loadingFmWork;

  @NonNull
  public final NestedScrollView nsvFmWork;

  @NonNull
  public final TextView recruitTask;

  @NonNull
  public final RecyclerView rvFmWorkNews;

  /**
   * Despite its rv prefix, this field is a ConstraintLayout, matching the type used in its lookup
   * below. Code that treats it as a RecyclerView will not compile.
   */
  @NonNull
  public final ConstraintLayout rvFmWorkOrdering;

  @NonNull
  public final RecyclerView rvFmWorkRush;

  @NonNull
  public final TextView scanTaskDetails;

  @NonNull
  public final SmartRefreshLayout srlWork;

  @NonNull
  public final TextView tvFmWorkOrderingHandle;

  @NonNull
  public final TextView tvFmWorkOrderingHandleText;

  @NonNull
  public final TextView tvFmWorkRealName;

  @NonNull
  public final TextView tvHomeOrderInfo;

  @NonNull
  public final Button updateTime;

  /**
   * Arguments are positional and several neighbours share a type, such as the four TextViews after
   * srlWork. Swapping two of them still compiles and silently binds the wrong view, so keep this
   * order in step with the call at the end of bind.
   */
  private FragmentWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecruitArea, @NonNull Button diid,
      @NonNull HomeStatusView hsvFmWork, @NonNull ImageView iconRecruitTask,
      @NonNull ImageView ivDealWith, @NonNull BaseLoadingView loadingFmWork,
      @NonNull NestedScrollView nsvFmWork, @NonNull TextView recruitTask,
      @NonNull RecyclerView rvFmWorkNews, @NonNull ConstraintLayout rvFmWorkOrdering,
      @NonNull RecyclerView rvFmWorkRush, @NonNull TextView scanTaskDetails,
      @NonNull SmartRefreshLayout srlWork, @NonNull TextView tvFmWorkOrderingHandle,
      @NonNull TextView tvFmWorkOrderingHandleText, @NonNull TextView tvFmWorkRealName,
      @NonNull TextView tvHomeOrderInfo, @NonNull Button updateTime) {
    this.rootView = rootView;
    this.clRecruitArea = clRecruitArea;
    this.diid = diid;
    this.hsvFmWork = hsvFmWork;
    this.iconRecruitTask = iconRecruitTask;
    this.ivDealWith = ivDealWith;
    this.loadingFmWork = loadingFmWork;
    this.nsvFmWork = nsvFmWork;
    this.recruitTask = recruitTask;
    this.rvFmWorkNews = rvFmWorkNews;
    this.rvFmWorkOrdering = rvFmWorkOrdering;
    this.rvFmWorkRush = rvFmWorkRush;
    this.scanTaskDetails = scanTaskDetails;
    this.srlWork = srlWork;
    this.tvFmWorkOrderingHandle = tvFmWorkOrderingHandle;
    this.tvFmWorkOrderingHandleText = tvFmWorkOrderingHandleText;
    this.tvFmWorkRealName = tvFmWorkRealName;
    this.tvHomeOrderInfo = tvHomeOrderInfo;
    this.updateTime = updateTime;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View declared by
   * ViewBinding, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_recruit_area;
      ConstraintLayout clRecruitArea = rootView.findViewById(id);
      if (clRecruitArea == null) {
        break missingId;
      }

      id = R.id.diid;
      Button diid = rootView.findViewById(id);
      if (diid == null) {
        break missingId;
      }

      id = R.id.hsv_fm_work;
      // HomeStatusView and BaseLoadingView come from project code. If the view with this id is
      // some other class, the generic findViewById cast throws ClassCastException here instead of
      // the null check reporting it.
      HomeStatusView hsvFmWork = rootView.findViewById(id);
      if (hsvFmWork == null) {
        break missingId;
      }

      id = R.id.icon_recruit_task;
      ImageView iconRecruitTask = rootView.findViewById(id);
      if (iconRecruitTask == null) {
        break missingId;
      }

      id = R.id.iv_deal_with;
      ImageView ivDealWith = rootView.findViewById(id);
      if (ivDealWith == null) {
        break missingId;
      }

      id = R.id.loading_fm_work;
      BaseLoadingView loadingFmWork = rootView.findViewById(id);
      if (loadingFmWork == null) {
        break missingId;
      }

      id = R.id.nsvFmWork;
      NestedScrollView nsvFmWork = rootView.findViewById(id);
      if (nsvFmWork == null) {
        break missingId;
      }

      id = R.id.recruit_task;
      TextView recruitTask = rootView.findViewById(id);
      if (recruitTask == null) {
        break missingId;
      }

      id = R.id.rv_fm_work_news;
      RecyclerView rvFmWorkNews = rootView.findViewById(id);
      if (rvFmWorkNews == null) {
        break missingId;
      }

      id = R.id.rv_fm_work_ordering;
      // Looked up as a ConstraintLayout even though the name suggests a list, so the layout must
      // declare a ConstraintLayout or a subclass under this id.
      ConstraintLayout rvFmWorkOrdering = rootView.findViewById(id);
      if (rvFmWorkOrdering == null) {
        break missingId;
      }

      id = R.id.rv_fm_work_rush;
      RecyclerView rvFmWorkRush = rootView.findViewById(id);
      if (rvFmWorkRush == null) {
        break missingId;
      }

      id = R.id.scan_task_details;
      TextView scanTaskDetails = rootView.findViewById(id);
      if (scanTaskDetails == null) {
        break missingId;
      }

      id = R.id.srl_work;
      SmartRefreshLayout srlWork = rootView.findViewById(id);
      if (srlWork == null) {
        break missingId;
      }

      id = R.id.tv_fm_work_ordering_handle;
      TextView tvFmWorkOrderingHandle = rootView.findViewById(id);
      if (tvFmWorkOrderingHandle == null) {
        break missingId;
      }

      id = R.id.tv_fm_work_ordering_handle_text;
      TextView tvFmWorkOrderingHandleText = rootView.findViewById(id);
      if (tvFmWorkOrderingHandleText == null) {
        break missingId;
      }

      id = R.id.tv_fm_work_real_name;
      TextView tvFmWorkRealName = rootView.findViewById(id);
      if (tvFmWorkRealName == null) {
        break missingId;
      }

      id = R.id.tv_home_order_info;
      TextView tvHomeOrderInfo = rootView.findViewById(id);
      if (tvHomeOrderInfo == null) {
        break missingId;
      }

      id = R.id.update_time;
      Button updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast then requires the layout's
      // top element to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentWorkBinding((ConstraintLayout) rootView, clRecruitArea, diid, hsvFmWork,
          iconRecruitTask, ivDealWith, loadingFmWork, nsvFmWork, recruitTask, rvFmWorkNews,
          rvFmWorkOrdering, rvFmWorkRush, scanTaskDetails, srlWork, tvFmWorkOrderingHandle,
          tvFmWorkOrderingHandleText, tvFmWorkRealName, tvHomeOrderInfo, updateTime);
    }
    // id still holds the lookup that broke out. If both loading_fm_work and srl_work are missing,
    // for instance, only loading_fm_work is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
