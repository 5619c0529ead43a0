// Stand-in for XPopup (com.lxj.xpopup, not served): the options a XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public boolean enableShowWhenAppBackground;
    public boolean isClickThrough;
}
