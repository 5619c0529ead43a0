// Stand-in for AMap navi SDK's com.amap.api.navi.model.AimLessModeCongestionInfo. The stand-in engine never reports this
// (no cameras, facilities, service areas, 3D junctions or cruise mode here); the app only receives it in
// AMapNaviListener callbacks.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
