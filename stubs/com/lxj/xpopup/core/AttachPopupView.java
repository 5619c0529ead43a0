// Stand-in for XPopup (com.lxj.xpopup, not served): a popup whose content is placed against the
// Builder's atView, below it or, with PopupPosition.Top, above it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeContent(params);
            return;
        }
        Rect rect = anchorRect(anchor);
        params.leftMargin = rect.left;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = anchor.getRootView().getHeight() - rect.top;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.topMargin = rect.bottom;
        }
    }
}
