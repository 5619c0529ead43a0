/*
 * Connects ListeningActivityNew to its layout. The constructor looks up nine views by id and
 * stores seven on the activity's fields. It attaches a debounced listener that forwards to onClick
 * on seven of the nine. The background and extra whitelist buttons are held only here, for
 * unbinding. unbind() clears the activity's fields and then detaches all seven listeners, and a
 * second call throws.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class ListeningActivityNew_ViewBinding implements Unbinder {
  private ListeningActivityNew target;

  /**
   * These seven fields exist only so unbind() can reach every view that has a listener, including
   * the two views never stored on the activity.
   */
  private View view2131362453;

  private View view2131363771;

  private View view2131363770;

  private View view2131363768;

  private View view2131363767;

  private View view2131363766;

  private View view2131363769;

  public ListeningActivityNew_ViewBinding(ListeningActivityNew target) {
    // The decor view is the search root, so the ids must be in the activity's content view by the
    // time this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningActivityNew_ViewBinding(final ListeningActivityNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is missing, which names
    // the field or method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBasetitle and clMiui get no listener because neither id appears in onClick's annotation
    // list. The activity only sets or shows them.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_float, "field 'tvSettingFloat' and method 'onClick'");
    target.tvSettingFloat = Utils.castView(view, R.id.tv_setting_float, "field 'tvSettingFloat'", TextView.class);
    view2131363771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_white_name, "field 'tvSettingWhiteName' and method 'onClick'");
    target.tvSettingWhiteName = Utils.castView(view, R.id.tv_setting_white_name, "field 'tvSettingWhiteName'", TextView.class);
    view2131363770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_notice, "field 'tvSettingNotice' and method 'onClick'");
    target.tvSettingNotice = Utils.castView(view, R.id.tv_setting_notice, "field 'tvSettingNotice'", TextView.class);
    view2131363768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_location, "field 'tvSettingLocation' and method 'onClick'");
    target.tvSettingLocation = Utils.castView(view, R.id.tv_setting_location, "field 'tvSettingLocation'", TextView.class);
    view2131363767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clMiui = Utils.findRequiredViewAsType(source, R.id.cl_miui, "field 'clMiui'", ConstraintLayout.class);
    // Bound for clicks only. The activity has no field for this view, so the lookup's description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_setting_tv_background, "method 'onClick'");
    view2131363769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_white_name_miui, "method 'onClick'");
    view2131363766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind() fail at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvSettingFloat = null;
    target.tvSettingWhiteName = null;
    target.tvSettingNotice = null;
    target.tvSettingLocation = null;
    target.clMiui = null;

    // Removing the listeners releases the anonymous DebouncingOnClickListener instances that hold
    // the activity, so the views stop keeping it alive.
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131363771.setOnClickListener(null);
    view2131363771 = null;
    view2131363770.setOnClickListener(null);
    view2131363770 = null;
    view2131363768.setOnClickListener(null);
    view2131363768 = null;
    view2131363767.setOnClickListener(null);
    view2131363767 = null;
    view2131363769.setOnClickListener(null);
    view2131363769 = null;
    view2131363766.setOnClickListener(null);
    view2131363766 = null;
  }
}
