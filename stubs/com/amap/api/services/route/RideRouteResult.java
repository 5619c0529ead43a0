// Stand-in for AMap search SDK's com.amap.api.services.route.RideRouteResult. The app never asks for a
// ride route; it only receives this type in RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
