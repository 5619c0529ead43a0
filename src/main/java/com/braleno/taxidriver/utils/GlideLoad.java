/*
 * Loads images into views through Glide. Glide.with(imageView) ties each request to the view's
 * host lifecycle.
 */
package com.braleno.taxidriver.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 加载图片。
 */
public class GlideLoad {

    /** 头像：居中裁剪，不做淡入 */
    public static void loadHeadImage(ImageView imageView, String url) {
        // centerCrop fills the view and crops whatever overflows.
        Glide.with(imageView)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /** 普通图片；换了新地址的头像要马上看到，所以不用磁盘缓存 */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
