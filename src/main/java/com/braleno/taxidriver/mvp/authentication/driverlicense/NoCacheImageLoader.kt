/*
 * Plugs Glide into the XPopup large-image viewer with caching switched off for display and limited
 * to raw data for the file the viewer requests.
 */
package com.braleno.taxidriver.mvp.authentication.driverlicense

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 大图查看：不走缓存，同一地址的新图片（如重新识别的驾驶证）也能看到最新的。
 */
class NoCacheImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        // Skipping the memory cache and using DiskCacheStrategy.NONE makes every display fetch the
        // address again.
        Glide.with(imageView)
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? = try {
        // downloadOnly hands back a file from Glide's disk cache, so DATA keeps the raw source
        // there; failures are printed and return null.
        Glide.with(context).downloadOnly().load(uri)
            .diskCacheStrategy(DiskCacheStrategy.DATA).submit().get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
