// Stand-in for iFlytek's speech SDK (com.iflytek.cloud, not served): result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
