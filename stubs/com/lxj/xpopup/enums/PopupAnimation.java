// Stand-in for XPopup (com.lxj.xpopup, not served): the popup animations the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** The content slides down from above its place. */
    TranslateFromTop,
    /** The content appears and disappears at once. */
    NoAnimation
}
