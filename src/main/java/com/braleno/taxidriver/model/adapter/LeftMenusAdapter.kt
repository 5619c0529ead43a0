/*
 * Binds each LeftMenusBean to a drawer row: the icon and title come from resource ids. The red dot
 * shows only when both flag and showReadStatus are true, and because showReadStatus defaults to
 * true, setting flag alone shows it.
 */
package com.braleno.taxidriver.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.bean.LeftMenusBean

/**
 * 左侧抽屉菜单：图标 + 标题；标记项（flag）在显示未读状态时带红点。
 */
class LeftMenusAdapter(data: MutableList<LeftMenusBean>) :
    BaseQuickAdapter<LeftMenusBean, BaseViewHolder>(R.layout.item_left_menus, data) {

    override fun convert(holder: BaseViewHolder, item: LeftMenusBean) {
        holder.setImageResource(R.id.iv_left_menu_icon, item.icon)
        holder.setText(R.id.tv_left_menu_title, item.title)
        holder.setVisible(R.id.v_left_menu_dot, item.flag && item.showReadStatus)
    }
}
