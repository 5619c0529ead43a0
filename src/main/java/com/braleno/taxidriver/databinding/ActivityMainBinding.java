/*
 * Gives typed access to the views of the activity_main layout, whose top view is a DrawerLayout
 * holding two frame containers, a MainTablePageTitleView and a ViewPager. inflate builds the
 * layout and passes its root to bind. bind casts that root to DrawerLayout, then looks up the four
 * remaining ids in order. It returns a binding only when all four are found, and otherwise throws
 * an exception that names the first missing id.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.MainTablePageTitleView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flMainLeft;

  @NonNull
  public final MainTablePageTitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flMain,
      @NonNull FrameLayout flMainLeft, @NonNull MainTablePageTitleView titleView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flMain = flMain;
    this.flMainLeft = flMainLeft;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the first missing view can be reported.
    int id;
    missingId: {
      // A ClassCastException here, raised before any lookup, means the layout's top view is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on each step records its id first, so that a break reports the failed one. For
      // example, with fl_main present but flMainLeft absent, the message names flMainLeft.
      id = R.id.fl_main;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.flMainLeft;
      FrameLayout flMainLeft = rootView.findViewById(id);
      if (flMainLeft == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The view with id titleView must be a MainTablePageTitleView or a subclass, or the
      // assignment throws ClassCastException.
      MainTablePageTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, flMain, flMainLeft,
          titleView, viewPager);
    }
    // Reached only through a break; it converts the recorded int id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
