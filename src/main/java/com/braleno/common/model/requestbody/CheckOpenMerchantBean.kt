package com.braleno.common.model.requestbody

/**
 * 清结算开通查询（身份证号）
 */
data class CheckOpenMerchantBean(
    var identity_no: String
)
