/*
 * Holds the new destination for an order, with every field defaulting to an empty string.
 */
package com.braleno.common.model.requestbody

data class ChangeEndPointRequestData(
    var order_id: String? = "",
    var end_point_address: String? = "",
    var end_point_name: String? = "",
    var end_point_lat: String? = "",
    var end_point_lng: String? = ""
)
