// Stand-in for XPopup (com.lxj.xpopup, not served): how the image viewer gets its picture.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    /** Loads the image at uri (a url, file or resource the caller passed) into imageView. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** The image at uri as a local file (the library saves the viewed picture from it). */
    File getImageFile(Context context, Object uri);
}
