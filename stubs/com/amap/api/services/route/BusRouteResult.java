// Stand-in for AMap search SDK's com.amap.api.services.route.BusRouteResult. The app never asks for a
// bus route; it only receives this type in RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
}
