/*
 * Holds a bus order-acceptance record as four string fields, each with a default value.
 */
package com.braleno.common.model.bean

data class BusAcceptOrderBean(
		val mode: String = "0",
		val order_id: String = "",
		val order_status: String = "",
		val type: String = ""
)
