/*
 * Registers seven activity destinations of the "app" group into a map the caller supplies. Each
 * entry is keyed by a mixed-case path and holds the activity class, a lower-cased copy of that
 * path and the group name "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braleno.taxidriver.mvp.emptycar.EmptyCarNewActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.RightsCenterActivity;
import com.braleno.taxidriver.mvp.service.activity.CouncilRecordListActivity;
import com.braleno.taxidriver.mvp.service.activity.OperatingRecordsActivity;
import com.braleno.taxidriver.mvp.service.activity.ReviewOperationActivity;
import com.braleno.taxidriver.mvp.thermal.AnyDateThermalMapActivity;
import com.braleno.taxidriver.mvp.thermal.ThermalMapNewActivity;

import java.util.Map;

/**
 * Holds no state of its own; its only work is writing entries into the map passed to loadInto.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so a repeated path would keep only the
    // last activity. The seven keys here are all distinct.
    atlas.put("/app/AnyDriverThermalDiagram", RouteMeta.build(RouteType.ACTIVITY, AnyDateThermalMapActivity.class, "/app/anydriverthermaldiagram", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DriverActivityCenter", RouteMeta.build(RouteType.ACTIVITY, RightsCenterActivity.class, "/app/driveractivitycenter", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DriverEmptyCarDistribution", RouteMeta.build(RouteType.ACTIVITY, EmptyCarNewActivity.class, "/app/driveremptycardistribution", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DriverOperationRecord", RouteMeta.build(RouteType.ACTIVITY, OperatingRecordsActivity.class, "/app/driveroperationrecord", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DriverOperationReviewRecord", RouteMeta.build(RouteType.ACTIVITY, ReviewOperationActivity.class, "/app/driveroperationreviewrecord", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DriverReviewRecord", RouteMeta.build(RouteType.ACTIVITY, CouncilRecordListActivity.class, "/app/driverreviewrecord", "app", null, -1, Integer.MIN_VALUE));
    // For example, the key "/app/DriverThermalDiagram" leads to ThermalMapNewActivity, with the
    // stored path "/app/driverthermaldiagram".
    atlas.put("/app/DriverThermalDiagram", RouteMeta.build(RouteType.ACTIVITY, ThermalMapNewActivity.class, "/app/driverthermaldiagram", "app", null, -1, Integer.MIN_VALUE));
  }
}
