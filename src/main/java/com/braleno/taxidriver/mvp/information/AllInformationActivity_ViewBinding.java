/*
 * Binds the views of AllInformationActivity's layout onto the activity's fields and releases them
 * again. The constructor looks up each required view by id in the source hierarchy, assigns it to
 * a field of the target, and attaches debounced click listeners to five views, all of which
 * forward to the activity's onClick. Those five clicked views are also kept here so that unbind
 * can detach their listeners. Binding must happen after the layout is in place, and unbind may run
 * only once; afterwards the activity's view fields are null.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.ExpandLayout;

public class AllInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a second unbind detects that
   * and fails.
   */
  private AllInformationActivity target;

  /**
   * Each of these five click-target views is held so unbind can remove its listener. The listener
   * is an anonymous class that captures the target, so leaving it attached would keep the activity
   * reachable from the view.
   */
  private View viewBasetitleLeft;

  private View viewBack;

  private View viewDriver;

  private View viewDrivingLicense;

  private View viewDrivingCyxx;

  /**
   * Uses the window's decor view as the search root, so the whole window content is searched. The
   * activity's content view must already be set, or the required lookups throw.
   */
  public AllInformationActivity_ViewBinding(AllInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same bindings can run against any hierarchy that contains these
   * ids.
   */
  public AllInformationActivity_ViewBinding(final AllInformationActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target. It is found as a plain View first, then
    // cast for the field and kept untyped for unbind. The description string only appears in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    viewBasetitleLeft = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. For example, if cb_driver were a TextView in the layout, binding would stop here
    // instead of failing later in the activity.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.cbDriver = Utils.findRequiredViewAsType(source, R.id.cb_driver, "field 'cbDriver'", CheckBox.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_driver, "field 'expandView'", ExpandLayout.class);
    target.tvUsernameValue = Utils.findRequiredViewAsType(source, R.id.tv_username_value, "field 'tvUsernameValue'", TextView.class);
    target.tvSurnameValue = Utils.findRequiredViewAsType(source, R.id.tv_surname_value, "field 'tvSurnameValue'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
    target.tvCardnoValue = Utils.findRequiredViewAsType(source, R.id.tv_cardno_value, "field 'tvCardnoValue'", TextView.class);
    target.tvCclqTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_cclq_time_value, "field 'tvCclqTimeValue'", TextView.class);
    target.tvDriverPictureName = Utils.findRequiredViewAsType(source, R.id.tv_driver_picture_name, "field 'tvDriverPictureName'", TextView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.cbDriverLicense = Utils.findRequiredViewAsType(source, R.id.cb_driverLicense, "field 'cbDriverLicense'", CheckBox.class);
    target.tvCarNoValue = Utils.findRequiredViewAsType(source, R.id.tv_car_no_value, "field 'tvCarNoValue'", TextView.class);
    target.tvRegisterTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_register_time_value, "field 'tvRegisterTimeValue'", TextView.class);
    target.tvCarOwnerValue = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_value, "field 'tvCarOwnerValue'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_certificates_name, "field 'tvDriverName'", TextView.class);
    target.tvRchePictureName = Utils.findRequiredViewAsType(source, R.id.tv_rche_picture_name, "field 'tvRchePictureName'", TextView.class);
    target.tvFWJDKH_name = Utils.findRequiredViewAsType(source, R.id.tv_fwjdkh_picture_name, "field 'tvFWJDKH_name'", TextView.class);
    target.ivDriverCertificatesPicture = Utils.findRequiredViewAsType(source, R.id.iv_driver_certificates_picture, "field 'ivDriverCertificatesPicture'", ImageView.class);
    target.expandLicense = Utils.findRequiredViewAsType(source, R.id.expand_License, "field 'expandLicense'", ExpandLayout.class);
    target.cbDriverCyxx = Utils.findRequiredViewAsType(source, R.id.cb_driver_cyxx, "field 'cbDriverCyxx'", CheckBox.class);
    target.tvClssdValue = Utils.findRequiredViewAsType(source, R.id.tv_clssd_value, "field 'tvClssdValue'", TextView.class);
    target.tvSsgsValue = Utils.findRequiredViewAsType(source, R.id.tv_ssgs_value, "field 'tvSsgsValue'", TextView.class);
    target.tvJdkhValue = Utils.findRequiredViewAsType(source, R.id.tv_jdkh_value, "field 'tvJdkhValue'", TextView.class);
    target.tvJdkhDateValue = Utils.findRequiredViewAsType(source, R.id.tv_jdkh_date_value, "field 'tvJdkhDateValue'", TextView.class);
    target.ivJdkhPicture = Utils.findRequiredViewAsType(source, R.id.iv_fwjdkh_picture, "field 'ivJdkhPicture'", ImageView.class);
    target.ivRchePicture = Utils.findRequiredViewAsType(source, R.id.iv_rche_picture, "field 'ivRchePicture'", ImageView.class);
    target.expandCyxx = Utils.findRequiredViewAsType(source, R.id.expand_cyxx, "field 'expandCyxx'", ExpandLayout.class);
    target.llDrivingLicenseContent = Utils.findRequiredViewAsType(source, R.id.ll_drivingLicense_content, "field 'llDrivingLicenseContent'", CardView.class);
    target.llPracticeInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_practice_info_content, "field 'llPracticeInfoContent'", CardView.class);
    // The remaining four click targets are not activity fields. Only their listener routes into
    // onClick, where the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drivingLicense, "method 'onClick'");
    viewDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_cyxx, "method 'onClick'");
    viewDrivingCyxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllInformationActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind throw instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views, in case the activity
    // object outlives its window.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.cbDriver = null;
    target.expandView = null;
    target.tvUsernameValue = null;
    target.tvSurnameValue = null;
    target.tvSexValue = null;
    target.tvCardnoValue = null;
    target.tvCclqTimeValue = null;
    target.tvDriverPictureName = null;
    target.ivDriver = null;
    target.cbDriverLicense = null;
    target.tvCarNoValue = null;
    target.tvRegisterTimeValue = null;
    target.tvCarOwnerValue = null;
    target.tvDriverName = null;
    target.tvRchePictureName = null;
    target.tvFWJDKH_name = null;
    target.ivDriverCertificatesPicture = null;
    target.expandLicense = null;
    target.cbDriverCyxx = null;
    target.tvClssdValue = null;
    target.tvSsgsValue = null;
    target.tvJdkhValue = null;
    target.tvJdkhDateValue = null;
    target.ivJdkhPicture = null;
    target.ivRchePicture = null;
    target.expandCyxx = null;
    target.llDrivingLicenseContent = null;
    target.llPracticeInfoContent = null;

    // Listener removal follows the field clearing. Each held view is non-null here, because a
    // finished constructor has set all five.
    viewBasetitleLeft.setOnClickListener(null);
    viewBasetitleLeft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
    viewDrivingLicense.setOnClickListener(null);
    viewDrivingLicense = null;
    viewDrivingCyxx.setOnClickListener(null);
    viewDrivingCyxx = null;
  }
}
