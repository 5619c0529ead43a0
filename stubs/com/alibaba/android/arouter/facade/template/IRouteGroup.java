/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.template.IRouteGroup (arouter-api):
 * a group table, putting each route path of the group with its RouteMeta.
 */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
