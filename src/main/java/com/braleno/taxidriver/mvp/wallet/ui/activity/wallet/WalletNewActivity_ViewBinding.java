/*
 * Binds WalletNewActivity's annotated fields and click handler to its views, following the
 * ButterKnife Unbinder pattern. The constructor looks up each view by id and casts it into the
 * matching field. For each clickable id it attaches a listener that forwards to target.onClick.
 * unbind reverses all of this, and each clickable view is held in a private field only so unbind
 * can detach its listener. The views must already exist when the binding is built, and unbind may
 * run only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public class WalletNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private WalletNewActivity target;

    /**
     * One field per id with a click binding. base_back, tv_h5, tv_wallet_details,
     * tv_wallet_withdraw and tv_citic_rebind have no field in the activity and are reachable only
     * through these.
     */
    private View basetitleRightClick;
    private View llBankContentClick;
    private View llBankContentWithOnlineOrderClick;
    private View llContactClick;
    private View h5Click;
    private View backClick;
    private View walletDetailsClick;
    private View walletWithdrawClick;
    private View citicRebindClick;

    /**
     * Uses the window's decor view as the search root, so every id must be present somewhere in
     * the activity's content.
     */
    public WalletNewActivity_ViewBinding(WalletNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletNewActivity_ViewBinding(final WalletNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description names the field in that error message.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        // Views that are both a field and a click target are fetched once untyped and then cast,
        // so the same View object receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onClick'");
        target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
        basetitleRightClick = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap does not open two screens. doClick passes on the view that
        // was actually clicked, which lets the single onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIncomeIn = Utils.findRequiredViewAsType(source, R.id.tv_income_in, "field 'tvIncomeIn'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.ivIconBlank = Utils.findRequiredViewAsType(source, R.id.iv_icon_blank, "field 'ivIconBlank'", ImageView.class);
        target.tvBlankName = Utils.findRequiredViewAsType(source, R.id.tv_blank_name, "field 'tvBlankName'", TextView.class);
        target.tvBlankNo = Utils.findRequiredViewAsType(source, R.id.tv_blank_no, "field 'tvBlankNo'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank_content, "field 'llBankContent' and method 'onClick'");
        target.llBankContent = Utils.castView(view, R.id.ll_bank_content, "field 'llBankContent'", LinearLayout.class);
        llBankContentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIconBlankWithOlineOrder = Utils.findRequiredViewAsType(source, R.id.iv_icon_blank_with_online_order, "field 'ivIconBlankWithOlineOrder'", ImageView.class);
        target.tvBlankNameWithOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tv_blank_name_with_online_order, "field 'tvBlankNameWithOnlineOrder'", TextView.class);
        target.tvBlankNoWithOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tv_blank_no_with_online_order, "field 'tvBlankNoWithOnlineOrder'", TextView.class);
        target.tvCardTypeWithOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tv_card_type_with_online_order, "field 'tvCardTypeWithOnlineOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank_content_with_online_order, "field 'llBankContentWithOnlineOrder' and method 'onClick'");
        target.llBankContentWithOnlineOrder = Utils.castView(view, R.id.ll_bank_content_with_online_order, "field 'llBankContentWithOnlineOrder'", LinearLayout.class);
        llBankContentWithOnlineOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
        target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        llContactClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBindCiticFailed = Utils.findRequiredViewAsType(source, R.id.ll_bind_citic_failed, "field 'llBindCiticFailed'", LinearLayout.class);
        // Banner is looked up by its raw class, so the field's generic types are not checked at
        // runtime.
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", Banner.class);
        // Method-only bindings set no activity field; the view is kept just so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.tv_h5, "method 'onClick'");
        h5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onClick'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_details, "method 'onClick'");
        walletDetailsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "method 'onClick'");
        walletWithdrawClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_citic_rebind sits in the failure row that the activity hides or shows, but it is
        // bound and must exist whether that row is visible or not.
        view = Utils.findRequiredView(source, R.id.tv_citic_rebind, "method 'onClick'");
        citicRebindClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletNewActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields; target is nulled
        // right after the check, which is what makes the check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; any later callback
        // that touches these views would then hit null.
        target.tvBasetitle = null;
        target.tvBasetitleRight = null;
        target.tvIncomeIn = null;
        target.tvBalance = null;
        target.tvTotal = null;
        target.ivIconBlank = null;
        target.tvBlankName = null;
        target.tvBlankNo = null;
        target.tvCardType = null;
        target.llBankContent = null;
        target.ivIconBlankWithOlineOrder = null;
        target.tvBlankNameWithOnlineOrder = null;
        target.tvBlankNoWithOnlineOrder = null;
        target.tvCardTypeWithOnlineOrder = null;
        target.llBankContentWithOnlineOrder = null;
        target.llContact = null;
        target.llBindCiticFailed = null;
        target.bannerAd = null;

        // Listeners are removed before the references are dropped, because each one captures
        // target and would otherwise keep the activity reachable from the views.
        basetitleRightClick.setOnClickListener(null);
        basetitleRightClick = null;
        llBankContentClick.setOnClickListener(null);
        llBankContentClick = null;
        llBankContentWithOnlineOrderClick.setOnClickListener(null);
        llBankContentWithOnlineOrderClick = null;
        llContactClick.setOnClickListener(null);
        llContactClick = null;
        h5Click.setOnClickListener(null);
        h5Click = null;
        backClick.setOnClickListener(null);
        backClick = null;
        walletDetailsClick.setOnClickListener(null);
        walletDetailsClick = null;
        walletWithdrawClick.setOnClickListener(null);
        walletWithdrawClick = null;
        citicRebindClick.setOnClickListener(null);
        citicRebindClick = null;
    }
}
