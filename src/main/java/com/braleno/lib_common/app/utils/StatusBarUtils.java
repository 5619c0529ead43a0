/*
 * Makes the status bar transparent with page content laid out beneath it, with dark status bar
 * icons when asked.
 */
package com.braleno.lib_common.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏。
 */
public class StatusBarUtils {

    /**
     * 透明状态栏，内容延伸到状态栏下；dark 为 true 时状态栏文字用深色。
     */
    public static void transparencyBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // The translucent flag would draw its own scrim, so it is cleared; drawing system bar
        // backgrounds is what lets setStatusBarColor apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout flags let content start at the top of the screen under the status bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces any system UI flags set earlier on the decor view rather than adding to them.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
