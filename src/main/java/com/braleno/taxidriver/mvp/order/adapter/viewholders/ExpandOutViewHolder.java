/*
 * Binds a ModuleOut header row and forwards taps. update keeps the module, shows the group's date
 * and a count-and-amount line, and turns the arrow 180 degrees when the module is expanded. On a
 * tap, the click handler reports the group, its position and the pre-tap expand flag, then reads
 * the flag again to set the arrow.
 */
package com.braleno.taxidriver.mvp.order.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.interfaces.OutItemClickListener;
import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;
import com.braleno.taxidriver.mvp.order.adapter.modules.ModuleOut;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * 月份标题：日期、单数与金额，箭头随展开状态旋转；点击交给 OutItemClickListener。
 */
public class ExpandOutViewHolder extends ExpandBaseViewHolder {
    private final TextView tvDate;
    private final TextView tvAmount;
    private final ImageView ivArrow;
    private OutItemClickListener mListener;
    /**
     * Held so the click handler sees the same module that update bound; it is null before the
     * first update, and taps are ignored until then.
     */
    private ModuleOut mModule;

    public ExpandOutViewHolder(View itemView) {
        super(itemView);
        tvDate = itemView.findViewById(R.id.tv_history_title_date);
        tvAmount = itemView.findViewById(R.id.tv_history_title_amount);
        ivArrow = itemView.findViewById(R.id.iv_history_title_arrow);
        itemView.setOnClickListener(v -> {
            if (mListener != null && mModule != null) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION while the adapter has
                // pending changes, so the listener may receive -1.
                mListener.onOutItemClick((HistoryOrdersBean.HistoryOrderBean) mModule.getValue(),
                        getAdapterPosition(), mModule.isExpand());
                // Read after the listener returns, so if the listener flipped the module with
                // setExpand, the arrow follows at once without waiting for a rebind.
                ivArrow.setRotation(mModule.isExpand() ? 180 : 0);
            }
        });
    }

    public void setOutItemClickListener(OutItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void update(BaseModule module) {
        mModule = (ModuleOut) module;
        HistoryOrdersBean.HistoryOrderBean bean = (HistoryOrdersBean.HistoryOrderBean) mModule.getValue();
        tvDate.setText(bean.getDate());
        // A null group amount shows as 0; for example, count 3 with amount "45.5" reads "3单
        // ¥45.5".
        tvAmount.setText(String.format("%d单  ¥%s", bean.getCount(), bean.getAmount() == null ? "0" : bean.getAmount()));
        // Set on every bind, because a recycled holder may still carry another header's rotation.
        ivArrow.setRotation(mModule.isExpand() ? 180 : 0);
    }
}
