/*
 * Response envelope with result, error_code, message and data; success depends only on result.
 */
package com.braleno.lib_common.http.model;

/**
 * Rx 接口的返回体 {result, error_code, message, data}，result 为 0 即成功（与 ApiResponse 同一格式）
 */
public class BaseBean<T> {

    private int result;
    private String error_code;
    private String message;
    private T data;

    public boolean isSuccess() {
        // Zero means success, and the int field starts at 0, so a response that never sets result
        // also counts as success.
        return result == 0;
    }

    public int getResult() {
        return result;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
