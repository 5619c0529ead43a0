/*
 * Shows a map and centres it on the driver's position. Lifecycle calls are forwarded to the map
 * view mv_empty, and initView builds the AMap before moving the camera. With location permission
 * granted, the camera goes to the map's own last location at zoom 19. If that is unusable, it goes
 * to a fresh LocationHelper fix, or to a fixed coordinate on error. Without permission, it only
 * requests it.
 */
package com.braleno.taxidriver.mvp.emptycar

import android.Manifest
import android.location.Location
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.braleno.common.base.BaseViewModel
import com.braleno.common.base.BaseVmActivity
import com.braleno.lib_map.AmapManager
import com.braleno.lib_map.interfaces.CustomLoacionListener
import com.braleno.lib_map.model.CustomLocation
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.lib_permission.PermissionManager
import com.braleno.taxidriver.R
import kotlinx.android.synthetic.main.activity_empty_car.*

class EmptyCarActivity : BaseVmActivity<BaseViewModel>() {
    // Set in initMapView; goMoveCamera dereferences it with !!, so initMapView must run first.
    private var aMap: AMap? = null

    private val LOCATION_CODE = 110  //定位请求码
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs each lifecycle call forwarded, starting with onCreate and the saved
        // state before it is used.
        mv_empty.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        mv_empty.onResume()
    }

    override fun onPause() {
        super.onPause()
        mv_empty.onPause()
    }

    override fun onDestroy() {
        // The map view is released before the base class tears down the activity.
        mv_empty.onDestroy()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        //初始化地图
        initMapView()
        //移动地图到当前定位位置
        goMoveCamera()
    }

    private fun initMapView() {
        aMap = AmapManager.getInstance().initAmap(mv_empty)
    }


    private fun goMoveCamera() {

        //权限校验
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (!PermissionManager.hasPermissions(this, *perms)) {
            // The camera is not moved in this branch; only the permission request is sent.
            PermissionManager.requestPermissions(this, LOCATION_CODE, *perms)
        } else {
            val myLocation: Location? = aMap!!.myLocation
            // A null location, or a latitude or longitude of zero or below, counts as unusable;
            // for example (0, 0) falls through to getCurrentLocation.
            if (myLocation != null && myLocation.latitude > 0 && myLocation.longitude > 0) {
                val mLatLng = LatLng(myLocation.latitude, myLocation.longitude)
                aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 19f))
            } else {
                getCurrentLocation()
            }

        }
    }


    private fun getCurrentLocation() {
        LocationHelper(object : CustomLoacionListener {
            override fun handleLocation(lbsLocation: CustomLocation) {
                val placeLatlang = LatLng(lbsLocation.latitude, lbsLocation.longitude)
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLatlang, 19f))

            }

            override fun handleErr(msg: String) {
                // On a location error the camera falls back to this fixed coordinate at the same
                // zoom 19.
                val placeLatlang = LatLng(30.592935, 114.305215)
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLatlang, 19f))

            }
        }).doLocation()
    }


    override fun saveData(savedInstanceState: Bundle?) {

    }

    override fun layoutRes(): Int = R.layout.activity_empty_car

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
