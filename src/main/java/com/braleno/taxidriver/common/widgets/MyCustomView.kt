/*
 * Frame layout that inflates float_activity_view into itself on creation, with JvmOverloads
 * constructors for both code and XML use.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.braleno.taxidriver.R

class MyCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.float_activity_view, this)
    }
}
