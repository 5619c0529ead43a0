/*
 * Launches web screens. readyGo packs the URL and the title options into the extras that
 * BaseWebActivity reads. The two agreement helpers open fixed URLs through BaseAgentWebActivity
 * instead.
 */
package com.braleno.taxidriver.mvp.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 功能描述 ：H5跳转帮助类
 */
public class H5JumpHelper {

    /**
     * H5与本身的统一跳转
     *
     * @param context      上下文
     * @param loadurl      跳转的URL的地址（需要自己拼接）
     * @param isShowTitle  是否显示标题，等同于原生的标题栏显示隐藏
     * @param showTitle    如果显示标题,传入一个标题的字符串，显示在导航栏上
     */
    public static void readyGo(Context context, String loadurl, boolean isShowTitle, String showTitle) {
        // The keys "loadurl", "isShowTitle" and "showTitle" must match the names
        // BaseWebActivity.initData reads, or the defaults apply there.
        Bundle bundle = new Bundle();
        // 加载url
        bundle.putString("loadurl", loadurl);
        // 是否显示标题
        bundle.putBoolean("isShowTitle", isShowTitle);
        // 标题名称
        bundle.putString("showTitle", showTitle);

        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开用户协议
     *
     * @param context      上下文
     */
    public static void goUserAgreement(Context context) {
        String RemoteWebUrl = "https://h5.example/manage-web/index.html#/article?id=51";
        // Starts the screen through the companion object without using the context parameter, and
        // passes true as the flag.
        BaseAgentWebActivity.Companion.startActivity(RemoteWebUrl, true);
    }

    /**
     * 打开隐私协议
     *
     * @param context      上下文
     */
    public static void goPrivacyAgreement(Context context) {
        String RemoteWebUrl = "https://h5.example/manage-web/index.html#/article?id=52";
        // Same path as the user agreement, but with the privacy agreement's fixed URL.
        BaseAgentWebActivity.Companion.startActivity(RemoteWebUrl, true);
    }
}
