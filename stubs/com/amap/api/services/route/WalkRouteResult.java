// Stand-in for AMap search SDK's com.amap.api.services.route.WalkRouteResult. The app never asks for a
// walk route; it only receives this type in RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
}
