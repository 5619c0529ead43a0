/*
 * Pages through operating orders from the first of the current month up to today. The base list
 * activity calls onLoadData for each page, the view model fetches it, and the observed bean is
 * handed back through notifyDataChanged. The view model's loading flag shows or hides the progress
 * dialog, and OperatingAdapter draws each order as one row.
 */
package com.braleno.taxidriver.mvp.service.activity

import android.content.Context
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.lib_common.app.base.BaseViewHolder
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.service.BaseVmListActivity
import com.braleno.taxidriver.mvp.service.NineServiceViewModel
import com.braleno.taxidriver.mvp.service.bean.OperatingBean

/**
 * 营运记录（路由 /app/DriverOperationRecord）：当前车辆本月的营运订单，分页加载。
 */
class OperatingRecordsActivity : BaseVmListActivity<NineServiceViewModel, OperatingBean.ResultDTO>() {

    /**
     * Both bounds are fixed when the activity is created, so every page asks for the same range.
     * The current month in "yyyy-MM" form plus "-01" gives the first day, and endTime is today's
     * date.
     */
    private val startTime = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM") + "-01"
    private val endTime = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd")

    override fun viewModelClass(): Class<NineServiceViewModel> = NineServiceViewModel::class.java

    override fun saveData(savedInstanceState: android.os.Bundle?) {
    }

    override fun getTitleText(): String = "营运记录"

    override fun getAdapter(): BaseQuickAdapter<OperatingBean.ResultDTO, *> = OperatingAdapter(this)

    override fun onLoadData(index: Int, pageSize: Int) {
        mViewModel.getCarOperateRecord(startTime, endTime, index.toString(), pageSize.toString())
    }

    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(this) {
            if (it) showProgressDialog(R.string.loading) else dismissProgressDialog()
        }
        // toMutableList copies the page's orders into a new list, so the list passed on is not the
        // bean's own.
        mViewModel.operatingBean.observe(this) {
            notifyDataChanged(it.result.toMutableList())
        }
    }

    private class OperatingAdapter(context: Context) :
        BaseQuickAdapter<OperatingBean.ResultDTO, BaseViewHolder>(context, R.layout.item_two_line, mutableListOf()) {
        override fun convert(holder: BaseViewHolder, item: OperatingBean.ResultDTO) {
            // The status cell is set to empty text, so a reused row shows nothing there.
            holder.setText(R.id.tv_item_title, "订单号：${item.orderId}")
                .setText(R.id.tv_item_desc, "${item.startTime} 至 ${item.endTime}")
                .setText(R.id.tv_item_value, "${item.amount}元")
                .setText(R.id.tv_item_status, "")
        }
    }
}
