// Stand-in for iFlytek's speech SDK (com.iflytek.cloud, not served): engine init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
