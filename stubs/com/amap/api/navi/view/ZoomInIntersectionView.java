// Stand-in for AMap navi SDK's com.amap.api.navi.view.ZoomInIntersectionView (enlarged junction picture):
// shows the cross's bitmap.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends ImageView {
    private AMapNaviCross cross;

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntersectionBitMap(AMapNaviCross cross) {
        this.cross = cross;
        setImageBitmap(cross == null ? null : cross.getBitmap());
    }

    public AMapNaviCross getCross() {
        return cross;
    }
}
