// Stand-in for EasyFloat (com.lzf.easyfloat, not served): where a float window shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Only over the activity it was made for, and gone with it. */
    CURRENT_ACTIVITY,
    /** Over every screen, the app's and others' (needs the "draw over other apps" permission). */
    ALL_TIME
}
