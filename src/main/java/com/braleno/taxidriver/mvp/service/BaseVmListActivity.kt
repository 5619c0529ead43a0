/*
 * Base activity for a paged, pull-to-refresh list backed by a view model. initView sets the
 * toolbar title, attaches the subclass's adapter to a vertical RecyclerView and wires refresh and
 * load-more to onLoadData, and initData then requests page 1. Subclasses fetch a page in
 * onLoadData and hand the rows back through notifyDataChanged. That method uses the shared mIndex
 * to decide whether to replace or append, ends the refresh layout's animation and pushes the whole
 * list into the adapter. Callers can add views to the top, bottom and empty containers.
 */
package com.braleno.taxidriver.mvp.service

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.braleno.common.base.BaseViewModel
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.widgets.CustomToolBar
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show
import kotlinx.android.synthetic.main.activity_base_vm_list.*

abstract class BaseVmListActivity<E : BaseViewModel, T> : BaseVmActivity<E>() {

    // Replaced when page 1 arrives and appended to for later pages, so it always holds every row
    // loaded so far.
    private lateinit var mData: MutableList<T>

    // Filled from getAdapter in initView, and notifyDataChanged pushes each merged list into it.
    var mBaseQuickAdapter: BaseQuickAdapter<T, *>? = null

    protected abstract fun getTitleText(): String
    // index is the 1-based page number and pageSize is the number of rows per page;
    // implementations report their results through notifyDataChanged.
    protected abstract fun onLoadData(index: Int, pageSize: Int)


    override fun layoutRes(): Int {
        return R.layout.activity_base_vm_list
    }

    override fun initView() {
        super.initView()
        tool_title.setCenterText(getTitleText())
        rv_water_bill_date.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBaseQuickAdapter = getAdapter()
        rv_water_bill_date.adapter = mBaseQuickAdapter
        tool_title.setLeftIconClickListener {
            finish()
        }
        srl_water_bill_date.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts at page 1 so the next notifyDataChanged replaces the
                // list instead of appending to it.
                mIndex = 1
                onLoadData(mIndex, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request, so after page 1 a load-more asks for page 2 and its
                // result is appended.
                mIndex++
                onLoadData(mIndex, page)
            }
        })
    }

    protected var mIndex = 1
    protected var page = 10

    override fun initData() {
        super.initData()
        getInitData()
    }

    // Resets both paging values, so a reload always starts at page 1 with 10 rows even if a
    // subclass changed them.
    fun getInitData() {
        mIndex = 1
        page = 10
        onLoadData(mIndex, page);
    }

    protected abstract fun getAdapter(): BaseQuickAdapter<T, *>

    protected open fun notifyDataChanged(data: MutableList<T>) {
        // Replace versus append is decided by mIndex at the moment the results arrive.
        if (mIndex == 1) {
            this.mData = data
            srl_water_bill_date?.finishRefresh()
            // The empty state is checked only for page 1, so an empty later page keeps the list
            // visible.
            showEmptyLayout()
        } else {
            this.mData.addAll(data)
            // A later page with 0 rows tells the layout there is no more data, which stops further
            // load-more.
            if (data.size == 0) {
                srl_water_bill_date.finishLoadMoreWithNoMoreData()
            } else {
                srl_water_bill_date.finishLoadMore();
            }
        }
        // The adapter always receives the full accumulated list, not just the new page.
        mBaseQuickAdapter?.setData(this.mData)
    }

    fun getTopFrameLayout(): FrameLayout {
        return fl_top_content
    }

    fun setBottomFrameLayout(view: View) {
        fl_bottom_content.addView(view)
    }

    fun setEmptyLayout(view: View) {
        fl_empty.addView(view)
    }

    private fun showEmptyLayout() {
        // For example, a first page with 0 rows hides the refresh layout and shows fl_empty.
        if (mData.size > 0) {
            setShowEmptyLayout(false)
        } else {
            setShowEmptyLayout(true)
        }
    }

    fun setShowEmptyLayout(isShow: Boolean) {
        if (isShow) {
            srl_water_bill_date.show(false)
            fl_empty.show(true)
        } else {
            srl_water_bill_date.show(true)
            fl_empty.show(false)
        }
    }

}
