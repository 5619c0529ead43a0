package com.braleno.common.model.requestbody

/**
 * 注册：工作证（营运）信息
 */
data class AddWorkInfoData(
    var area_name: String?,
    var dept_description: String?,
    var dept_name: String?,
    var group_photo_img_url: String?,
    var valid_card: String?,
    var valid_card_date: String?,
    var valid_card_img_url: String?
)
