/*
 * Wraps a server reply: a result code, an error code, a message and a typed payload. Callers
 * unwrap it with apiData, which returns the payload or throws a CustomRxException.
 */
package com.braleno.common.model.bean

import com.braleno.common.model.net.CommonNetConstant
import com.braleno.common.model.net.handleApiErrCode
import com.braleno.lib_common.http.CustomRxException

data class ApiResponse<T>(
    var result: Int = 0,
    var error_code: String? = null,
    var message: String? = null,
    var data: T? = null
) {

    /**
     * Only a result of 0 counts as success.
     */
    val isSuccessful: Boolean
        get() = result == 0

    /** 成功时取 data；失败时先做统一处理，再抛出带错误码的异常 */
    @Suppress("UNCHECKED_CAST")
    fun apiData(): T {
        if (isSuccessful) return data as T
        // Runs before the throw, so its effects happen even though the caller gets an exception.
        handleApiErrCode(error_code, message)
        // A null code becomes UNKNOWN_ERR_CODE and a null message becomes an empty string.
        throw CustomRxException(error_code ?: CommonNetConstant.UNKNOWN_ERR_CODE, message ?: "")
    }
}
