/*
 * Chooses server endpoints for one of four environments: release, test, internal development and
 * external development. The chosen key lives in shared preferences under
 * CommonNetConstant.SELECT_HOST. saveHost writes it, and getHost reads it again on every getter
 * call, so a switch takes effect on the next request for a URL, host or port. Each getter maps the
 * resulting HOSTS value to its own address, and the development addresses can be redirected
 * through developHost.
 */
package com.braleno.common.model.net;

import android.text.TextUtils;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.CommonUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.common.utils.LogUtils;

public class Hosts {

    //---------------------------------正式----------------------------------------------
    public static final String HOST_RELEASE = "https://taxi-gateway.example:18000";
    public static final String H5_RELEASE = "https://taxi-gateway.example/h5/#/";
    public static final String TCP_RELEASE = "taxi-gateway.example";
    public static final int TCP_PORT = 8010;
    public static final String HOST_RELEASE_KEY = "host_release";


    //---------------------------------测试----------------------------------------------
    public static final String HOST_TEST = "https://gateway-test.example/taxi-gateway/";
    public static final String H5_TEST = "https://gateway-test.example/h5/#/";
    public static final String TCP_TEST = "gateway-test.example";
    public static final String HOST_TEST_KEY = "host_test";



    //---------------------------------开发环境内网----------------------------------------------
    public static final String HOST_DEBUG_IN = "http://192.168.11.1:38000/";
    public static final String H5_DEBUG = "http://192.168.20.15:8018/h5/#/";
    public static final String TCP_DEBUG_IN = "192.168.11.1";
    public static final int TCP_PORT_DEBUG = 38010;
    public static final String HOST_DEVELOP_IN_KEY = "host_develop_in";
    /** 非空时开发环境内网指向此地址（本机测试，如 127.0.0.1，端口同上）；默认取系统属性 hosts.develop */
    public static String developHost = System.getProperty("hosts.develop");

    //---------------------------------开发环境外网----------------------------------------------
    public static final String HOST_DEBUG_OUT = "http://203.0.113.10:38000/";
    public static final String TCP_DEBUG_OUT = "192.168.11.1";
    public static final String HOST_DEVELOP_OUT_KEY = "host_develop_out";


    public static String getBaseHost() {
        switch (getHost()) {
            case HOST_TEST:
                return HOST_TEST;
            case HOST_DEVELOP_IN:
                return developHost == null ? HOST_DEBUG_IN : "http://" + developHost + ":38000/";
            case HOST_DEVELOP_OUT:
                return HOST_DEBUG_OUT;
            default:
                return HOST_RELEASE;
        }
    }

    /**
     * Both development environments share one H5 address; with developHost set it becomes that
     * host on port 38000 under /h5/#/. The default branch only sees HOSTS.NULL, which getHost
     * never returns.
     */
    public static String getH5Host() {
        switch (getHost()) {
            case HOST_TEST:
                return H5_TEST;
            case HOST_RELEASE:
                return H5_RELEASE;
            case HOST_DEVELOP_OUT:
            case HOST_DEVELOP_IN:
                return developHost == null ? H5_DEBUG : "http://" + developHost + ":38000/h5/#/";
            default:
                return getDefH5Host();
        }
    }

    /**
     * Logs and returns the inverse of the stored debug flag without consulting the selected
     * environment, so isRelease and getHost can disagree.
     */
    public static boolean isRelease() {
        boolean isRelease = !UserInfoStore.INSTANCE.getDebug();
        LogCcUtils.i("是否是正式：" + isRelease);
        return isRelease;
    }

    /**
     * Unlike getH5Host, every value other than test and release falls to the development address.
     */
    public static String getDefH5Host() {
        switch (getHost()) {
            case HOST_TEST:
                return H5_TEST;
            case HOST_RELEASE:
                return H5_RELEASE;
            default:
                return developHost == null ? H5_DEBUG : "http://" + developHost + ":38000/h5/#/";
        }
    }

    /**
     * The development cases return developHost as a bare host name with no scheme or port; the
     * port comes separately from getHostNettyPort.
     */
    public static String getTcpHost() {
        switch (getHost()) {
            case HOST_TEST:
                return TCP_TEST;
            case HOST_RELEASE:
                return TCP_RELEASE;
            case HOST_DEVELOP_IN:
            case HOST_DEVELOP_OUT:
                return developHost == null ? TCP_DEBUG_IN : developHost;
            default:
                return getDefTcpHost();
        }
    }

    /**
     * Both development environments and HOSTS.NULL use TCP_PORT_DEBUG; developHost never changes
     * the port.
     */
    public static int getHostNettyPort() {
        switch (getHost()) {
            case HOST_TEST:
                return 12017;
            case HOST_RELEASE:
                return TCP_PORT;
            default:
                return TCP_PORT_DEBUG;
        }
    }

    private static String getDefTcpHost() {
        return TCP_RELEASE;
    }

    /**
     * Only the four known keys are written; any other string is ignored and the previous selection
     * stays.
     */
    public static void saveHost(String key) {
        switch (key) {
            case HOST_RELEASE_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_RELEASE_KEY);
                break;
            case HOST_TEST_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_TEST_KEY);
                break;
            case HOST_DEVELOP_IN_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_DEVELOP_IN_KEY);
                break;
            case HOST_DEVELOP_OUT_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_DEVELOP_OUT_KEY);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the preference on every call, so callers see the latest saveHost. An empty or missing
     * value is treated as release and written back, so later reads agree.
     */
    private static Hosts.HOSTS getHost() {
        String key = DataHelper.getStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST);
        if (TextUtils.isEmpty(key)) {
            key = HOST_RELEASE_KEY;
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, key);
        }
        LogUtils.i("getHost = " + key);

        switch (key) {
            case HOST_RELEASE_KEY:
                return Hosts.HOSTS.HOST_RELEASE;
            case HOST_TEST_KEY:
                return Hosts.HOSTS.HOST_TEST;
            case HOST_DEVELOP_OUT_KEY:
                return Hosts.HOSTS.HOST_DEVELOP_OUT;
            case HOST_DEVELOP_IN_KEY:
                return Hosts.HOSTS.HOST_DEVELOP_IN;
        }

        // A stored key matching none of the four cases selects internal development, not release.
        return Hosts.HOSTS.HOST_DEVELOP_IN;
    }

    /**
     * 网络环境
     */
    public enum HOSTS {
        /**
         * getHost never returns NULL, so this value only matters in the getters' default branches.
         */
        NULL,//未知
        HOST_DEVELOP_IN,//内网
        HOST_DEVELOP_OUT,//外网
        HOST_TEST,//测试
        HOST_RELEASE//生产
    }
}
