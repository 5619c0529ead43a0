/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.template.IRouteRoot (arouter-api):
 * a module's root table, mapping each route group to the class of its group table.
 */
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
