package com.braleno.common.model.bean

/**
 * @Descprition 版本更新信息
 */

data class UpgradeBean(
    var create_time: String,
    var description: String,
    var url: String,

    var version_code: Int= -1,
    var version_name: String,

    var flag: Int = -1,   //0:非强制,1:强制
    var type: Int = -1,    // 0:不提醒,1:每次登录后提醒,2:每隔小时候提醒
    var intervalHour: Int = -1,  //间隔时间（小时）

    var md5: String
)
