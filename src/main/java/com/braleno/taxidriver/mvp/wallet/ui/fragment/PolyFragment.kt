/*
 * Shows a paged, pull-to-refresh list of wallet orders for one channel, either as income history
 * or as withdrawable items with checkboxes. The refresh and load-more callbacks move the shared
 * `page` counter and call `getData`, which picks a ViewModel request by channel and mode. The
 * `walletIncomeInfo` observer then replaces or extends `walletIncomeOrderBean2`. The adapter holds
 * that same list instance, so it only needs a notify afterwards. In withdraw mode, each checkbox
 * change runs `calculateTheTotal`, which stores the selected sum and reports it through
 * `OnCheckData` while the fragment is visible.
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
import com.braleno.common.ext.getGSON
import com.braleno.common.model.bean.NineBean
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.StringUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngPolyAdapter
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean
import com.braleno.taxidriver.mvp.wallet.model.WalletViewModel
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.InformationServiceActivity
import kotlinx.android.synthetic.main.fragment_wh_taxi_poly.*

private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
/**
 * Holds the mode that is read into `mOrderType` and compared with `ORDER_INCOME_FLAG` or
 * `ORDER_WITHDRAW_FLAG`.
 */
private const val ARG_INTENT_TYPE = "INTENTTYPE"

class PolyFragment : BaseVMFragment<WalletViewModel>(), WalletListener {


    /**
     * Page flags and mode flags are separate value spaces that both start at 0. Of the page flags,
     * `getData` only tests `PAGE_XIANFENG_FLAG`.
     */
    companion object {
        @JvmField
        var ORDER_INCOME_FLAG: Int = 0 //收入
        @JvmField
        var PAGE_WH_TAXI_FLAG: Int = 0 //本地出租车
        @JvmField
        var PAGE_MEITUAN_FLAG: Int = 1 //美团
        @JvmField
        var PAGE_XIANFENG_FLAG: Int = 6 //先锋聚合

        @JvmField
        var ORDER_WITHDRAW_FLAG: Int = 1 //提现
        var TAG = "jsc_PolyFragment"

        /**
         * @param intentType 进来是什么界面
         */
        @JvmStatic
        fun newInstance(pageType: Int, intentType: Int = 0): PolyFragment {
            // With the default `intentType` of 0, the fragment opens in income mode.
            val fragment = PolyFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_TYPE, pageType)
            args.putInt(ARG_INTENT_TYPE, intentType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in `initView`; the later `!!` uses rely on `initView` having run first.
     */
    private var mIncomeIngAdapter: IncomeIngPolyAdapter? = null


    private var mOrderType = 0

    var mSelectAll = false

    var onCheckData: OnCheckData? = null

    var pageType1: Int = 0

    interface OnCheckData {
        fun withdraw(isAllSelect: Boolean, totalAmount: String)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, both values stay 0, which gives income mode with page type 0.
        arguments?.let {
            pageType1 = it.getInt(ARG_PAGE_TYPE)
            mOrderType = it.getInt(ARG_INTENT_TYPE)
        }
    }

    /**
     *  获取新的数据后 页面的显示状态
     */
    private fun setEmptyPageState(isEmpty: Boolean) {
        if (isEmpty) {
            srl_water_bill_date.visibility = View.GONE
            cl_emptyview.visibility = View.VISIBLE
        } else {
            srl_water_bill_date.visibility = View.VISIBLE
            cl_emptyview.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // The refresh listener sets `page` to 1 before requesting, so this first load replaces the
        // list.
        srl_water_bill_date.autoRefresh()
    }

    override fun initView() {
        super.initView()

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv_water_bill_date.layoutManager = linearLayoutManager

        (banner_ad as com.youth.banner.Banner<NineBean, ServiceBannerAdapter>).setAdapter(adBannerAdapter)


        // The adapter gets the backing list itself, so the observer's `clear`/`addAll` followed by
        // a notify is enough to redraw it.
        mIncomeIngAdapter = IncomeIngPolyAdapter(activity, walletIncomeOrderBean2)
        //是否是我的提现
        if (mOrderType == ORDER_WITHDRAW_FLAG) {
            mIncomeIngAdapter?.showCheck = true
            tvEmptyView.text = "暂无可提现金额"
            tv_empty_desc.text = "可多多接单增加收入哦"
        }


        rv_water_bill_date.adapter = mIncomeIngAdapter



        if (mOrderType == ORDER_WITHDRAW_FLAG) {
            // Tapping a row flips the checkbox that the adapter stored for that position. That
            // checkbox's listener then triggers the total recalculation.
            mIncomeIngAdapter?.setOnItemClickListener { view, position ->
                val cb: CheckBox =
                    mIncomeIngAdapter!!.checkBoxSparseArray.get(position) as CheckBox
                cb.isChecked = !cb.isChecked
                LogCcUtils.i(position.toString())
            }


            mIncomeIngAdapter!!.setChirdCheckIListener { _, _, _, _ ->
                calculateTheTotal()
            }
        }

        srl_water_bill_date.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If the result comes back null, the
                // observer steps it back.
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
    }


    /**
     * Shared by both listeners, `getData` and the observer. A value of 1 means the next result
     * replaces the list, while any higher value appends.
     */
    private var page = 1
    private fun getData() {


        // Income mode sends "1" and every other mode sends "2". The Xianfeng channel uses
        // `getWalletList` with "F"; all other channels call `getChannelOrders` with a fixed code.
        if (mOrderType == ORDER_INCOME_FLAG) {
            if (pageType1 == PAGE_XIANFENG_FLAG) {
                mViewModel.getWalletList(page.toString(), "1", "F")
            } else {
                mViewModel.getChannelOrders("51001", page.toString(), "1", "")
            }


        } else {
            if (pageType1 == PAGE_XIANFENG_FLAG) {
                mViewModel.getWalletList(page.toString(), "2", "F")
            } else {
                mViewModel.getChannelOrders("51001", page.toString(), "2", "")
            }
        }
    }


    //是否是全选
    override fun clickSelectAll(b: Boolean) {
        mIncomeIngAdapter!!.refreshMode(2, b)
    }

    override fun getMPageType(): Int {
        return pageType1
    }


    /**
     * The same instance is returned through `walletIncomeOrderBean` and read by the adapter, so it
     * is never reassigned.
     */
    val walletIncomeOrderBean2: MutableList<WalletIncomeOrderBean.ResultDTO> = mutableListOf()


    override fun walletIncomeOrderBean(): MutableList<WalletIncomeOrderBean.ResultDTO>? {
        return walletIncomeOrderBean2
    }

    /**
     * `mTotalAmount1` is the formatted total and `mTotalAmountWithoutFormat` is the raw one.
     * `mTempAmount` keeps the server's total, which is used when everything is selected.
     */
    var mTotalAmount1: String = "0.00"
    var mTempAmount: String = "0.00"
    var mTotalAmountWithoutFormat: String = "0.00"


    override fun getMTotalAmount(): String {
        return mTotalAmount1
    }

    override fun getMAmountWithoutFormat(): String {
        return mTotalAmountWithoutFormat
    }

    override fun viewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_wh_taxi_poly
    }

    override fun observe() {
        super.observe()
        with(mViewModel) {
            // When loading ends, both the refresh and the load-more indicators are stopped,
            // whichever one was running.
            loadingStatus.observe(viewLifecycleOwner, Observer {
                if (it) {
                    showProgressDialog(R.string.loading)
                } else {
                    dismissProgressDialog()
                    srl_water_bill_date.finishRefresh()
                    srl_water_bill_date.finishLoadMore()
                }
            })


            walletIncomeInfo.observe(viewLifecycleOwner, Observer {
                if (it?.result != null) {
                    // The server total is cached here so `calculateTheTotal` can use it when every
                    // row is checked.
                    mTempAmount = it.totalEntryAmount


                    val arrearsAmount = it.arrearsAmount.toDouble2()//待扣服务费

                    // The arrears line only appears in income mode and is visible only when the
                    // parsed amount is above 0. For example, 12.5 shows "待扣信息服务费:12.5元".
                    if (mOrderType == 0) {
                        val tv = tv_income_info
                        tv.text = "待扣信息服务费:" + arrearsAmount + "元"
                        tv.show(arrearsAmount > 0)

                        tv.setOnClickListener {
                            InformationServiceActivity.startActivity(activity, "")
                        }
                    }

                    setEmptyPageState(false)


                    // The empty state is cleared first and set again below, so a page 1 with zero
                    // rows still ends up showing the empty view.
                    if (page == 1) {
                        walletIncomeOrderBean2.clear()
                        walletIncomeOrderBean2.addAll(it.result)
                        srl_water_bill_date.finishRefresh()


                        if (it.result.size == 0) {
                            setEmptyPageState(true)
                        }


                        if (mOrderType == ORDER_WITHDRAW_FLAG) {
                            // In withdraw mode the adapter is switched into its check mode, then
                            // the total is recomputed from the fresh rows.
                            mIncomeIngAdapter!!.refreshMode(0, true)

                            calculateTheTotal()
                        } else {
                            mIncomeIngAdapter!!.notifyDataSetChanged()
                        }

                    } else {
                        srl_water_bill_date.finishLoadMore()
                        walletIncomeOrderBean2.addAll(it.result)
                        mIncomeIngAdapter!!.notifyDataSetChanged()
                        if (mOrderType == ORDER_WITHDRAW_FLAG) {
                            calculateTheTotal()
                        }
                    }
                } else {
                    srl_water_bill_date.finishRefresh()
                    srl_water_bill_date.finishLoadMore()
                    // A null result on a later page undoes the increment. For example, a failed
                    // page 3 resets `page` to 2, so the next load-more asks for page 3 again.
                    if (page == 1) {
                        setEmptyPageState(true)
                    } else {
                        page--
                    }
                }
            })





            //活动链接
            LiveEventBus.get("notify_ad_withdrawal_result", String::class.java)
                .observeSticky(this@PolyFragment, Observer {
                    // The sticky event carries a JSON string that is parsed into a `NineBean`
                    // list. The banner is filled and shown only in withdraw mode, checked against
                    // `WhTaxiFragment`'s flag.
                    val type = object : TypeToken<List<NineBean>>() {}.type
                    val nineList: List<NineBean>? = getGSON().fromJson(it, type)

                    if (!nineList.isNullOrEmpty()) {
                        if ((mOrderType == WhTaxiFragment.ORDER_WITHDRAW_FLAG)) {
                            adBannerAdapter.setDatas(nineList)
                            banner_ad.visibility = View.VISIBLE
                        }
                    }
                })
        }
    }

    private var adBeanList: MutableList<NineBean> = mutableListOf()
    /**
     * Built lazily over `adBeanList` the first time `initView` binds the banner.
     */
    private val adBannerAdapter by lazy {
        ServiceBannerAdapter(adBeanList)
    }


    /**
     * 只在提现使用
     */
    fun calculateTheTotal() {
        LogCcUtils.e(TAG, "-计算合计 是否可见-:${isFragmentVisible}" + " 这就是聚合渠道:$pageType1")
        val data = walletIncomeOrderBean2 ?: return


        //确认是否全选了
        var isSelectAll = true
        var total = 0.0
        data.forEach {
            if (it.isCheck) {
                try {
                    val toDouble = it.entryAmount.toDouble()
                    // Summing through `BigDecimal` keeps decimal amounts exact at each step, so
                    // 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
                    total = total.toBigDecimal().add(toDouble.toBigDecimal()).toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            } else {
                isSelectAll = false
            }
        }

        // When every row is checked, the server's `totalEntryAmount` replaces the locally summed
        // value.
        if (isSelectAll) {
            mTotalAmount1 = StringUtils.formatDataMoney(mTempAmount)
            mTotalAmountWithoutFormat = mTempAmount

            mSelectAll = true
        } else {
            mSelectAll = false
            mTotalAmount1 = StringUtils.formatDataMoney(total.toString())
            mTotalAmountWithoutFormat = total.toString()
        }

        // Hidden fragments still update their totals, which `getMTotalAmount` can read, but only
        // the visible one pushes them to `onCheckData`.
        if (isFragmentVisible) {
            onCheckData?.withdraw(mSelectAll, mTotalAmount1)
        }
    }

}
