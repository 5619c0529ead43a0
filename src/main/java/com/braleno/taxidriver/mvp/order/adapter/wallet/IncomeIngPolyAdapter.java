/*
 * Uses the order's service amount as the extra line, prefixed "信息服务费：" and followed by "元";
 * otherwise the rows match IncomeIngAdapter.
 */
package com.braleno.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;

import java.util.List;

/**
 * 聚合渠道订单行：同 IncomeIngAdapter，另显示信息服务费。
 */
public class IncomeIngPolyAdapter extends IncomeIngAdapter {

    public IncomeIngPolyAdapter(Context context, List<WalletIncomeOrderBean.ResultDTO> data) {
        super(context, data);
    }

    /**
     * Returns the same value as isShowCheck().
     */
    public boolean getShowCheck() {
        return isShowCheck();
    }

    @Override
    protected String extraText(WalletIncomeOrderBean.ResultDTO item) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        if (TextUtils.isEmpty(item.getServiceAmount())) return "";
        return "信息服务费：" + StringUtils.formatDataMoney(item.getServiceAmount()) + "元";
    }
}
