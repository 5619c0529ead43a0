/*
 * Binds two title-bar views of ViewBigPictureActivity by id, keeps each both in a target field and
 * in a private field here, and routes clicks on either to the activity's single onClick method.
 * unbind must run once after binding: it clears the target fields and detaches both listeners, and
 * throws if it is called again.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.braleno.taxidriver.R;

/**
 * ButterKnife binder for ViewBigPictureActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class ViewBigPictureActivity_ViewBinding implements Unbinder {
  private ViewBigPictureActivity target;

  private View ivBasetitleLeftView;

  private View tvBasetitleView;

  public ViewBigPictureActivity_ViewBinding(ViewBigPictureActivity target) {
    // The one-argument form searches the whole window's decor view, so it only works after the
    // activity's content view has been set; findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ViewBigPictureActivity_ViewBinding(final ViewBigPictureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_baseTitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_baseTitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener drops a quick repeat click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseTitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_baseTitle, "field 'tvBasetitle'", TextView.class);
    tvBasetitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewBigPictureActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;

    // The views are kept here only so their listeners can be removed, after which the detached
    // views no longer point back at the activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBasetitleView.setOnClickListener(null);
    tvBasetitleView = null;
  }
}
