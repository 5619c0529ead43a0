/*
 * Single callback fired when a slide gesture counts as confirmed, as MyTouchListener does.
 */
package com.braleno.lib_common.wigets.slideview;

/**
 * 滑动确认完成的回调。
 */
public interface MySlideLisener {
    void slideCallback();
}
