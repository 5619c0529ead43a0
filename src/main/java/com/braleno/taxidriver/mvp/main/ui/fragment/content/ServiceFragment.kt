/*
 * Shows a banner and a three-column image grid on the service tab, both filled from configuration
 * entries that MainViewModel loads. initData sends one request per position key, observe fills the
 * grid from nineConfig and the banner from bannerConfig, and a grid tap hands the item's link type
 * and URL to TaxiUtil.jumpArouterUrl. The banner starts hidden and stays hidden while its list is
 * null or empty.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.model.bean.NineBean
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.utils.TaxiUtil
import com.youth.banner.Banner

/**
 * 服务 tab：顶部运营 banner 与服务九宫格，均来自九宫格配置，点击按配置的链接类型跳转。
 */
class ServiceFragment : BaseVMFragment<MainViewModel>() {

    /**
     * The banner adapter is built over this same list, so it is refilled in place rather than
     * replaced.
     */
    private val bannerList = mutableListOf<NineBean>()
    /**
     * Lazy, so the adapter is created when initView first sets it on the banner, after bannerList
     * exists.
     */
    private val bannerAdapter by lazy { ServiceBannerAdapter(bannerList) }
    private val nineAdapter = NineAdapter()

    override fun layoutRes(): Int = R.layout.fragment_service

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initView() {
        super.initView()
        requireView().findViewById<Banner<NineBean, ServiceBannerAdapter>>(R.id.banner_service_ad)!!.apply {
            setAdapter(bannerAdapter)
            // Hidden until a non-empty banner list arrives, so an empty banner frame never shows.
            visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.rvServiceContent)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = nineAdapter
        }
        nineAdapter.setOnItemClickListener { _, _, position ->
            nineAdapter.getItem(position).run {
                // A null link type falls back to "no"; the URL is passed through as it is, null
                // included.
                TaxiUtil.get().jumpArouterUrl(activity, linkType ?: "no", linkUrl)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both requests go out on every initData; their results arrive through the LiveData
        // observed in observe.
        mViewModel.getConfigNine(0, POSITION_NINE)
        mViewModel.getConfigNine(1, POSITION_BANNER)
    }

    override fun observe() {
        super.observe()
        mViewModel.nineConfig.observe(viewLifecycleOwner) {
            nineAdapter.setList(it)
        }
        mViewModel.bannerConfig.observe(viewLifecycleOwner) {
            // Looked up again on each emission; the safe calls skip visibility changes if no view
            // is found.
            val banner = view?.findViewById<Banner<NineBean, ServiceBannerAdapter>>(R.id.banner_service_ad)
            if (it.isNullOrEmpty()) {
                banner?.visibility = View.GONE
            } else {
                // The local list is refilled alongside setDatas so both hold the same items.
                bannerList.clear()
                bannerList.addAll(it)
                bannerAdapter.setDatas(it)
                banner?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 九宫格入口：每格一张配置图片
     */
    private class NineAdapter : BaseQuickAdapter<NineBean, BaseViewHolder>(R.layout.item_type_main_service_ad) {
        override fun convert(holder: BaseViewHolder, item: NineBean) {
            // Each cell shows only the item image; Glide ties the load to the item view, so a
            // recycled cell's request follows that view.
            Glide.with(holder.itemView).load(item.imgUrl).into(holder.getView<ImageView>(R.id.ivItemNews))
        }
    }

    companion object {
        /**
         * Position keys sent with the two config requests in initData.
         */
        private const val POSITION_NINE = "service_nine"
        private const val POSITION_BANNER = "service_banner"

        @JvmStatic
        fun newInstance(): ServiceFragment = ServiceFragment()
    }
}
