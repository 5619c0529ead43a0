/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.Postcard (arouter-api): one navigation
 * request, a path with its group and the extras handed to the target.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard extends RouteMeta {
    private final Bundle mBundle = new Bundle();

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /** Navigates from the application context. */
    public void navigation() {
        navigation(null);
    }

    public void navigation(Context context) {
        ARouter.getInstance().navigation(context, this);
    }
}
