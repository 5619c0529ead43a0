/*
 * Runs continuous AMap positioning in a started Service and only writes the results to the log.
 * onCreate builds the client, a repeating option and the listener. Each onStartCommand applies the
 * option and starts locating. onDestroy stops and releases the client. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.braleno.taxidriver.mvp.upgps

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.braleno.lib_common.app.utils.LogUtils

/**
 * 定位服务，这里只是单方面的定位，只输出定位日志
 */
class LocationService : Service() {
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    companion object {
        const val TAG = "LocationService"
    }


    override fun onCreate() {
        super.onCreate()

        //创建定位客户端和mLocationOption对象
        mLocationClient = AMapLocationClient(this.applicationContext)
        mLocationOption = AMapLocationClientOption()
        // Non-once mode with a 10000 ms interval asks for a fix about every ten seconds, or
        // roughly six per minute.
        mLocationOption!!.apply {
            //持续定位,定位间隔单位毫秒
            setOnceLocation(false)
            setInterval(10000L)
        }
        //设置定位监听
        mLocationClient!!.setLocationListener(LocationChanged())
    }

    /**
     * A nested, not inner, class, so it cannot reach the service's fields and logs through the
     * companion TAG. A null location or a nonzero errorCode is logged and dropped before any
     * coordinates are read.
     */
    class LocationChanged : AMapLocationListener {
        override fun onLocationChanged(amapLocation: AMapLocation?) {
            if (amapLocation == null) {
                LogUtils.i(TAG, "amapLocation is null!")
                return
            }
            //errCode等于0代表定位成功，其他的为定位失败
            if (amapLocation.errorCode != 0) {
                LogUtils.i(
                    TAG, "amapLocation has exception"
                            + " errorCode:" + amapLocation.errorCode
                )
                return
            }

            //可在其中解析amapLocation获取相应内容。
            val longitude = amapLocation.longitude
            LogUtils.i2("longitude = " + longitude)

            val latitude = amapLocation.latitude
            LogUtils.i2("latitude = " + latitude)

            val address = amapLocation.address
            LogUtils.i2("address = " + address)

        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        // Nulling the reference after onDestroy makes any later ?. call on the client a no-op
        // instead of touching a released client.
        mLocationClient = null
        super.onDestroy()
    }

    /**
     * Every start command, including repeated startService calls, reapplies the option and calls
     * startLocation again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getPosition()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The !! operators depend on onCreate having built both objects, and the system always calls
     * onCreate before onStartCommand.
     */
    private fun getPosition() {
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.startLocation()
    }
}
