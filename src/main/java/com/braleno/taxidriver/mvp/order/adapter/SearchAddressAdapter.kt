/*
 * Binds AMap PoiItem search results to the shared two-line row layout, putting the POI title in
 * the title view and its snippet in the description view.
 */
package com.braleno.taxidriver.mvp.order.adapter

import android.content.Context
import com.amap.api.services.core.PoiItem
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.lib_common.app.base.BaseViewHolder
import com.braleno.taxidriver.R

/**
 * 地址搜索结果：名称 + 详细地址。
 */
class SearchAddressAdapter(context: Context, data: MutableList<PoiItem>) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(context, R.layout.item_two_line, data) {

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        // The layout's value and status views are hidden because a POI result has nothing to put
        // in them.
        holder.setText(R.id.tv_item_title, item.title)
            .setText(R.id.tv_item_desc, item.snippet)
            .setVisible(R.id.tv_item_value, false)
            .setVisible(R.id.tv_item_status, false)
    }
}
