package com.braleno.taxidriver.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 听单页列表项：1 进行中订单，2 进行中订单（车机在线），3 资讯 banner
 */
class WorkFmItemBean(override var itemType: Int, homeListBean: HomeListBean) : MultiItemEntity {

    /** Kotlin 写作 homeListBean，也可调用 getHomeListBean() */
    @get:JvmName("homeListBeanField")
    @set:JvmName("homeListBeanField")
    var homeListBean: HomeListBean = homeListBean

    fun getHomeListBean(): HomeListBean = homeListBean
}
