/*
 * Tracks open activities in a static Stack that is shared by the whole process and created on
 * first use by addActivity or killActivity. Screens register themselves, and the kill methods
 * finish entries and empty the stack. killAllActivity also calls
 * ActivityHelper.INSTANCE.finishAll(). AppExit runs killAllActivity and then asks ActivityManager
 * to kill the package's background processes.
 */
package com.braleno.lib_common.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.braleno.common.common.core.ActivityHelper;

import java.util.Stack;

/**
 * 管理Activity
 */
public class ActivityUtils {
    private static ActivityUtils mInstance;
    /**
     * Static, not per instance, so every caller of getInstance sees one list.
     */
    private static Stack<Activity> mActivityStack;

    /**
     * Takes the lock only while the instance is still null, and checks again inside the lock so
     * only one instance is made.
     */
    public static ActivityUtils getInstance() {
        if (mInstance == null) {
            synchronized (ActivityUtils.class) {
                if (mInstance == null) {
                    mInstance = new ActivityUtils();
                }

            }
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        LogUtils.e("addActivity == " + activity.getLocalClassName());
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        // The contains check keeps each activity in the stack at most once.
        if (!mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    /**
     * 销毁某个Activity
     */
    public void killActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.remove(activity);
    }

    public Activity getTopActivity() {
        if (mActivityStack == null) {
            return null;
        }
        // Returns null only before the stack exists; an existing but empty stack makes lastElement
        // throw NoSuchElementException.
        return mActivityStack.lastElement();
    }

    /**
     * Only drops the top entry from the stack; it does not call finish on that activity.
     */
    public void killTopActivity() {
        if (mActivityStack != null) {
            Activity lastAct = mActivityStack.lastElement();
            killActivity(lastAct);
        }
    }

    /**
     * 销毁所有的Activity
     */
    public void killAllActivity() {
        try {
            if (mActivityStack == null) {
                return;
            }
            int size = mActivityStack.size();
            for (int i = 0; i < size; i++) {
                LogUtils.e("localClassName = " + mActivityStack.get(0).getLocalClassName());
                if (null != mActivityStack.get(0)) {
                    mActivityStack.get(0).finish();
                }
            }
            // The stack is emptied in one step after the loop, and then ActivityHelper finishes
            // its own tracked screens.
            mActivityStack.clear();
            ActivityHelper.INSTANCE.finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁其他Activity,除了{@param activity}
     */
    public void killAllActivityExceptOne(Class<?> activity) {
        Activity lastAct = null;
        for (int i = 0; i < mActivityStack.size(); i++) {
            // Keeps an entry when its local class name occurs inside the given class's full name.
            // For example, "mvp.wallet.ui.activity.WalletActivity" occurs inside
            // "com.braleno.taxidriver.mvp.wallet.ui.activity.WalletActivity".
            if (activity.getName().contains(mActivityStack.get(i).getLocalClassName())) {
                lastAct = mActivityStack.get(i);
            } else {
                mActivityStack.get(i).finish();
                mActivityStack.remove(i);
                // Stepping back one index after remove keeps the loop on the entry that has
                // shifted into this slot.
                i--;
            }
        }
        mActivityStack.clear();
        // If no entry matched, lastAct stays null and the stack ends up holding a single null.
        mActivityStack.add(lastAct);
    }

    /**
     * 销毁所有Activity
     */
    public void killAllActivityExceptMain() {
        // Every non-null entry is finished and removed, so no activity is kept.
        for (int i = 0; i < mActivityStack.size(); i++) {
            if (null != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
                mActivityStack.remove(i);
                i--;
            }
        }
        mActivityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        try {
            killAllActivity();
            ActivityManager Activity = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A failure here, such as a SecurityException when the permission is not granted, is
            // caught below.
            Activity.killBackgroundProcesses(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
