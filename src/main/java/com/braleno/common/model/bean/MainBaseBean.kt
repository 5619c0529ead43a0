package com.braleno.common.model.bean

/**
 * 基础配置（service-order-driver/config/base），按键值保存
 */
data class MainBaseBean(
    var config: Map<String, Any> = emptyMap()
)
