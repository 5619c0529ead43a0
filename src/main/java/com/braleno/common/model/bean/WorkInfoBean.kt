package com.braleno.common.model.bean

/**
 * @ClassName WorkInfoBean
 * @Description 工作证信息
 */
data class WorkInfoBean(
    var dept_name: String = "",
    var valid_card: String = "",
    var valid_card_date: String = "",
    var dept_description: String = "",
    var url_qua:String="",
    var url_with_car:String=""
)
