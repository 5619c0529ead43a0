/*
 * Connects an InitiateCollectionActivity to its layout. The constructor finds each required view
 * by resource id and stores it in the activity's fields. Clicks on ten of those views go to the
 * activity's single onViewClicked handler through ButterKnife debouncing listeners. Each clickable
 * view is also kept in a field of this object, so unbind can later detach its listener. The views
 * must already be in the hierarchy when binding starts, and unbind clears the bindings and can
 * succeed only once.
 */
package com.braleno.taxidriver.mvp.paybill.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class InitiateCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Once it is null the binding counts as cleared,
     * which is how unbind detects a second call.
     */
    private InitiateCollectionActivity target;

    /**
     * The ten View fields keep each view that got a click listener, so unbind can remove that
     * listener later. Views bound only as activity fields are not kept here.
     */
    private View view7f0a0295;
    private View view7f0a066e;
    private View view7f0a02df;
    private View view7f0a02de;
    private View view7f0a00b6;
    private View view7f0a00b7;
    private View view7f0a00b5;
    private View view7f0a0768;
    private View view7f0a0766;
    private View view7f0a06ec;

    /**
     * Searches the whole window from its decor view, so the activity's content must already be
     * attached. Otherwise the first findRequiredView call throws for a missing id.
     */
    public InitiateCollectionActivity_ViewBinding(InitiateCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView throws IllegalStateException if an id is absent, and castView throws
     * if the view has a different class. The description strings only feed those error messages.
     * If a lookup fails partway, fields and listeners bound earlier in this constructor stay in
     * place.
     */
    public InitiateCollectionActivity_ViewBinding(final InitiateCollectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_baseTitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_baseTitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        view7f0a0295 = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once. Because every clickable view shares one handler,
        // the activity must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the captured final parameter, not this.target. The listener therefore
                // still reaches the activity after unbind nulls the field, which is why unbind
                // also removes each listener.
                target.onViewClicked(v);
            }
        });
        // Bound as a field only, with no listener, so it has no matching View field here and
        // unbind just nulls it.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_baseTitle, "field 'tvBasetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_baseTitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
        target.tvBasetitleRight = Utils.castView(view, R.id.tv_baseTitle_right, "field 'tvBasetitleRight'", TextView.class);
        view7f0a066e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etInitiateAmt = Utils.findRequiredViewAsType(source, R.id.et_initiate_amt, "field 'etInitiateAmt'", EditText.class);
        target.tvCommonOrderDetailsTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details_time_disc, "field 'tvCommonOrderDetailsTimeDisc'", TextView.class);
        // As with the other clickable views, the same view is stored twice: once in the activity's
        // field and once in view7f0a02df. The second copy exists only for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone' and method 'onViewClicked'");
        target.ivCommonOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone'", TextView.class);
        view7f0a02df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_details_message, "field 'ivCommonOrderDetailsMessage' and method 'onViewClicked'");
        target.ivCommonOrderDetailsMessage = Utils.castView(view, R.id.iv_order_details_message, "field 'ivCommonOrderDetailsMessage'", ImageView.class);
        view7f0a02de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommonOrderDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details1, "field 'tvCommonOrderDetails1'", TextView.class);
        target.tvCommonOrderDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details2, "field 'tvCommonOrderDetails2'", TextView.class);
        target.ivCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.iv_common_order_details3, "field 'ivCommonOrderDetails3'", ImageView.class);
        target.tvCommonOrderDetails30 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details30, "field 'tvCommonOrderDetails30'", TextView.class);
        target.tvCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details3, "field 'tvCommonOrderDetails3'", TextView.class);
        // The three initiate buttons use the same onViewClicked handler as the title and contact
        // views. The activity decides the collection path from the clicked view's id.
        view = Utils.findRequiredView(source, R.id.btn_initiate_cash, "field 'btnInitiateCash' and method 'onViewClicked'");
        target.btnInitiateCash = Utils.castView(view, R.id.btn_initiate_cash, "field 'btnInitiateCash'", Button.class);
        view7f0a00b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_initiate_code, "field 'btnInitiateCode' and method 'onViewClicked'");
        target.btnInitiateCode = Utils.castView(view, R.id.btn_initiate_code, "field 'btnInitiateCode'", Button.class);
        view7f0a00b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_initiate_app, "field 'btnInitiateApp' and method 'onViewClicked'");
        target.btnInitiateApp = Utils.castView(view, R.id.btn_initiate_app, "field 'btnInitiateApp'", Button.class);
        view7f0a00b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two text views are plain field bindings with no click handling.
        target.tvInitiateDis = Utils.findRequiredViewAsType(source, R.id.tv_initiate_dis, "field 'tvInitiateDis'", TextView.class);
        target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
        // The online and offline text views are both fields and click targets, so each gets a View
        // field and a listener like the buttons.
        view = Utils.findRequiredView(source, R.id.tv_onLine, "field 'tvOnline' and method 'onViewClicked'");
        target.tvOnline = Utils.castView(view, R.id.tv_onLine, "field 'tvOnline'", TextView.class);
        view7f0a0768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
        target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        view7f0a0766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOnlySupportOnlinePayment = Utils.findRequiredViewAsType(source, R.id.tvOnlySupportOnlinePayment, "field 'tvOnlySupportOnlinePayment'", TextView.class);
        // tv_doubt is bound only for its click. The activity has no field for it, so this object
        // reaches it only through view7f0a06ec, and unbind only detaches its listener.
        view = Utils.findRequiredView(source, R.id.tv_doubt, "method 'onViewClicked'");
        view7f0a06ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local, then nulls the field before clearing anything. A repeated
        // unbind therefore throws IllegalStateException instead of clearing twice.
        InitiateCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to the view hierarchy.
        // After unbind, any activity code that reads these fields gets null and must check before
        // use.
        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvBasetitleRight = null;
        target.etInitiateAmt = null;
        target.tvCommonOrderDetailsTimeDisc = null;
        target.ivCommonOrderDetailsPhone = null;
        target.ivCommonOrderDetailsMessage = null;
        target.tvCommonOrderDetails1 = null;
        target.tvCommonOrderDetails2 = null;
        target.ivCommonOrderDetails3 = null;
        target.tvCommonOrderDetails30 = null;
        target.tvCommonOrderDetails3 = null;
        target.btnInitiateCash = null;
        target.btnInitiateCode = null;
        target.btnInitiateApp = null;
        target.tvInitiateDis = null;
        target.tvFailHint = null;
        target.tvOnline = null;
        target.tvOffline = null;
        target.tvOnlySupportOnlinePayment = null;

        // Each anonymous listener holds the activity, so setting a null listener breaks the link
        // from view to activity. Nulling the View field then drops this object's own reference.
        // This clickable set must match the ten fields assigned in the constructor.
        view7f0a0295.setOnClickListener(null);
        view7f0a0295 = null;
        view7f0a066e.setOnClickListener(null);
        view7f0a066e = null;
        view7f0a02df.setOnClickListener(null);
        view7f0a02df = null;
        view7f0a02de.setOnClickListener(null);
        view7f0a02de = null;
        view7f0a00b6.setOnClickListener(null);
        view7f0a00b6 = null;
        view7f0a00b7.setOnClickListener(null);
        view7f0a00b7 = null;
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
        view7f0a0768.setOnClickListener(null);
        view7f0a0768 = null;
        view7f0a0766.setOnClickListener(null);
        view7f0a0766 = null;
        view7f0a06ec.setOnClickListener(null);
        view7f0a06ec = null;
    }
}
