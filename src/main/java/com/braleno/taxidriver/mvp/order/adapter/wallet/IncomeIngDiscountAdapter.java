/*
 * Shows the order's coupon amount as the extra line under the amount; otherwise the rows match
 * IncomeIngAdapter.
 */
package com.braleno.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;

import java.util.List;

/**
 * 立减/超惠渠道订单行：同 IncomeIngAdapter，另显示优惠金额。
 */
public class IncomeIngDiscountAdapter extends IncomeIngAdapter {

    public IncomeIngDiscountAdapter(Context context, List<WalletIncomeOrderBean.ResultDTO> data) {
        super(context, data);
    }

    @Override
    protected String extraText(WalletIncomeOrderBean.ResultDTO item) {
        WalletIncomeOrderBean.ResultDTO.OrderChargeDTO charge = item.getOrderCharge();
        Object coupon = charge == null ? null : charge.getCouponAmount();
        // The coupon is an Object, so its toString() is what gets checked and formatted; a missing
        // charge, a null coupon or empty text all hide the line.
        if (coupon == null || TextUtils.isEmpty(coupon.toString())) return "";
        return "优惠：" + StringUtils.formatDataMoney(coupon.toString()) + "元";
    }
}
