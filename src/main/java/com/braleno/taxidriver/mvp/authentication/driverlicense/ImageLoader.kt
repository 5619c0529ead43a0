/*
 * Plugs Glide into the XPopup large-image viewer with Glide's normal caching, so a repeated
 * address can show a cached copy.
 */
package com.braleno.taxidriver.mvp.authentication.driverlicense

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 大图查看：走 Glide 缓存。
 */
class ImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? = try {
        // get() blocks until the download finishes; any exception is printed and turns into null.
        Glide.with(context).downloadOnly().load(uri).submit().get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
