/*
 * Connects ContactAdministratorActivity to its layout. The constructor looks up seven views by id
 * and stores each on the activity's fields. Three of them (the back arrow, tvAontactStart and
 * tvContactKefu) get a debounced click listener that forwards to the activity's onClick. unbind()
 * reverses this by nulling the activity's fields and detaching those three listeners, and it can
 * succeed only once after construction.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class ContactAdministratorActivity_ViewBinding implements Unbinder {
  private ContactAdministratorActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back-arrow view. The next two
   * fields do the same for tvAontactStart and tvContactKefu.
   */
  private View view2131362453;

  private View view2131364122;

  private View view2131364118;

  public ContactAdministratorActivity_ViewBinding(ContactAdministratorActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ContactAdministratorActivity_ViewBinding(final ContactAdministratorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view2131362453 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches the
    // activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvDeptNameValue = Utils.findRequiredViewAsType(source, R.id.tv_dept_name_value, "field 'tvDeptNameValue'", TextView.class);
    target.tvDeptPersonValue = Utils.findRequiredViewAsType(source, R.id.tv_dept_person_value, "field 'tvDeptPersonValue'", TextView.class);
    target.tvCompanyValue = Utils.findRequiredViewAsType(source, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aontact_start, "field 'tvAontactStart' and method 'onClick'");
    target.tvAontactStart = Utils.castView(view, R.id.tv_aontact_start, "field 'tvAontactStart'", TextView.class);
    view2131364122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_kefu, "field 'tvContactKefu' and method 'onClick'");
    target.tvContactKefu = Utils.castView(view, R.id.tv_contact_kefu, "field 'tvContactKefu'", TextView.class);
    view2131364118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactAdministratorActivity target = this.target;
    // Because target is nulled right after this check, a second unbind() throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvDeptNameValue = null;
    target.tvDeptPersonValue = null;
    target.tvCompanyValue = null;
    target.tvAontactStart = null;
    target.tvContactKefu = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer keep it reachable.
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131364122.setOnClickListener(null);
    view2131364122 = null;
    view2131364118.setOnClickListener(null);
    view2131364118 = null;
  }
}
