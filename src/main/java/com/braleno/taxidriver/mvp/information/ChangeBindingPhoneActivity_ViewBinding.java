/*
 * Binds ChangeBindingPhoneActivity's title, input and countdown views into its fields and routes
 * taps on the back arrow, bind button and countdown to its onClick. Each clicked view is kept in
 * its own field so that unbind can remove its listener after clearing the activity's fields.
 * unbind works only once.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.CountdownView;

public class ChangeBindingPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindingPhoneActivity target;

  private View viewBasetitleLeft;

  private View viewBindJump;

  private View viewCountdown;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public ChangeBindingPhoneActivity_ViewBinding(ChangeBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindingPhoneActivity_ViewBinding(final ChangeBindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched untyped, cast for the field and
    // stored for unbind. A missing id or a wrong class throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    viewBasetitleLeft = view;
    // Debounced, so a quick double tap on the back arrow calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_jump, "field 'tvBindJump' and method 'onClick'");
    target.tvBindJump = Utils.castView(view, R.id.tv_bind_jump, "field 'tvBindJump'", TextView.class);
    viewBindJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCountdownView, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.mCountdownView, "field 'mCountdownView'", CountdownView.class);
    viewCountdown = view;
    // A tap on the countdown goes to onClick like the other targets, and the activity decides
    // there whether to request a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBindingPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.etPhoneNumber = null;
    target.etVerification = null;
    target.tvBindJump = null;
    target.mCountdownView = null;
    target.tvCurrentPhone = null;

    viewBasetitleLeft.setOnClickListener(null);
    viewBasetitleLeft = null;
    viewBindJump.setOnClickListener(null);
    viewBindJump = null;
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
  }
}
