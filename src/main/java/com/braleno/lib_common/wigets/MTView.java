/*
 * TextView preset as a single-line marquee.
 */
package com.braleno.lib_common.wigets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行，文字过长时在选中（setSelected(true)）后循环滚动。
 */
public class MTView extends AppCompatTextView {

    public MTView(Context context) {
        this(context, null);
    }

    public MTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll endlessly.
        setMarqueeRepeatLimit(-1);
        // Lets the single line run past the view width, which the marquee needs in order to move.
        setHorizontallyScrolling(true);
    }
}
