/*
 * Wraps each request payload with a common block of device, app and user fields, and offers one
 * factory per request kind. Every factory builds a new BaseRequestBody, so the common block is
 * created at that moment. Values that a factory reads from UserInfoStore are also read when the
 * factory is called, not when the class loads.
 */
package com.braleno.common.model.requestbody

import com.braleno.common.model.store.UserInfoStore

/**
 * Only data is a constructor property, so the generated equals, hashCode, toString and copy ignore
 * common. copy runs the constructor again and so builds a new common block with a new timestamp.
 */
data class BaseRequestBody<T>(private var data: T) {

    /**
     * Built once per instance during construction, so an instance reused later keeps the timestamp
     * and user fields from when it was created.
     */
    private val common = createBaseRequestBodyCommon()

    companion object {


        fun getNull() = BaseRequestBody(NullRequestData())

        fun getServiceNo() = BaseRequestBody(ServiceNoRequestData())

        fun getServiceNo2() = BaseRequestBody(ServiceNo2RequestData())

        fun getDriverWorkStatus(service_no: String, taxi_no: String) = BaseRequestBody(DriverWorkStatusData(service_no, taxi_no))

        // The phone is taken from UserInfoStore when this is called, rather than passed in by the
        // caller.
        fun getQrCodeLoginRequestData(codeKey: String, operation: String) = BaseRequestBody(QrCodeLoginRequestData(codeKey, operation, UserInfoStore.phone))

        // Like the QR login factory, this reads the service card number from UserInfoStore when it
        // is called.
        fun getHeartRequestDataRequestData() = BaseRequestBody(HeartRequestData(UserInfoStore.serviceCardNo))

        // Takes the same three arguments as getChannelSwitchData, but wraps them in a
        // RequestGetDistributionInfo payload instead of ChannelSwitchData.
        fun getDistributionInfo(channel: String, service_no: String, switchStatus: String) = BaseRequestBody(RequestGetDistributionInfo(channel, service_no, switchStatus))

        fun requestSwichNotice(service_no: String, business: String, operationType: String) = BaseRequestBody(RequestSwichNotice(service_no, business, operationType))

        fun requestRegisterBean(carNumber: String, evaluateStartTime: String) = BaseRequestBody(RegisterBean(carNumber, evaluateStartTime))

        fun checkOpenMerchantBean(identity_no: String) = BaseRequestBody(CheckOpenMerchantBean(identity_no))

        fun driverOrderConfirmBean(orderId: String, service_no: String) = BaseRequestBody(DriverOrderBean(orderId, service_no))

        fun getChannelSwitchData(channel: String, service_no: String, switchStatus: String) = BaseRequestBody(ChannelSwitchData(channel, service_no, switchStatus))

        fun getNineData(channel: String, position: String) = BaseRequestBody(NineConfig(channel, position))

        fun getOrderNo(orderNo: String) = BaseRequestBody(OrderNoRequestData(orderNo = orderNo))

        fun getOrderTripLine(orderId: String, tripData: String) = BaseRequestBody(OrderTripLineRequestData(orderId, tripData))

        fun ChangeEndPoint(orderNo: String, endPointAddress: String, endPointName: String, endPointLat: String, endPointLng: String) = BaseRequestBody(ChangeEndPointRequestData(order_id = orderNo, end_point_address = endPointAddress, end_point_name = endPointName, end_point_lat = endPointLat, end_point_lng = endPointLng))

        // channel defaults to an empty string, but every argument is nullable and a null is passed
        // through unchanged.
        fun getWalletOrderList(channel: String? = "", page: String?, orderType: String?, indulgence: String?) = BaseRequestBody(IncomeIngRequestData(channel, page, orderType, indulgence))

        // Named arguments map each value by name, so this factory's parameter order, with
        // autoReceived first, need not match the payload constructor's order.
        fun GrabOrder(autoReceived: String, orderNo: String, drive_path: String, drive_duration: String, repeat_times: String,
                      clickTime: String, driverLocationPoint: DriverLocationPoint) = BaseRequestBody(
            GrabOrderRequestData(orderNo = orderNo, drive_path = drive_path, drive_duration = drive_duration, repeat_times = repeat_times,
                    clickTime = clickTime, driverLocationPoint = driverLocationPoint, autoReceived = autoReceived))

        fun OffWork() = BaseRequestBody(OffWorkRequestData())

        // The trailing positional empty string fills the eighth parameter of AddIdentityInfoData,
        // which callers of this factory cannot set. sex is the only non-nullable input.
        fun AddIdentityInfo(driver_card_get_time: String?, driver_card_img_url: String?, driver_last_name: String?, driver_name: String?
                            , id_no: String?, phone: String?, sex: Int) = BaseRequestBody(AddIdentityInfoData(driver_card_get_time = driver_card_get_time
                , driver_card_img_url = driver_card_img_url, driver_last_name = driver_last_name, driver_name = driver_name, id_no = id_no
                , phone = phone, sex = sex, ""))

        fun CounciRecordInfo(carNumber: String?, evaluateStartTime: String?, evaluateEndTime: String?, pageNum: String?, pageSize: String?, queryType: String?, starNum: String) = BaseRequestBody(CounciRecordInfoData(carNumber = carNumber, evaluateStartTime = evaluateStartTime, evaluateEndTime = evaluateEndTime, pageNum = pageNum, pageSize = pageSize, queryType = queryType, starNum = starNum))

        fun OperatingRecordInfo(taxiNo: String?, startTime: String?, endTime: String?
                                , pageNum: String?, pageSize: String?) = BaseRequestBody(OperatingRecordInfoData(taxiNo, startTime, endTime, pageNum, pageSize))

        fun AddCarInfo(car_number: String?, car_owner: String?, car_register_time: String?, driving_licenses_img_url: String?) = BaseRequestBody(AddCarInfoData(car_number = car_number, car_owner = car_owner, car_register_time = car_register_time, driving_licenses_img_url = driving_licenses_img_url))

        fun AddWorkInfo(area_name: String?, dept_description: String?, dept_name: String?, group_photo_img_url: String?, valid_card: String?, valid_card_date: String?, valid_card_img_url: String?) = BaseRequestBody(AddWorkInfoData(area_name = area_name, dept_description = dept_description, dept_name = dept_name, group_photo_img_url = group_photo_img_url, valid_card = valid_card, valid_card_date = valid_card_date, valid_card_img_url = valid_card_img_url))

        // Always passes an empty string as the only argument to DeptNameData.
        fun DeptNameInfo() = BaseRequestBody(DeptNameData(""))

        fun getChannelBindReqData() = BaseRequestBody(CheckChannelBindReqData())

        // Only authCode is given, so ChannelAccountBindReqData fills channel and serviceNo from
        // its defaults.
        fun getChannelAccountBindReqData(authCode: String) =BaseRequestBody(ChannelAccountBindReqData(authCode = authCode))

    }
}
