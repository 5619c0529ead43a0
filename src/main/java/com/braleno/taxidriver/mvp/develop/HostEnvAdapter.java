/*
 * Shows host environments in a list. Each row shows the item's environment name and is marked
 * activated when the item's status equals the selected status string. setSelectEnvStatus changes
 * that selection and redraws the rows.
 */
package com.braleno.taxidriver.mvp.develop;

import android.content.Context;
import android.widget.TextView;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;

import java.util.List;

/**
 * @各个环境选择
 */
public class HostEnvAdapter extends BaseQuickAdapter<HostEnvDataBean, BaseViewHolder> {

    private String selectEnvStatus = "";

    public HostEnvAdapter(Context context, List<HostEnvDataBean> dataList) {
        super(context, R.layout.layout_host_env_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, HostEnvDataBean item) {

        TextView tv_env = holder.itemView.findViewById(R.id.tv_env);
        tv_env.setText(item.getEnvName());
        // Activation is by string match on status, so every item sharing the selected status is
        // highlighted, not just one.
        tv_env.setActivated(selectEnvStatus.equals(item.getStatus()));
    }

    public void setSelectEnvStatus(String selectEnvStatus) {
        // Returns early when the status is unchanged, so repeated calls do not rebind every row.
        // Otherwise notifyDataSetChanged rebinds all rows, so both the old and the new selection
        // repaint.
        if(this.selectEnvStatus.equals(selectEnvStatus))return;
        this.selectEnvStatus = selectEnvStatus;
        notifyDataSetChanged();
    }
}
