/*
 * Wires the developer screen's views into a DevelopActivity. The constructor looks up each
 * required view under a root view and stores it on the target's fields. Fourteen views get click
 * listeners that all forward to the target's single onViewClicked method. Each of those fourteen
 * views is also kept in this object's own fields so that unbind can detach its listener later.
 * unbind may run only once after construction: it nulls the target's view fields and clears every
 * listener, and a second call throws.
 */
package com.braleno.taxidriver.mvp.develop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class DevelopActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DevelopActivity target;

  /**
   * Each View field like this one holds one clickable view so unbind can remove its listener. Some
   * of these views have no matching field on the target at all.
   */
  private View view7f0a0295;

  private View view7f0a07dc;

  private View view7f0a0802;

  private View view7f0a06f4;

  private View view7f0a06db;

  private View view7f0a00b9;

  private View view7f0a00ad;

  private View view7f0a00b2;

  private View view7f0a00bd;

  private View view7f0a00cf;

  private View view7f0a00c8;

  private View view7f0a00c9;

  private View view7f0a00d2;

  private View view7f0a00af;

  public DevelopActivity_ViewBinding(DevelopActivity target) {
    // Searches from the activity window's decor view. The activity's content must already be set
    // before this runs, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DevelopActivity_ViewBinding(final DevelopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description names both the
    // field and the click method, so the failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    // castView fails with a message naming the field if the found view cannot be used as an
    // ImageView.
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f0a0295 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once. Every clickable view shares this same handler,
    // so the target must tell the views apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and are not remembered here. unbind just nulls
    // them on the target.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.recyclerViewEnv = Utils.findRequiredViewAsType(source, R.id.recyclerViewEnv, "field 'recyclerViewEnv'", RecyclerView.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_web, "field 'tvToWeb' and method 'onViewClicked'");
    target.tvToWeb = Utils.castView(view, R.id.tv_to_web, "field 'tvToWeb'", TextView.class);
    view7f0a07dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_xf_content = Utils.findRequiredViewAsType(source, R.id.et_xf_content, "field 'et_xf_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xf_play, "field 'tv_xf_play' and method 'onViewClicked'");
    target.tv_xf_play = Utils.castView(view, R.id.tv_xf_play, "field 'tv_xf_play'", TextView.class);
    view7f0a0802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_md5 = Utils.findRequiredViewAsType(source, R.id.et_md5, "field 'et_md5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_encrypt, "field 'tv_encrypt' and method 'onViewClicked'");
    target.tv_encrypt = Utils.castView(view, R.id.tv_encrypt, "field 'tv_encrypt'", TextView.class);
    view7f0a06f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decrypt, "field 'tv_decrypt' and method 'onViewClicked'");
    target.tv_decrypt = Utils.castView(view, R.id.tv_decrypt, "field 'tv_decrypt'", TextView.class);
    view7f0a06db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_md5_content = Utils.findRequiredViewAsType(source, R.id.tv_md5_content, "field 'tv_md5_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jump_setting, "field 'btn_jump_setting' and method 'onViewClicked'");
    // Cast to TextView, which also accepts a Button, since Button extends TextView.
    target.btn_jump_setting = Utils.castView(view, R.id.btn_jump_setting, "field 'btn_jump_setting'", TextView.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_ifly = Utils.findRequiredViewAsType(source, R.id.cb_ifly, "field 'cb_ifly'", AppCompatCheckBox.class);
    target.swich_print_log = Utils.findRequiredViewAsType(source, R.id.swich_print_log, "field 'swich_print_log'", Switch.class);
    target.swich_write_cc_log = Utils.findRequiredViewAsType(source, R.id.swich_write_cc_log, "field 'swich_write_cc_log'", Switch.class);
    target.swich_write_log = Utils.findRequiredViewAsType(source, R.id.swich_write_log, "field 'swich_write_log'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_log, "field 'btn_delete_log' and method 'onViewClicked'");
    target.btn_delete_log = Utils.castView(view, R.id.btn_delete_log, "field 'btn_delete_log'", Button.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_http, "field 'btn_http' and method 'onViewClicked'");
    target.btn_http = Utils.castView(view, R.id.btn_http, "field 'btn_http'", Button.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are bound for clicks only. The target has no field for them, so the
    // lookup description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_volume, "method 'onViewClicked'");
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thermal, "method 'onViewClicked'");
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unzip, "method 'onViewClicked'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zip, "method 'onViewClicked'");
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_access, "method 'onViewClicked'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before any nulling. A second unbind
    // therefore throws IllegalStateException instead of calling setOnClickListener on fields that
    // are already null.
    DevelopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so it no longer reaches them through these
    // fields after unbind.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.recyclerViewEnv = null;
    target.etUrl = null;
    target.tvToWeb = null;
    target.et_xf_content = null;
    target.tv_xf_play = null;
    target.et_md5 = null;
    target.tv_encrypt = null;
    target.tv_decrypt = null;
    target.tv_md5_content = null;
    target.btn_jump_setting = null;
    target.cb_ifly = null;
    target.swich_print_log = null;
    target.swich_write_cc_log = null;
    target.swich_write_log = null;
    target.btn_delete_log = null;
    target.btn_http = null;

    // Each anonymous listener holds the target, so removing it from the view breaks that link
    // before the field itself is cleared.
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a07dc.setOnClickListener(null);
    view7f0a07dc = null;
    view7f0a0802.setOnClickListener(null);
    view7f0a0802 = null;
    view7f0a06f4.setOnClickListener(null);
    view7f0a06f4 = null;
    view7f0a06db.setOnClickListener(null);
    view7f0a06db = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
