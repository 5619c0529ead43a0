/*
 * Binds one withdrawal record per row of the shared two-line layout: destination bank with the
 * card's last four digits, application time, amount converted from cents, and a status text and
 * color chosen from the record's status code by statusText and isFailed.
 */
package com.braleno.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;
import android.graphics.Color;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.lib_common.app.utils.DateFormatUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现记录行：银行卡、申请时间、金额（接口单位为分）、状态。
 */
public class WithDrawRecordAdapter extends BaseQuickAdapter<WalleWithdrawRecordBean.ResultDTO, BaseViewHolder> {

    public WithDrawRecordAdapter(Context context, List<WalleWithdrawRecordBean.ResultDTO> data) {
        super(context, R.layout.item_two_line, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalleWithdrawRecordBean.ResultDTO item) {
        // A null bank name leaves just the bracketed last four digits from CardNumberUtils.
        String bank = (item.getBankName() == null ? "" : item.getBankName())
                + "(" + CardNumberUtils.getCardNumberLast4(item.getCardNo()) + ")";
        // Moves cents two places to the left, so "12345" gives "123.45" and "5" gives "0.05";
        // setScale(2) without rounding needs at most two decimals after the shift, and a null or
        // non-numeric amount throws.
        String amount = new BigDecimal(item.getAmount()).movePointLeft(2).setScale(2).toPlainString();
        holder.setText(R.id.tv_item_title, "提现至" + bank)
                .setText(R.id.tv_item_desc, DateFormatUtils.canvertUTC(item.getAppTime()))
                .setText(R.id.tv_item_value, "¥" + amount)
                .setText(R.id.tv_item_status, statusText(item.getStatus()))
                .setTextColor(R.id.tv_item_status, isFailed(item.getStatus())
                        ? Color.parseColor("#FF3B30") : Color.parseColor("#9BA4B4"));
    }

    /**
     * Status codes "50" and "60" both count as failed; they get the failure text and the first
     * color.
     */
    private static boolean isFailed(String status) {
        return "50".equals(status) || "60".equals(status);
    }

    /**
     * Any unknown or null code gives an empty status text.
     */
    private static String statusText(String status) {
        if ("00".equals(status)) return "处理中";
        if ("11".equals(status)) return "已到账";
        if (isFailed(status)) return "提现失败";
        return "";
    }
}
