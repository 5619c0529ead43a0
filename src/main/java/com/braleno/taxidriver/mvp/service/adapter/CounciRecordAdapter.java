/*
 * Binds each passenger review to the shared two-line row: the comment as the title, the order
 * number beneath it, the stars on the right and the review time in the status cell.
 */
package com.braleno.taxidriver.mvp.service.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.service.bean.EvaluateBean;

import java.util.List;

/**
 * 乘客评议记录行：评价内容、订单号、星级、时间。
 */
public class CounciRecordAdapter extends BaseQuickAdapter<EvaluateBean.ResultDTO, BaseViewHolder> {

    public CounciRecordAdapter(Context context, List<EvaluateBean.ResultDTO> data) {
        super(context, R.layout.item_two_line, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluateBean.ResultDTO item) {
        // A null or empty comment shows fallback text. starNum is shown as given, followed by a
        // suffix, so "4" shows as 4 with the suffix and an empty value shows only the suffix.
        holder.setText(R.id.tv_item_title, TextUtils.isEmpty(item.getEvaluateContent()) ? "乘客未填写评价" : item.getEvaluateContent())
                .setText(R.id.tv_item_desc, "订单号：" + item.getOrderId())
                .setText(R.id.tv_item_value, item.getStarNum() + "星")
                .setText(R.id.tv_item_status, item.getEvaluateTime());
    }
}
