package com.braleno.common.model.requestbody

/**
 * 部门列表查询，按名称筛选（空串为全部）
 */
data class DeptNameData(
    var dept_name: String
)
