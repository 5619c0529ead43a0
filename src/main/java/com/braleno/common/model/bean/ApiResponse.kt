package com.braleno.common.model.bean

data class ApiResponse<T>(
    var result: Int = 0,
    var error_code: String? = null,
    var message: String? = null,
    var data: T? = null
) {

    /**
     * Only result 0 is success, and the default 0 counts as success.
     */
    val isSuccessful: Boolean
        get() = result == 0
}
