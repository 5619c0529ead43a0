/*
 * Shows one wallet tab's paged list of income orders for a payment channel, either as plain income
 * or as a selectable withdrawal list. Arguments set the page type and mode in onCreate. The
 * refresh layout's refresh and load-more callbacks set page and call getData, which asks the
 * WalletViewModel for that channel's orders. Results arrive through walletIncomeInfo, which fills
 * the list shared with the adapter, toggles the empty view and, in withdrawal mode, calls
 * calculateTheTotal. That sum is pushed to onCheckData and read back through the WalletListener
 * getters.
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
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngDiscountAdapter
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean
import com.braleno.taxidriver.mvp.wallet.model.WalletViewModel
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.InformationServiceActivity
import kotlinx.android.synthetic.main.fragment_wh_taxi_discount.*
import java.lang.reflect.Type
import java.math.BigDecimal

//聚合
private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
/**
 * Both argument keys are read in onCreate; a missing key reads as 0, which equals the income mode
 * and the PAGE_WH_TAXI_FLAG page type.
 */
private const val ARG_INTENT_TYPE = "INTENTTYPE"

/**
 * 项目收入中心对应标签
 * 对应标签引流补贴收入
 */
open class DiscountFragment : BaseVMFragment<WalletViewModel>(), WalletListener {

    companion object {
        @JvmStatic
        fun newInstance(pageType: Int, intentType: Int = 0): DiscountFragment {
            val order = DiscountFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PAGE_TYPE, pageType)
            bundle.putInt(ARG_INTENT_TYPE, intentType)
            order.arguments = bundle
            return order
        }

        //收入中tab指定的 intentType
        @JvmField
        var ORDER_INCOME_FLAG = 0

        //提现中tab指定的intentType
        @JvmField
        var ORDER_WITHDRAW_FLAG = 1

        //0:为项目聚合支付渠道
        @JvmField
        var PAGE_WH_TAXI_FLAG = 0
        @JvmField
        var PAGE_MEITUAN_FLAG = 1
        @JvmField
        var PAGE_XIANFENG_FLAG = 2
        @JvmField
        var PAGE_ALIPAY_FLAG = 10
        @JvmField
        var PAGE_WECHAT_FLAG = 11

        var TAG = "jsc_PolyFragment"
    }

    //标签类型
    var pageType1 = 0

    //标签收入还是已体现
    private var mOrderType = 0
    /**
     * Created in initView over walletIncomeOrderBean2, so the later `!!` uses depend on initView
     * having run first.
     */
    private var mIncomeIngAdapter: IncomeIngDiscountAdapter? = null
    /**
     * 1-based page number for the next request; it is reset to 1 on refresh, raised on load more,
     * and lowered back when a later page returns no result.
     */
    private var page = 1

    /**
     * The same list instance is handed to the adapter, so it is changed in place: page 1 replaces
     * its contents and later pages append to it.
     */
    val walletIncomeOrderBean2: MutableList<WalletIncomeOrderBean.ResultDTO> = ArrayList()
    override fun layoutRes(): Int {
        return R.layout.fragment_wh_taxi_discount
    }

    override fun initData() {
        super.initData()
        // Starts a refresh, which reaches onRefresh below and loads page 1.
        srl_water_bill_date.autoRefresh()
    }

    private fun setEmptyPageState(emptyPage: Boolean) {
        if (emptyPage) {
            srl_water_bill_date.visibility = View.GONE
            cl_emptyview.visibility = View.VISIBLE
        } else {
            srl_water_bill_date.visibility = View.VISIBLE
            cl_emptyview.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            pageType1= arguments?.getInt(ARG_PAGE_TYPE) ?: PAGE_WH_TAXI_FLAG
            mOrderType = arguments?.getInt(ARG_INTENT_TYPE) ?: ORDER_INCOME_FLAG
        }
    }

    override fun initView() {
        super.initView()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv_water_bill_date.layoutManager = layoutManager
        (banner_ad as com.youth.banner.Banner<NineBean, ServiceBannerAdapter>).setAdapter(adBannerAdapter)
        mIncomeIngAdapter = IncomeIngDiscountAdapter(activity, walletIncomeOrderBean2)
        // Withdrawal mode turns on the row checkboxes and swaps the empty-view texts for
        // withdrawal wording.
        if (mOrderType == ORDER_WITHDRAW_FLAG) {
            //只有提现 展示checkbox
            mIncomeIngAdapter!!.setShowCheck(true)
            tvEmptyView.text = "暂无可提现金额"
            tv_empty_desc.text = "可多多接单增加收入哦"
        }
        rv_water_bill_date.adapter = mIncomeIngAdapter

        if (mOrderType == ORDER_WITHDRAW_FLAG) {
            // Tapping a row flips the checkbox the adapter stored for that position, so the whole
            // row acts as the checkbox.
            mIncomeIngAdapter?.setOnItemClickListener { view, position ->
                val checkBox = mIncomeIngAdapter!!.checkBoxSparseArray.get(position) as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                LogCcUtils.i(position.toString())
            }
            // Any child check change recomputes the selected total.
            mIncomeIngAdapter!!.setChirdCheckIListener { data, isCheck, isNotCheck, position -> calculateTheTotal() }
        }
        srl_water_bill_date.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If this page comes back without a result, the observer lowers page again, so the
                // next load more asks for the same page.
                page += 1
                getData()
            }
        })
    }

    /**
     * Only the PAGE_ALIPAY_FLAG and PAGE_WECHAT_FLAG page types issue a request, each with its own
     * fixed channel code and letter, passing "1" in income mode and "2" otherwise; for any other
     * page type nothing is requested.
     */
    private fun getData(){
        if (mOrderType == ORDER_INCOME_FLAG) {
            if (pageType1 == PAGE_ALIPAY_FLAG) {
                mViewModel.getChannelOrders("7004", page.toString(), "1", "Z")
            }else if (pageType1 == PAGE_WECHAT_FLAG) {
                mViewModel.getChannelOrders("7003", page.toString(), "1", "W")
            }
        }else {
            if (pageType1 == PAGE_ALIPAY_FLAG) {
                mViewModel.getChannelOrders("7004", page.toString(), "2", "Z")
            }else if (pageType1 == PAGE_WECHAT_FLAG) {
                mViewModel.getChannelOrders("7003", page.toString(), "2", "W")
            }
        }
    }
    override fun observe() {
        super.observe()

        mViewModel.run {
            // When loading ends, both the refresh and load-more indicators are finished, whichever
            // one was running.
            loadingStatus.observe(viewLifecycleOwner) { status ->
                if (status) {
                    showProgressDialog(R.string.loading)
                } else {
                    dismissProgressDialog()
                    srl_water_bill_date.finishRefresh()
                    srl_water_bill_date.finishLoadMore()
                }
            }

            walletIncomeInfo.observe(viewLifecycleOwner) { result ->
                if (result?.result != null) {
                    // Kept as the total that calculateTheTotal uses when every row is selected.
                    mTempAmount = result.totalEntryAmount
                    val arrearsAmount = result.arrearsAmount.toDouble2()
                    // The arrears line appears only in income mode and only when the amount is
                    // above zero; tapping it opens InformationServiceActivity.
                    if (mOrderType == 0) {
                        tv_income_info.text = "待扣信息服务费:${arrearsAmount}元"
                        tv_income_info.show(arrearsAmount > 0)
                        tv_income_info.setOnClickListener {
                            InformationServiceActivity.startActivity(activity, "")
                        }
                    }
                    setEmptyPageState(false)
                    if (page == 1) {
                        walletIncomeOrderBean2.clear()
                        walletIncomeOrderBean2.addAll(result.result)
                        srl_water_bill_date.finishRefresh()
                        // A page 1 result with no rows still counts as success but shows the empty
                        // view.
                        if (result.result.size == 0) {
                            //显示空白页
                            setEmptyPageState(true)
                        }
                        if (mOrderType == ORDER_WITHDRAW_FLAG) {
                            // In withdrawal mode the adapter is refreshed through refreshMode and
                            // the total is recomputed for the new rows; income mode only needs
                            // notifyDataSetChanged.
                            mIncomeIngAdapter!!.refreshMode(
                                0,
                                true
                            )
                            calculateTheTotal()
                        } else {
                            mIncomeIngAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        srl_water_bill_date.finishLoadMore()
                        walletIncomeOrderBean2.addAll(result.result)
                        mIncomeIngAdapter!!.notifyDataSetChanged()
                        if (mOrderType == ORDER_WITHDRAW_FLAG) {
                            calculateTheTotal()
                        }
                    }
                } else {
                    srl_water_bill_date.finishRefresh()
                    srl_water_bill_date.finishLoadMore()
                    // No result on page 1 shows the empty view; on a later page the counter steps
                    // back so that page is retried next time.
                    if (page == 1) {
                        setEmptyPageState(true)
                    } else {
                        page -= 1
                    }
                }
            }
        }

        // observeSticky also delivers the last value posted before this observer was added; the
        // JSON is parsed as a NineBean list and shown only in withdrawal mode when it has at least
        // one entry.
        LiveEventBus.get("notify_ad_withdrawal_result", String::class.java)
            .observeSticky(this, Observer<String> { adData ->
                val type: Type = object : TypeToken<List<NineBean?>?>() {}.type
                val list = GSON.fromJson<List<NineBean>?>(adData, type)
                if (null != list && list.isNotEmpty() && mOrderType == ORDER_WITHDRAW_FLAG) {
                    adBannerAdapter.setDatas(list)
                    banner_ad.visibility = View.VISIBLE
                }
            })
    }

    override fun viewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    //传递数据
    var onCheckData: OnCheckData? = null
        set(value) {
            field = value
        }

    interface OnCheckData {
        fun withdraw(isAllSelect: Boolean, totalAmount: String?)
    }

    var mSelectAll = false
    var mTotalAmount1 = "0.00"
    var mTempAmount = "0.00"
    var mTotalAmountWithoutFormat = "0.00"

    //计算合计金额
    fun calculateTheTotal() {
        // Sums entryAmount over the checked rows and treats the list as all selected when no row
        // is unchecked, so an empty list also counts as all selected.
        LogCcUtils.e(
            TAG,
            "-计算合计 是否可见-:" + isFragmentVisible() + " 这就是聚合渠道:" + pageType1
        )
        if (null == walletIncomeOrderBean2) {
            return
        }
        var totalFee = 0.0
        var isCheck = true //是否全选
        for (info in walletIncomeOrderBean2) {
            if (info.isCheck) {
                try {
                    // Each addition goes through BigDecimal built from decimal strings, so 0.1
                    // plus 0.2 gives 0.3 rather than the double sum 0.30000000000000004; an
                    // entryAmount that fails to parse is skipped, but its row still counts as
                    // checked.
                    totalFee = BigDecimal(totalFee.toString()).add(
                        BigDecimal(
                            info.entryAmount.toDouble().toString()
                        )
                    ).toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            } else {
                isCheck = false
            }
        }
        // With all rows checked, the server's totalEntryAmount is used instead of the summed
        // entries; for example, rows of 12.5 and 3.2 checked with a third row unchecked give 15.7
        // and mSelectAll false.
        if (isCheck) {//全选
            mTotalAmount1 = StringUtils.formatDataMoney(mTempAmount)
            mTotalAmountWithoutFormat = mTempAmount
            mSelectAll = true
        } else {
            mSelectAll = false
            mTotalAmount1 = StringUtils.formatDataMoney(totalFee.toString())
            mTotalAmountWithoutFormat = totalFee.toString()
        }
        // Hidden tabs still update their fields but do not push to onCheckData, so only the
        // visible tab reports to the listener.
        if (isFragmentVisible()) {
            if (onCheckData != null) {
                onCheckData?.withdraw(mSelectAll, mTotalAmount1)
            }
        }
    }


    /**
     * Passes the select-all state to the adapter through refreshMode with mode 2.
     */
    override fun clickSelectAll(isSelectAll: Boolean) {
        //全选
        mIncomeIngAdapter!!.refreshMode(2, isSelectAll)
    }

    /**
     * 返回的是部位pageType
     */
    override fun getMPageType(): Int {
        return pageType1
    }

    /**
     * Returns the live list rather than a copy, so callers see the adapter's current rows and
     * check states.
     */
    override fun walletIncomeOrderBean(): MutableList<WalletIncomeOrderBean.ResultDTO>? {
        return walletIncomeOrderBean2
    }

    override fun getMTotalAmount(): String? {
        return mTotalAmount1
    }

    /**
     * The unformatted amount, which is either mTempAmount or the summed double as a string.
     */
    override fun getMAmountWithoutFormat(): String?{
        return mTotalAmountWithoutFormat
    }

//广告相关
    private var adBeanList: MutableList<NineBean> = ArrayList()

    /**
     * Built on first use in initView over an empty list; its data is replaced later through
     * setDatas.
     */
    private val adBannerAdapter: ServiceBannerAdapter by lazy(){
        ServiceBannerAdapter(adBeanList)
    }

}
