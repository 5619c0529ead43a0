/*
 * Shows a paged list of wallet order entries for one page type and one mode, income or withdraw,
 * both read from the fragment arguments in onCreate. The pull-to-refresh layout drives getData,
 * which picks a WalletViewModel request. The walletIncomeInfo observer then merges each response
 * into walletIncomeOrderBean1, the same list instance the adapter displays. In withdraw mode rows
 * become checkable, and each check change or page load reruns calculateTheTotal, which sums the
 * checked entryAmount values and reports the result through onCheckData while the fragment is
 * visible.
 */
package com.braleno.taxidriver.mvp.wallet.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.ext.GSON
import com.braleno.common.model.bean.NineBean
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.StringUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngAdapter
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean
import com.braleno.taxidriver.mvp.wallet.model.WalletViewModel
import kotlinx.android.synthetic.main.fragment_wh_taxi.*
import java.math.BigDecimal

class WhTaxiFragment : BaseVMFragment<WalletViewModel>(), WalletListener {

    /**
     * Created in initView and dereferenced with !! afterwards, so the select-all and observer
     * callbacks assume initView has already run.
     */
    private var mIncomeIngAdapter: IncomeIngAdapter? = null
    /**
     * Set by calculateTheTotal; it is true when no loaded item is unchecked, which includes an
     * empty list.
     */
    var mSelectAll = false
    /**
     * Receives mSelectAll and mTotalAmount1 from calculateTheTotal, only while the fragment is
     * visible; nothing is sent when it is null.
     */
    var onCheckData: OnCheckData? = null

    override fun initData() {
        super.initData()
        // Fires the refresh listener registered in initView, which resets page to 1 and loads the
        // first page.
        srl_water_bill_date.autoRefresh()
    }

    /**
     * A 1-based page index; onLoadMore increments it before requesting, and the observer steps it
     * back when a later page returns no result.
     */
    private var page = 1
    override fun initView() {
        super.initView()

        rv_water_bill_date.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        (banner_ad as com.youth.banner.Banner<NineBean, ServiceBannerAdapter>).setAdapter(adBannerAdapter)

        // The adapter shares walletIncomeOrderBean1, so clear and addAll in the observer change
        // its rows directly and must be followed by a notify or refreshMode call.
        mIncomeIngAdapter = IncomeIngAdapter(activity, walletIncomeOrderBean1)

        if (mOrderType1 == ORDER_WITHDRAW_FLAG) {
            mIncomeIngAdapter!!.isShowCheck = true
            tvEmptyView.text = "暂无可提现金额"
            tv_empty_desc.text = "可多多接单增加收入哦"
        }

        rv_water_bill_date.adapter = mIncomeIngAdapter

        if (mOrderType1 == ORDER_WITHDRAW_FLAG) {
            // A row tap toggles the CheckBox stored for that position in the adapter's
            // checkBoxSparseArray rather than changing the item itself.
            mIncomeIngAdapter?.setOnItemClickListener { view, position ->
                val checkBox =
                    mIncomeIngAdapter!!.checkBoxSparseArray.get(position) as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                LogCcUtils.i(position.toString())
            }
            // Any check change recomputes the total; the listener arguments are not used.
            mIncomeIngAdapter!!.chirdCheckIListener =
                IncomeIngAdapter.CheckIListener { dto, isChecked, imgCheck, position ->
                    run {
                        calculateTheTotal()
                    }
                }
        }

        srl_water_bill_date.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at page 1 makes the observer replace the list instead of appending to
                // it.
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
        })

    }

    private fun getData() {
        // Any mode other than ORDER_INCOME_FLAG takes the withdraw branch; the WH taxi page uses
        // getWalletList, and every other page type uses getChannelOrders.
        if (mOrderType1 == ORDER_INCOME_FLAG) {
//            接单数据
            if (mPageType1 == PAGE_WH_TAXI_FLAG) {
                mViewModel.getWalletList(page.toString(), "1", "T")
            } else {
                mViewModel.getChannelOrders("1001", page.toString(), "1", "")
            }
        } else {
//            提现
            if (mPageType1 == PAGE_WH_TAXI_FLAG) {
                mViewModel.getWalletList(page.toString(), "2", "T")
            } else {
                mViewModel.getChannelOrders("1001", page.toString(), "2", "")
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_wh_taxi
    }


    private var mOrderType1: Int = 0
    private var mPageType1: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both values stay 0, which means income mode on the WH taxi page.
        arguments?.let {
            mPageType1 = it.getInt(ARG_PAGE_TYPE)
            mOrderType1 = it.getInt(ARG_INTENT_TYPE)
        }
    }

    override fun viewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    override fun clickSelectAll(checked: Boolean) {
        // Passes the select-all state to the adapter; !! requires initView to have created it.
        mIncomeIngAdapter!!.refreshMode(2, checked)
    }


    override fun getMPageType() = mPageType1

    private val walletIncomeOrderBean1: MutableList<WalletIncomeOrderBean.ResultDTO> = arrayListOf()

    override fun walletIncomeOrderBean() = walletIncomeOrderBean1

    override fun getMTotalAmount() = mTotalAmount1


    /**
     * mTotalAmount1 is the formatted total for display, mTempAmount is the server totalEntryAmount
     * from the latest response, and mTotalAmountWithoutFormat is the raw total.
     */
    var mTotalAmount1: String = "0.00"
    var mTempAmount: String = "0.00"
    var mTotalAmountWithoutFormat: String = "0.00"

    override fun getMAmountWithoutFormat() = mTotalAmountWithoutFormat

    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
                // Loading end stops both animations, since either refresh or load-more may have
                // started it.
                srl_water_bill_date.finishRefresh()
                srl_water_bill_date.finishLoadMore()
            }
        }

        mViewModel.walletIncomeInfo.observe(viewLifecycleOwner) {
            // A null response or result is treated as no data.
            if (it?.result != null) {
                // Overwritten by every response, later pages included, and used as the total when
                // all rows are checked.
                mTempAmount = it.totalEntryAmount
                //数据非空
                setEmptyPageState(false)
                if (page == 1) {
                    walletIncomeOrderBean1.clear()
                    walletIncomeOrderBean1.addAll(it.result)
                    srl_water_bill_date.finishRefresh()
                    if (it.result.size == 0) {
//                        空状态
                        setEmptyPageState(true)
                    }

                    if (mOrderType1 == ORDER_WITHDRAW_FLAG) {
                        mIncomeIngAdapter!!.refreshMode(0, true)
                        calculateTheTotal()
                    } else {
                        mIncomeIngAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    srl_water_bill_date.finishLoadMore()
                    walletIncomeOrderBean1.addAll(it.result)
                    mIncomeIngAdapter!!.notifyDataSetChanged()
                    if (mOrderType1 == ORDER_WITHDRAW_FLAG) {
                        calculateTheTotal()
                    }
                }
            } else {
                srl_water_bill_date.finishRefresh()
                srl_water_bill_date.finishLoadMore()
//                数据为空
                if (page == 1) {
//                    空状态
                    setEmptyPageState(true)
                } else {
                    // Undoes the onLoadMore increment; if page 3 returns nothing, page goes back
                    // to 2 and the next load-more asks for 3 again.
                    page--
                }
            }
        }

        // The sticky observer also gets the last value posted before subscribing; the banner is
        // only shown in withdraw mode with a non-empty parsed list.
        LiveEventBus.get("notify_ad_withdrawal_result", String::class.java)
            .observeSticky(this, Observer<String> { json ->
                val type = object : TypeToken<List<NineBean>>() {}.type
                val data: List<NineBean>? = GSON.fromJson(json, type)
                if (data != null && data.isNotEmpty()) {
                    if (mOrderType1 == ORDER_WITHDRAW_FLAG) {
                        adBannerAdapter.setDatas(data)
                        banner_ad.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * @param emptyPage true 没数据
     */
    private fun setEmptyPageState(emptyPage: Boolean) {
        if (emptyPage) {
            srl_water_bill_date.visibility = View.GONE
            cl_emptyview.visibility = View.VISIBLE
        } else {
            srl_water_bill_date.visibility = View.VISIBLE
            cl_emptyview.visibility = View.GONE
        }
    }

    /**
     * 计算合计金额
     */
    fun calculateTheTotal() {
        LogCcUtils.e(TAG, "-计算合计 是否可见-:${isFragmentVisible()} 美团还是TAXI:$mPageType1")

        //null检测
        if (walletIncomeOrderBean1 == null)
            return
        // Starts true and any unchecked item clears it, so an empty list counts as all selected.
        var abIsAll = true
        var d = 0.0
        for (orderList in walletIncomeOrderBean1) {
            if (orderList.isCheck) {
                // Adds through BigDecimal string forms, so 0.1 plus 0.2 gives 0.3 rather than
                // 0.30000000000000004; an unparsable entryAmount is skipped but still counts as
                // checked.
                try {
                    val single = orderList.entryAmount.toDouble()
                    val xx1 = BigDecimal(d.toString())
                    val xx2 = BigDecimal(single.toString())
                    d = xx1.add(xx2).toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            } else {
                abIsAll = false
            }
        }
        if (abIsAll) {
            // With every row checked, the server totalEntryAmount is used in place of the summed
            // d.
            mTotalAmount1 = StringUtils.formatDataMoney(mTempAmount)
            mTotalAmountWithoutFormat = mTempAmount
            mSelectAll = true
        } else {
            mSelectAll = false
            // With 12.5 and 7.5 checked and one row unchecked, d is 20.0 and "20.0" is passed to
            // formatDataMoney.
            mTotalAmount1 = StringUtils.formatDataMoney(d.toString())
            mTotalAmountWithoutFormat = d.toString()
        }
        if (isFragmentVisible())
            onCheckData?.withdraw(mSelectAll, mTotalAmount1)
    }

    interface OnCheckData {
        fun withdraw(isAllSelect: Boolean, totalAmount: String)
    }

    /**
     * The starting backing list of the banner adapter; later banner data comes in through
     * setDatas.
     */
    private var adBeanList: MutableList<NineBean> = arrayListOf()
    private val adBannerAdapter: ServiceBannerAdapter by lazy {
        ServiceBannerAdapter(adBeanList)
    }


    /**
     * ORDER_INCOME_FLAG and PAGE_WH_TAXI_FLAG are both 0, and they are read from two different
     * argument keys; these fields are var, so they can be changed at runtime.
     */
    companion object {
        @JvmField
        var ORDER_INCOME_FLAG = 0
        @JvmField
        var PAGE_WH_TAXI_FLAG = 0
        @JvmField
        var PAGE_MEITUAN_FLAG = 1
        @JvmField
        var PAGE_XIANFENG_FLAG = 2
        @JvmField
        var ORDER_WITHDRAW_FLAG = 1

        var TAG = "jsc_WhTaxiFragment"
        @JvmStatic
        fun newInstance(pageType: Int, intentType: Int = 0) =
            WhTaxiFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE_TYPE, pageType)
                    putInt(ARG_INTENT_TYPE, intentType)
                }
            }
    }
}

private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
/**
 * The stored key string differs from the constant's name, so any other code reading this argument
 * must use "INTENTTYPE".
 */
private const val ARG_INTENT_TYPE = "INTENTTYPE"
