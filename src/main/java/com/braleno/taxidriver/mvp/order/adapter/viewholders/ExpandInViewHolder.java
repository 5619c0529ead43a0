/*
 * Binds one ModuleIn order to its row and forwards taps. update casts the module, keeps its
 * DateOrdersBean in mData and writes time, start, end, status message and amount into five
 * TextViews that the constructor looks up once. The click handler set in the constructor reads
 * mData and mListener at tap time. A tap therefore reports whichever order was bound last, and it
 * does nothing until setInItemClickListener supplies a listener.
 */
package com.braleno.taxidriver.mvp.order.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.interfaces.InItemClickListener;
import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;
import com.braleno.taxidriver.mvp.order.adapter.modules.ModuleIn;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * 一条历史订单：时间、起终点、状态、金额；点击交给 InItemClickListener。
 */
public class ExpandInViewHolder extends ExpandBaseViewHolder {
    private final TextView tvTime;
    private final TextView tvStart;
    private final TextView tvEnd;
    private final TextView tvStatus;
    private final TextView tvAmount;
    private InItemClickListener mListener;
    /**
     * Replaced on each update so that a recycled holder reports its current order, not the one it
     * showed before.
     */
    private HistoryOrdersBean.HistoryOrderBean.DateOrdersBean mData;

    public ExpandInViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_history_item_time);
        tvStart = itemView.findViewById(R.id.tv_history_item_start);
        tvEnd = itemView.findViewById(R.id.tv_history_item_end);
        tvStatus = itemView.findViewById(R.id.tv_history_item_status);
        tvAmount = itemView.findViewById(R.id.tv_history_item_amount);
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onInItemClick(mData);
            }
        });
    }

    public void setInItemClickListener(InItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void update(BaseModule module) {
        // Throws ClassCastException unless the module is a ModuleIn.
        mData = ((ModuleIn) module).getValue();
        tvTime.setText(mData.getCreate_date());
        tvStart.setText(mData.getStart_point_name());
        tvEnd.setText(mData.getEnd_point_name());
        tvStatus.setText(mData.getStatus_msg());
        // A null amount leaves the view blank; otherwise a yen sign is prefixed, so "23.5" shows
        // as "¥23.5".
        tvAmount.setText(mData.getAmount() == null ? "" : "¥" + mData.getAmount());
    }
}
