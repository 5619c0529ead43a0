// Stand-in for AMap navi SDK's com.amap.api.navi.NaviSetting: records the privacy-consent state the app reports.
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyShown() {
        return privacyShown && privacyContained;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }
}
