/*
 * Binds the activity's view fields and its click handler. The constructor looks up each required
 * view by id in the source view, casts it to the field's type, and connects the back icon and both
 * buttons to onViewClicked through a debouncing listener. The three clickable views are kept so
 * that unbind can detach their listeners after clearing every field. unbind may run only once,
 * because a second call throws.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class ImmediatOrderActivity_ViewBinding implements Unbinder {
  private ImmediatOrderActivity target;

  private View ivBasetitleLeftView;

  private View btnImmorder1View;

  private View btnImmorder2View;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ImmediatOrderActivity_ViewBinding(ImmediatOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatOrderActivity_ViewBinding(final ImmediatOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception that ButterKnife's Utils throws when the view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    // Kept only so unbind can remove the click listener later.
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvImmorderTitle = Utils.findRequiredViewAsType(source, R.id.tv_immorder_title, "field 'tvImmorderTitle'", TextView.class);
    target.tvImmorderLocation = Utils.findRequiredViewAsType(source, R.id.tv_immorder_location, "field 'tvImmorderLocation'", TextView.class);
    target.tvImmorderDistance = Utils.findRequiredViewAsType(source, R.id.tv_immorder_distance, "field 'tvImmorderDistance'", TextView.class);
    target.tvImmorderTime = Utils.findRequiredViewAsType(source, R.id.tv_immorder_time, "field 'tvImmorderTime'", TextView.class);
    target.tvImmorder1 = Utils.findRequiredViewAsType(source, R.id.tv_immorder1, "field 'tvImmorder1'", TextView.class);
    target.tvImmorder2 = Utils.findRequiredViewAsType(source, R.id.tv_immorder2, "field 'tvImmorder2'", TextView.class);
    target.tvImmorder3 = Utils.findRequiredViewAsType(source, R.id.tv_immorder3, "field 'tvImmorder3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_immorder1, "field 'btnImmorder1' and method 'onViewClicked'");
    target.btnImmorder1 = Utils.castView(view, R.id.btn_immorder1, "field 'btnImmorder1'", Button.class);
    btnImmorder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_immorder2, "field 'btnImmorder2' and method 'onViewClicked'");
    target.btnImmorder2 = Utils.castView(view, R.id.btn_immorder2, "field 'btnImmorder2'", Button.class);
    btnImmorder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatOrderActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvImmorderTitle = null;
    target.tvImmorderLocation = null;
    target.tvImmorderDistance = null;
    target.tvImmorderTime = null;
    target.tvImmorder1 = null;
    target.tvImmorder2 = null;
    target.tvImmorder3 = null;
    target.btnImmorder1 = null;
    target.btnImmorder2 = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    btnImmorder1View.setOnClickListener(null);
    btnImmorder1View = null;
    btnImmorder2View.setOnClickListener(null);
    btnImmorder2View = null;
  }
}
