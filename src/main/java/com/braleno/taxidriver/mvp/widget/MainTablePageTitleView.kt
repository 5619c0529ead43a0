/*
 * Builds a title bar by inflating base_table_title_main into this frame layout, then invokes
 * hasShowSmartCode(false).
 */
package com.braleno.taxidriver.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.braleno.taxidriver.R

class MainTablePageTitleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private var lastSmartCodeIsShow = false
    init {
        // With this as the parent, the layout's views become direct children here.
        LayoutInflater.from(context).inflate(R.layout.base_table_title_main, this)
        hasShowSmartCode(false)
    }
    fun hasShowSmartCode(show: Boolean) {
    }
}
