/*
 * Checks that checkGaodeMap and checkBaiduMap start a market intent, with a toast, while the map
 * app's package is absent. Once that package is registered with Robolectric's package manager,
 * they instead start the app's own URI carrying the destination's coordinates and name.
 */
package com.braleno.taxidriver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Navigation is handed to an installed map app, or the market page of the missing one. */
@RunWith(RobolectricTestRunner.class)
public class TaxiUtilTest {

    /**
     * A PackageInfo with only a package name is enough for the shadow package manager to report
     * the app as installed to TaxiUtil.
     */
    private static void install(Activity a, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    @Test
    public void mapAppsOrTheirMarketPage() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TaxiUtil.get().checkGaodeMap(a, 30.5, 114.4, "光谷广场");
        // getNextStartedActivity takes the intent off the started queue, so each later read sees
        // only the next check's intent.
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        TaxiUtil.get().checkBaiduMap(a, 30.5, 114.4, "光谷广场");
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(a).getNextStartedActivity().getDataString());

        install(a, "com.autonavi.minimap");
        TaxiUtil.get().checkGaodeMap(a, 30.5, 114.4, "光谷广场");
        Intent amap = shadowOf(a).getNextStartedActivity();
        assertEquals("amapuri", amap.getData().getScheme());
        // The doubles appear in the query as their decimal text, 30.5 and 114.4.
        assertEquals("30.5", amap.getData().getQueryParameter("dlat"));
        assertEquals("114.4", amap.getData().getQueryParameter("dlon"));
        assertEquals("光谷广场", amap.getData().getQueryParameter("dname"));

        install(a, "com.baidu.BaiduMap");
        TaxiUtil.get().checkBaiduMap(a, 30.5, 114.4, "光谷广场");
        Intent baidu = shadowOf(a).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertEquals("bdapp", baidu.getScheme());
        // Passing the data string as the message shows the whole URI if the substring is missing.
        assertTrue(baidu.getDataString(), baidu.getDataString().contains("destination=latlng:30.5,114.4|name:光谷广场"));
    }
}
