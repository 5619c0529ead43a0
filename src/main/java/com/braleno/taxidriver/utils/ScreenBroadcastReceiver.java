/*
 * Maps screen broadcasts to TaxiUtil's lock flag: screen off always counts as locked, USER_PRESENT
 * as unlocked, and SCREEN_ON clears the flag only when no keyguard is showing.
 */
package com.braleno.taxidriver.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 亮屏/灭屏/解锁广播：把锁屏状态记到 TaxiUtil（"1" 锁屏，"0" 未锁屏），随 GPS 上报。
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; SCREEN_ON and SCREEN_OFF reach only receivers registered at
        // runtime, not ones declared in the manifest.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            TaxiUtil.get().setIsLockScreen("1");
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            TaxiUtil.get().setIsLockScreen("0");
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 没有锁屏密码/滑动锁时亮屏即解锁，不会再有 USER_PRESENT
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!km.isKeyguardLocked()) {
                TaxiUtil.get().setIsLockScreen("0");
            }
        }
    }
}
