/*
 * Shows a driver's evaluation records for a chosen month or date range, with a summary header, an
 * ad banner and a paged list. observe() first builds the header, banner and empty views through
 * initWidget, then subscribes to the view model's LiveData. onLoadData requests a page and the
 * banner config, and refreshes the header's date label. onActivityResult stores the date picker's
 * result in evaluateStartTime, evaluateEndTime and mQueryType, then reloads. Because
 * tvEvaluteTopTime is lateinit and set only in initWidget, onLoadData must not run before
 * observe().
 */
package com.braleno.taxidriver.mvp.service.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.braleno.common.base.BaseFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.braleno.taxidriver.mvp.service.BaseVMListFragment
import com.braleno.taxidriver.mvp.service.NineServiceViewModel
import com.braleno.taxidriver.mvp.service.adapter.CounciRecordAdapter
import com.braleno.taxidriver.mvp.service.bean.EvaluateBean
import com.braleno.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity
import com.youth.banner.Banner

class CounciRecordListFragment : BaseVMListFragment<NineServiceViewModel, EvaluateBean.ResultDTO>() {


    companion object {

        const val TAG = "jsc_HomeFragment"

        fun newInstance(): BaseFragment {
            val fragment = CounciRecordListFragment()
            return fragment
        }
    }

    override fun viewModelClass(): Class<NineServiceViewModel> {
        return NineServiceViewModel::class.java
    }


    override fun getTitleText(): String? {
        return null
    }


    private lateinit var evaluteTop: View
    private lateinit var counciRecordAdapter: CounciRecordAdapter
    private var mData: List<EvaluateBean.ResultDTO> = ArrayList()


    /**
     * Starts at the first day of the current month by appending "-01" to the yyyy-MM string; the
     * end stays empty until a date is picked.
     */
    var evaluateStartTime: String? = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM") + "-01"
    var evaluateEndTime: String? =  ""

    //0 按日查询，1 按月查询
    var mQueryType = "1"
    private lateinit var tvEvaluteTopTime: TextView
    //用于记录查询的月份
    private var queryMonth = ""


    /**
     * Matched in onActivityResult together with result code 110.
     */
    private val CHOISE_DATE_REQUEST_CODE = 100

    private lateinit var tvDesc01: TextView
    private lateinit var tvDesc02: TextView
    private lateinit var mBottomLayout: View


    /**
     * Keeps the created adapter in counciRecordAdapter and gives it mData, which starts empty.
     */
    override fun getAdapter(): BaseQuickAdapter<EvaluateBean.ResultDTO, *> {
        counciRecordAdapter = CounciRecordAdapter(activity, mData)
        return counciRecordAdapter
    }

    override fun onLoadData(index: Int, pageSize: Int) {
        //驾驶员处于出车状态下请求数据接口
        if(SettingsStore.currentDriverStatus != DriverStatus.GO_WORK.name) {
            // The list is requested only when the driver status is not GO_WORK; in GO_WORK,
            // initWidget shows a placeholder header and empty view instead.
            mViewModel.getEvaluateList(evaluateStartTime, evaluateEndTime, index.toString(), pageSize.toString(), mQueryType)
        }
        // The banner config is requested on every load, whatever the driver status.
        mViewModel.getConfigNine("evaluate_banner")

        LogCcUtils.i("jsc_0531", tvEvaluteTopTime.text.toString() + " - " + TimeFormatUtils.getCurrentUpdateTime("yyyy-MM"))

        // The label reads "本月" only for a monthly query of the current month; queryMonth is empty
        // until a month is picked, so the first load falls to the else branch.
        if(mQueryType == "1" && queryMonth == TimeFormatUtils.getCurrentUpdateTime("yyyy-MM")) {
            tvEvaluteTopTime.text = "本月"
        } else {
            var queryTime = if(mQueryType == "1") queryMonth else "$evaluateStartTime 至 $evaluateEndTime"
            // Only a monthly query can give an empty string here, since the range text always
            // holds " 至 "; in that case the label keeps its previous text.
            if(!TextUtils.isEmpty(queryTime)) {
                tvEvaluteTopTime.text = if(mQueryType == "1") queryMonth else "$evaluateStartTime 至 $evaluateEndTime"
            }
        }
    }

    /**
     * Adds the date header first and the ad banner below it to the top frame, then installs the
     * empty view with its default texts.
     */
    fun initWidget() {
        evaluteTop = LayoutInflater.from(activity).inflate(R.layout.layout_top_evaluate, null)
        tvEvaluteTopTime = evaluteTop.findViewById(R.id.tv_orderhistory_title_date)
//        顶部的banner
        adBannerLayout =  LayoutInflater.from(activity).inflate(R.layout.layout_top_ad_banner,
            null) as ConstraintLayout
        adBanner = adBannerLayout.findViewById(R.id.ad_banner)
        // The first use of adBannerAdapter creates it around adBeanList, the same list the banner
        // observer later refills.
        adBanner.setAdapter(adBannerAdapter)

        tvEvaluteTopTime.setOnClickListener {
            //月评价账单日历选择
            ActivityHelper.startForResult(ChoiseBillDateActivity::class.java, CHOISE_DATE_REQUEST_CODE)

        }
        getTopFrameLayout().addView(evaluteTop)
        getTopFrameLayout().addView(adBannerLayout)


        var emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_evaluate,null)
        tvDesc01 = emptyView.findViewById(R.id.tv_desc_01)
        tvDesc02 = emptyView.findViewById(R.id.tv_desc_02)
        tvDesc01.text = "暂时没有评议记录"
        tvDesc02.text = "如已评议，请稍后刷新"
        setEmptyLayout(emptyView)

        //驾驶员出车状态下返回
        LogCcUtils.i("jscc", SettingsStore.currentDriverStatus.toString())
        // Replaces the header counts with "-" and swaps the empty texts for a hint to go to work
        // first.
        if(SettingsStore.currentDriverStatus == DriverStatus.GO_WORK.name) {
            evaluteTop.findViewById<TextView>(R.id.tv_my).text = "-"
            evaluteTop.findViewById<TextView>(R.id.tv_jbmy).text = "-"
            evaluteTop.findViewById<TextView>(R.id.tv_bmy).text = "-"
            evaluteTop.findViewById<TextView>(R.id.tv_car_num).text = "暂未出车"

            tvDesc01.text = "点击出车后即可查看"
            tvDesc02.text = "暂时无法查看，可去首页下方点击出车"
            setShowEmptyLayout(true)

            // mBottomLayout is inflated only in this branch; its button opens ChoiseCarActivity
            // and finishes the host activity.
            mBottomLayout = LayoutInflater.from(activity).inflate(R.layout.view_evaluate_back_home, null);
            mBottomLayout.findViewById<TextView>(R.id.btn_go_back).setOnClickListener {
                ActivityHelper.start(ChoiseCarActivity::class.java)
                activity?.finish()
            }
            setBottomFrameLayout(mBottomLayout)
        }

        // Overwrites carStartTime with the current timestamp each time initWidget runs.
        UserInfoStore.carStartTime = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Handles only the date picker's result, request code 100 with result code 110, and ignores a
     * null intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogCcUtils.i("TAG_onActivityResult", "评议： $requestCode  $resultCode")
        if ((requestCode == CHOISE_DATE_REQUEST_CODE
                    && resultCode == 110)
        ) {
            if (data != null) {

                // The end date is stored as received in both modes.
                evaluateEndTime = data.getStringExtra("endDate")
                //当前选中状态
                var selectedStatus = data.getIntExtra("selectedStatus", 1)

                // selectedStatus 2 means a day range used as given; any other value, including the
                // default 1 when the extra is missing, is treated as a month, so "-01" is appended
                // to make it a start date.
                if (selectedStatus == 2) {
                    evaluateStartTime = data.getStringExtra("startDate")
                    mQueryType = "0"
                } else {
                    evaluateStartTime= data.getStringExtra("startDate") + "-01"
                    //月查询
                    queryMonth = data.getStringExtra("startDate").toString()
                    mQueryType = "1"
                }
                // The reload starts only after all three query fields are set, so the request and
                // the header label use the new range.
                getInitData()
            }
        }

    }

    /**
     * Each count is shown with the "次" suffix, and the car number comes from UserInfoStore.
     */
    private fun setHeadData(evaluateBean: EvaluateBean){
        evaluteTop.findViewById<TextView>(R.id.tv_my).text = evaluateBean.oneValue + "次"
        evaluteTop.findViewById<TextView>(R.id.tv_jbmy).text = evaluateBean.twoValue + "次"
        evaluteTop.findViewById<TextView>(R.id.tv_bmy).text = evaluateBean.threeValue + "次"
        evaluteTop.findViewById<TextView>(R.id.tv_car_num).text = UserInfoStore.showCarNo
    }

    private lateinit var adBanner: Banner<NineBean, ServiceBannerAdapter>
    private var adBeanList = mutableListOf<NineBean>()
    private val adBannerAdapter: ServiceBannerAdapter by lazy { ServiceBannerAdapter(adBeanList) }
    private lateinit var adBannerLayout: ConstraintLayout
    /**
     * initWidget runs before any observer is registered, so the lateinit header and banner views
     * exist when data arrives.
     */
    override fun observe() {
        super.observe()

        initWidget()

        mViewModel.loadingStatus.observe(viewLifecycleOwner){
            if(it){
                showProgressDialog(R.string.loading)
            }
            else{
                dismissProgressDialog()
            }
        }

        // Each emission replaces the header counts and passes the bean's result list to the list.
        mViewModel.evaluateBean.observe(viewLifecycleOwner){
//             设置顶部布局
            setHeadData(it)
            //    设置列表数据
            notifyDataChanged(it.result)
        }
        //广告banner
        mViewModel.adBannerConfigLiveData.observe(viewLifecycleOwner) {
            // A null or empty config hides the banner; otherwise adBeanList is refilled and the
            // adapter gets the new items.
            if (it.isNullOrEmpty()) adBanner.visibility = View.GONE
            else {
                adBanner.visibility = View.VISIBLE
                adBeanList.clear()
                adBeanList.addAll(it)
                adBannerAdapter.setDatas(it)
            }
        }
    }
}
