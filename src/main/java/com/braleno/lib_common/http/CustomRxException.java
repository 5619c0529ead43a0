/*
 * Unchecked exception that carries a string error code next to its message, so the code can travel
 * through an Rx onError path.
 */
package com.braleno.lib_common.http;

/**
 * 带错误码的请求异常，RxNetObservable 把码和信息交给 handleErr
 */
public class CustomRxException extends RuntimeException {

    private final String code;

    public CustomRxException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
