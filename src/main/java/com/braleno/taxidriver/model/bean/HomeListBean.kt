/*
 * Mutable holder for one home-list card, covering both order and news data. Text fields default to
 * empty strings and orderType defaults to 0. Three read-only properties expose fields under other
 * names. The end-point setters are renamed on the JVM so that the explicit setEndPointAddress,
 * setEndPointLat and setEndPointLon functions can use those names without clashing with the
 * generated setters.
 */
package com.braleno.taxidriver.model.bean

/**
 * 听单页卡片数据：进行中订单（起终点、渠道、费用、距离时间、状态）或资讯（图片、链接、类型）
 */
data class HomeListBean(
    var orderType: Int = 0,
    var startPointAddress: String? = "",
    var startPointName: String? = "",
    var startPointLat: String = "",
    var startPointLon: String = "",
    @set:JvmName("assignEndPointAddress") var endPointAddress: String? = "",
    var endPointName: String? = "",
    @set:JvmName("assignEndPointLat") var endPointLat: String = "",
    @set:JvmName("assignEndPointLon") var endPointLon: String = "",
    var channel: String? = "",
    var channelDisplay: String? = "",
    var phoneCallFee: String? = "",
    var passengerAwarFee: String? = "",
    var platformAwardFee: String? = "",
    var distence: String? = "", //距离
    var expected_time: String? = "", //预计到达
    var status: String = "",
    var statusSmg: String? = "",
    var passengerTailNumber: String? = "",
    var mobile: String? = "",
    var serviceAmount: String = "",
    var imageUrl: String = "",
    var link: String = "",
    var type: String? = ""
) {
    /** 乘客手机尾号 */
    val tailPhone: String?
        get() = passengerTailNumber

    /** 资讯跳转类型（同 NineBean.linkType） */
    val linkType: String?
        get() = type

    /** 资讯图片 */
    val url: String
        get() = imageUrl

    /** 终点的 setter 也以函数形式提供（听单页按此调用） */
    fun setEndPointAddress(address: String?) {
        // Writes through the property, so Kotlin assignment and this explicit call have the same
        // effect.
        endPointAddress = address
    }

    fun setEndPointLat(lat: String) {
        endPointLat = lat
    }

    fun setEndPointLon(lon: String) {
        endPointLon = lon
    }
}
