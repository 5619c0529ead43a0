// Stand-in for XPopup (com.lxj.xpopup, not served): a popup that covers only the part of the screen
// below the Builder's atView (above it with PopupPosition.Top); its content spans that part's width
// and lies against the anchor, and the rest of the screen stays as it is.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    private boolean above() {
        return popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected FrameLayout.LayoutParams layerParams(ViewGroup host) {
        FrameLayout.LayoutParams params = super.layerParams(host);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            Rect rect = anchorRect(anchor);
            if (above()) {
                params.height = rect.top;
                params.gravity = Gravity.TOP;
            } else {
                params.topMargin = rect.bottom;
            }
        }
        return params;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = above() ? Gravity.BOTTOM : Gravity.TOP;
    }
}
