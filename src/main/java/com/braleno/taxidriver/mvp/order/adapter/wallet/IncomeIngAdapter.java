/*
 * Binds wallet order rows: time, start, end, amount, an extra line from the extraText hook that
 * subclasses override, a withdrawal status on localType 1 rows, and a check box. Checking a box
 * fires CheckIListener. setShowCheck and refreshMode change state for every row and then call
 * notifyDataSetChanged so the visible rows rebind.
 */
package com.braleno.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.lib_common.app.utils.DateFormatUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;

import java.util.List;

/**
 * 钱包订单行（出租车）。showCheck 时每行带勾选框，勾选状态存在 ResultDTO.isCheck 上；
 * checkBoxSparseArray 按位置保存当前显示的勾选框，点行时由调用方切换它。
 */
public class IncomeIngAdapter extends BaseQuickAdapter<WalletIncomeOrderBean.ResultDTO, BaseViewHolder> {

    /**
     * Receives the item, its new state, the box and the position; from refreshMode the box is null
     * when no box is stored for that position.
     */
    public interface CheckIListener {
        void onCheck(WalletIncomeOrderBean.ResultDTO data, boolean isChecked, CheckBox checkBox, int position);
    }

    /** 提现明细行（localType 1）的失败状态 */
    private static final String WITHDRAW_FAILED = "709";

    private boolean showCheck;
    /**
     * Overwritten per position on each bind and emptied only by refreshMode mode 0; the getter
     * returns this same map.
     */
    private final SparseArray<CheckBox> checkBoxSparseArray = new SparseArray<>();
    private CheckIListener chirdCheckIListener;

    public IncomeIngAdapter(Context context, List<WalletIncomeOrderBean.ResultDTO> data) {
        super(context, R.layout.item_income_ing, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    public SparseArray<CheckBox> getCheckBoxSparseArray() {
        return checkBoxSparseArray;
    }

    public CheckIListener getChirdCheckIListener() {
        return chirdCheckIListener;
    }

    public void setChirdCheckIListener(CheckIListener chirdCheckIListener) {
        this.chirdCheckIListener = chirdCheckIListener;
    }

    /**
     * 把所有行设为 check。mode 0：新数据刷新，静默重置；mode 2：全选/全不选，状态变了的行逐个回调监听。
     */
    public void refreshMode(int mode, boolean check) {
        // Mode 0 drops the stored boxes before the rebind refills them; any mode other than 0 or 2
        // just sets the flags, with no clearing and no callbacks.
        if (mode == 0) {
            checkBoxSparseArray.clear();
        }
        for (int i = 0; i < mData.size(); i++) {
            WalletIncomeOrderBean.ResultDTO dto = mData.get(i);
            // Computed before setCheck so that only rows whose state flips are reported; for
            // example, flags [true,false,false] with refreshMode(2, true) report rows 1 and 2
            // only.
            boolean changed = dto.isCheck() != check;
            dto.setCheck(check);
            if (mode == 2 && changed && chirdCheckIListener != null) {
                chirdCheckIListener.onCheck(dto, check, checkBoxSparseArray.get(i), i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletIncomeOrderBean.ResultDTO item) {
        // The layout position at bind time is what the check listener reports and is the key in
        // checkBoxSparseArray.
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_income_create_time, DateFormatUtils.canvertUTC(item.getCreateTime()))
                .setText(R.id.tv_income_start, "起：" + nonNull(item.getStartPointName()))
                .setText(R.id.tv_income_end, "终：" + nonNull(item.getEndPointName()))
                .setText(R.id.tv_income_amount, StringUtils.formatDataMoney(item.getEntryAmount()) + "元");

        // Empty text from extraText hides the extra line, and the base hook always returns empty.
        String extra = extraText(item);
        holder.setText(R.id.tv_income_extra, extra).setVisible(R.id.tv_income_extra, !TextUtils.isEmpty(extra));

        // Only localType 1 rows show a status: 提现失败 for withdrawal status WITHDRAW_FAILED, and 已提现
        // for any other value, including null.
        boolean withdrawRow = item.getLocalType() == 1;
        holder.setVisible(R.id.tv_income_status, withdrawRow);
        if (withdrawRow) {
            holder.setText(R.id.tv_income_status, WITHDRAW_FAILED.equals(item.getWithdrawalStatus()) ? "提现失败" : "已提现");
        }

        CheckBox checkBox = holder.getView(R.id.cb_income_check);
        checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // Cleared before setChecked so that restoring this item's state on a recycled box does not
        // run the previous row's listener and change that row's item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The state is written onto the item before the callback, so the flag stays right even
            // when no listener is set.
            item.setCheck(isChecked);
            if (chirdCheckIListener != null) {
                chirdCheckIListener.onCheck(item, isChecked, checkBox, position);
            }
        });
        checkBoxSparseArray.put(position, checkBox);
    }

    /** 金额下方的补充说明，出租车行不显示 */
    protected String extraText(WalletIncomeOrderBean.ResultDTO item) {
        return "";
    }

    /**
     * Shared with subclasses; it maps null to empty so labels read "起：" rather than "起：null".
     */
    protected static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
