package com.braleno.common.model.bean

/**
 * 广告 / 九宫格配置项；linkType: "no" 不跳转，"original" 原生页面，"h5" 网页，"third_mini" 小程序
 */
data class NineBean(
    var name: String? = "",
    var imgUrl: String? = "",
    var linkUrl: String? = "",
    var linkType: String? = ""
)
