package com.braleno.common.model.bean

/**
 * 注册时可选的所属企业
 */
data class DeptNameBean(
    var dept_name: String = "",
    var dept_description: String = ""
)
