// Stand-in for iFlytek's speech SDK (com.iflytek.cloud, not served; a speech engine with native
// code). createUtility registers the app with its parameters ("appid=..."), as the SDK's first
// call does, and keeps the one instance; no engine is behind it here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final Context context;
    private final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(context, params);
        return utility;
    }
}
