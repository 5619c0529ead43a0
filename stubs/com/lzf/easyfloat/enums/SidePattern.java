// Stand-in for EasyFloat (com.lzf.easyfloat, not served): how a float window sits after a drag.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Dragged freely, it then moves to the nearer side of the screen. */
    RESULT_SIDE
}
