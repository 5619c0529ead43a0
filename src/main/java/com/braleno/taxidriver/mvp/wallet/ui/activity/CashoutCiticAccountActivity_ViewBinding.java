/*
 * Connects CashoutCiticAccountActivity to its layout. The constructor finds each view by ID under
 * the given root, casts it to the field's type and stores it on the activity. It also gives the
 * four clickable views listeners that forward to onViewClicked. unbind reverses this by nulling
 * the activity's fields, clearing those listeners and dropping its own references. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.NumberSplitEditTextView;

public class CashoutCiticAccountActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind; unbind uses the null state to reject a second
     * call.
     */
    private CashoutCiticAccountActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View ivBasetitleLeftView;
    private View tvBasetitleRightView;
    private View rlCashoutAccountView;
    private View btnCashoutAccountView;

    public CashoutCiticAccountActivity_ViewBinding(CashoutCiticAccountActivity target) {
        // Delegates with the decor view, so every lookup below searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CashoutCiticAccountActivity_ViewBinding(final CashoutCiticAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that carries this description string if
        // the ID is not in the layout, so a mismatch shows up at bind time instead of as a null
        // field later.
        view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        ivBasetitleLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and then hands the clicked view
        // to onViewClicked, whose switch on getId picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_basetitleright, "field 'tvBasetitleright' and method 'onViewClicked'");
        target.tvBasetitleright = Utils.castView(view, R.id.tv_basetitleright, "field 'tvBasetitleright'", TextView.class);
        tvBasetitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRlCashoutAccount = Utils.findRequiredViewAsType(source, R.id.iv_rl_cashout_account, "field 'ivRlCashoutAccount'", ImageView.class);
        target.tvCashoutAccount = Utils.findRequiredViewAsType(source, R.id.tv_cashout_account, "field 'tvCashoutAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cashout_account, "field 'rlCashoutAccount' and method 'onViewClicked'");
        target.rlCashoutAccount = Utils.castView(view, R.id.rl_cashout_account, "field 'rlCashoutAccount'", RelativeLayout.class);
        rlCashoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCashoutAccountName = Utils.findRequiredViewAsType(source, R.id.tv_cashout_account_name, "field 'tvCashoutAccountName'", TextView.class);
        target.etCashoutAccountCardno = Utils.findRequiredViewAsType(source, R.id.et_cashout_account_cardno, "field 'etCashoutAccountCardno'", NumberSplitEditTextView.class);
        target.etCashoutAccountPhone = Utils.findRequiredViewAsType(source, R.id.et_cashout_account_phone, "field 'etCashoutAccountPhone'", EditText.class);
        target.tvCashoutAccountIdcardno = Utils.findRequiredViewAsType(source, R.id.tv_cashout_account_idcardno, "field 'tvCashoutAccountIdcardno'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cashout_account, "field 'btnCashoutAccount' and method 'onViewClicked'");
        target.btnCashoutAccount = Utils.castView(view, R.id.btn_cashout_account, "field 'btnCashoutAccount'", Button.class);
        btnCashoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCashoutAccountConfirm = Utils.findRequiredViewAsType(source, R.id.ll_cashout_account_confirm, "field 'llCashoutAccountConfirm'", LinearLayout.class);
        target.llCashoutAccount = Utils.findRequiredViewAsType(source, R.id.ll_cashout_account, "field 'llCashoutAccount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CashoutCiticAccountActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referencing the views after unbinding.
        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvBasetitleright = null;
        target.ivRlCashoutAccount = null;
        target.tvCashoutAccount = null;
        target.rlCashoutAccount = null;
        target.tvCashoutAccountName = null;
        target.etCashoutAccountCardno = null;
        target.etCashoutAccountPhone = null;
        target.tvCashoutAccountIdcardno = null;
        target.btnCashoutAccount = null;
        target.llCashoutAccountConfirm = null;
        target.llCashoutAccount = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        ivBasetitleLeftView.setOnClickListener(null);
        ivBasetitleLeftView = null;
        tvBasetitleRightView.setOnClickListener(null);
        tvBasetitleRightView = null;
        rlCashoutAccountView.setOnClickListener(null);
        rlCashoutAccountView = null;
        btnCashoutAccountView.setOnClickListener(null);
        btnCashoutAccountView = null;
    }
}
