package com.braleno.common.model.bean

/**
 * 本地保存的认证草稿：工作证、驾驶证、行驶证
 */
data class LocalAuthBean(
    var workInfoBean: WorkInfoBean = WorkInfoBean(),
    var driverLicenceBean: DriverLicenceBean = DriverLicenceBean(),
    var drivingLicenceBean: DrivingLicenceBean = DrivingLicenceBean()
)
