package com.braleno.common.model.bean

/**
 * @Descprition 开通、取消客户服务通知
 */

data class SwitchNoticeBean(
    var business: String?, //业务类型
    var operationType: String?, //操作类型  开通-1  取消-2
    var serviceNo: String?
)
