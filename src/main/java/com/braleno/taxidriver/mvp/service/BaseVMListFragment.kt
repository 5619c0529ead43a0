/*
 * Base for a fragment that shows a paged list. Subclasses supply a title, an adapter and
 * onLoadData(index, pageSize), and hand each loaded page back through notifyDataChanged.
 * Pull-to-refresh resets mIndex to 1 and load-more increments it before calling onLoadData.
 * notifyDataChanged reads mIndex to decide between replacing and appending, so mIndex must still
 * match the page being delivered. An empty first page hides the refresh layout and shows the
 * fl_empty container.
 */
package com.braleno.taxidriver.mvp.service

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.base.BaseViewModel
import com.braleno.common.common.widgets.CustomToolBar
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show

abstract class BaseVMListFragment<VM : BaseViewModel, T : Any> : BaseVMFragment<VM>() {


    /**
     * mIndex is the 1-based page being loaded; page is the page size sent with it.
     */
    protected var mIndex: Int = 1
    protected var page = 10
    /**
     * Set only when a page arrives while mIndex is 1, so a page with a higher index must not be
     * delivered before the first one.
     */
    private lateinit var mData: MutableList<T>
    var mBaseQuickAdapter: BaseQuickAdapter<T, *>? = null
    protected abstract fun getTitleText(): String?
    protected abstract fun getAdapter(): BaseQuickAdapter<T, *>
    protected abstract fun onLoadData(index: Int, pageSize: Int)

    override fun layoutRes(): Int {
        return R.layout.fragment_base_vm_list
    }

    override fun initView() {
        super.initView()
        // A null or empty title hides the toolbar entirely.
        if (getTitleText().isNullOrEmpty()) {
            view!!.findViewById<CustomToolBar>(R.id.tool_title).show(false)
        } else {
            view!!.findViewById<CustomToolBar>(R.id.tool_title).setCenterText(getTitleText())
        }
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.rv_water_bill_date).layoutManager = manager
        // getAdapter is called once here, and the same adapter receives every later setData.
        mBaseQuickAdapter = getAdapter()
        view!!.findViewById<RecyclerView>(R.id.rv_water_bill_date).adapter = mBaseQuickAdapter

        view!!.findViewById<CustomToolBar>(R.id.tool_title).setLeftIconClickListener { activity?.finish() }

        view!!.findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mIndex = 1
                    onLoadData(mIndex, page)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // For example, after pages 1 and 2 have loaded, mIndex goes from 2 to 3 and
                    // page 3 of size 10 is requested.
                    mIndex++
                    onLoadData(mIndex, page)
                }
            })
    }

    override fun initData() {
        super.initData()
        getInitData()
    }

    /**
     * Resets both fields and asks for page 1 with size 10, so a first-page result replaces the
     * list.
     */
    fun getInitData() {
        mIndex = 1
        page = 10
        onLoadData(1, 10)
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    protected open fun notifyDataChanged(data: MutableList<T>) {
        // Page 1 also ends the refresh animation and decides the empty view; a first page of 0
        // items shows the empty container.
        if (mIndex == 1) {
            mData = data
            view?.findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)?.finishRefresh()
            showEmptyLayout()
        } else {
            // Appends into the list object that was delivered for page 1, since mData holds that
            // reference rather than a copy.
            mData.addAll(data)
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).finishLoadMore()
        }

        // The whole accumulated list is passed each time, not only the new page.
        mBaseQuickAdapter?.setData(mData)
    }

    fun getTopFrameLayout(): LinearLayout {
        return view!!.findViewById(R.id.fl_top_content)
    }

    fun setBottomFrameLayout(view: View) {
        this.view!!.findViewById<FrameLayout>(R.id.fl_bottom_content).addView(view)
    }

    fun setEmptyLayout(view: View) {
        this.view!!.findViewById<FrameLayout>(R.id.fl_empty).addView(view)
    }

    private fun showEmptyLayout() {
        // Runs only for page 1, so a load-more page of 0 items never brings up the empty view.
        if (mData.size > 0) {
            setShowEmptyLayout(false)
        } else {
            setShowEmptyLayout(true)
        }
    }

    /**
     * Keeps the refresh layout and fl_empty mutually exclusive; setEmptyLayout supplies the view
     * shown inside fl_empty.
     */
    fun setShowEmptyLayout(isShow: Boolean) {
        if (isShow) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.fl_empty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).visibility =
                View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.fl_empty).visibility = View.GONE
        }
    }

}
