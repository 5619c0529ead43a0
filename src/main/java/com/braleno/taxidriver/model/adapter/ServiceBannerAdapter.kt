/*
 * Feeds a banner widget with NineBean items. Each page inflates the same layout and shows the
 * item's image, centre-cropped with rounded corners. Tapping a page passes the item's linkType and
 * linkUrl, with the current activity, to TaxiUtil.
 */
package com.braleno.taxidriver.model.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braleno.common.base.BaseApplication
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.bean.NineBean
import com.braleno.taxidriver.R
import com.braleno.taxidriver.utils.TaxiUtil
import com.youth.banner.adapter.BannerAdapter

class ServiceBannerAdapter(dataList: MutableList<NineBean>) :
    BannerAdapter<NineBean, BaseViewHolder>(dataList) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_type_main_service_ad, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindView(holder: BaseViewHolder?, data: NineBean?, position: Int, size: Int) {
        holder?.itemView?.findViewById<ImageView>(R.id.ivItemNews)?.apply {
            // Glide is bound to the application object rather than to the view's activity, so the
            // load does not follow a fragment or activity lifecycle.
            Glide.with(BaseApplication.instance)
                .load(data?.imgUrl)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(this)
        }
        // The listener is set again on each bind, so a recycled page always acts for the item it
        // now shows; with a null item the tap does nothing.
        holder?.itemView?.setOnClickListener {
            data?.run {
                TaxiUtil.get().jumpArouterUrl(ActivityHelper.getCurrentActivity(), linkType, linkUrl)
            }
        }

    }

}
