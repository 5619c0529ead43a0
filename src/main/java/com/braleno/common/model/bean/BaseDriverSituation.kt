package com.braleno.common.model.bean

//获取基本司机情况
data class BaseDriverSituation(
		var area_name: String = "",
		var audit_msg: String = "",
		var audit_status: Int = -1,
		var car_number: String = "",
		var car_owner: String = "",
		var car_register_time: String = "",
		var dept_name: String = "",
		var driver_card_get_time: String = "",
		var driver_card_img_url: String = "",
		var driving_licenses_img_url: String = "",
		var driving_licenses_number: String = "",
		var group_photo_img_url: String = "",
		var id_no: String = "",
		var import_type: String = "",
		var register_code: String = "",
		var sex: Int = -1,
		var valid_card: String = "",
		var valid_card_date: String = "",
		var valid_card_img_url: String = ""
)
