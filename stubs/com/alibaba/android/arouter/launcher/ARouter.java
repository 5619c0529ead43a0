/*
 * Stand-in for ARouter's com.alibaba.android.arouter.launcher.ARouter (arouter-api): loads the
 * checked-in route and interceptor tables by class name, runs the interceptors in priority order
 * and starts the target Activity.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    /** Modules whose tables are loaded; each has ARouter$$Root$$<module> and ARouter$$Interceptors$$<module>. */
    private static final String[] MODULES = {"app"};

    private static final ARouter INSTANCE = new ARouter();

    private volatile Context appContext;
    /** Group name -> group table not loaded yet. */
    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    /** Path -> route, filled one group at a time on first use. */
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private volatile List<IInterceptor> interceptors = Collections.emptyList();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.load(application);
    }

    private void load(Application application) {
        TreeMap<Integer, Class<? extends IInterceptor>> interceptorIndex = new TreeMap<>();
        synchronized (this) {
            appContext = application;
            for (String module : MODULES) {
                IRouteRoot root = newTable(ROUTES_PACKAGE + ".ARouter$$Root$$" + module, IRouteRoot.class);
                if (root != null) {
                    root.loadInto(groupsIndex);
                }
                IInterceptorGroup group = newTable(ROUTES_PACKAGE + ".ARouter$$Interceptors$$" + module, IInterceptorGroup.class);
                if (group != null) {
                    group.loadInto(interceptorIndex);
                }
            }
            Log.i(TAG, "init: groups " + groupsIndex.keySet() + ", " + interceptorIndex.size() + " interceptors");
        }
        List<IInterceptor> list = new ArrayList<>();
        for (Class<? extends IInterceptor> type : interceptorIndex.values()) {
            IInterceptor interceptor = newInstance(type);
            interceptor.init(application);
            list.add(interceptor);
        }
        interceptors = list;
    }

    /** A table class that isn't there means the module has no such table. */
    private static <T> T newTable(String className, Class<T> type) {
        Class<?> table;
        try {
            table = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no table " + className);
            return null;
        }
        return type.cast(newInstance(table));
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("ARouter: can't create " + type.getName(), e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path, groupOf(path));
    }

    /** "/app/x" -> "app"; null when the path has no group segment. */
    private static String groupOf(String path) {
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        int end = path.indexOf('/', 1);
        return end > 1 ? path.substring(1, end) : null;
    }

    /** Looks the path up, loading its group table on first use. */
    private synchronized RouteMeta find(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null && postcard.getGroup() != null) {
            Class<? extends IRouteGroup> groupTable = groupsIndex.remove(postcard.getGroup());
            if (groupTable != null) {
                newInstance(groupTable).loadInto(routes);
                meta = routes.get(postcard.getPath());
            }
        }
        return meta;
    }

    /** A path not in the tables is logged before any interceptor runs. */
    public void navigation(final Context context, Postcard postcard) {
        if (!complete(postcard)) {
            return;
        }
        final List<IInterceptor> chain = interceptors;
        new InterceptorCallback() {
            private int next;

            @Override
            public void onContinue(Postcard card) {
                if (next < chain.size()) {
                    chain.get(next++).process(card, this);
                } else {
                    start(context, card);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "navigation interrupted: " + exception);
            }
        }.onContinue(postcard);
    }

    /** Fills in the target of the postcard's path; false (and logged) when there is none. */
    private boolean complete(Postcard postcard) {
        RouteMeta meta = find(postcard);
        if (meta == null) {
            Log.w(TAG, "no route for path [" + postcard.getPath() + "] in group [" + postcard.getGroup() + "]");
            return false;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setPriority(meta.getPriority());
        postcard.setExtra(meta.getExtra());
        return true;
    }

    /** Looks the target up again, so an interceptor may change the path or hand on another postcard. */
    private void start(Context context, Postcard postcard) {
        if (!complete(postcard)) {
            return;
        }
        if (postcard.getType() != RouteType.ACTIVITY) {
            Log.w(TAG, "route [" + postcard.getPath() + "] is a " + postcard.getType() + ", not an Activity");
            return;
        }
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
