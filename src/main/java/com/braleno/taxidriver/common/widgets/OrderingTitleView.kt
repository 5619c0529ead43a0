/*
 * Title bar for the ordering screen, built on BaseLayout from view_ordering_title and reading no
 * custom attributes. initData wires the toolbar's back icon to close NavigationActivity through
 * ActivityHelper.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView

import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.widgets.BaseLayout
import com.braleno.common.common.widgets.CustomToolBar
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.navigation.NavigationActivity

class OrderingTitleView(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs) {

    override fun initData(typedArray: TypedArray?) {
        initWidgets()
    }

    private fun initWidgets() {
        //标题返回
        findViewById<CustomToolBar>(R.id.toolBaseViewOrderingTitle).setLeftIconClickListener {
            // Back passes NavigationActivity's class to ActivityHelper.finish instead of finishing
            // the hosting activity by reference.
            ActivityHelper.finish(NavigationActivity::class.java)
        }
        //更改目的地
        findViewById<TextView>(R.id.tvChangeEndPoint).setOnClickListener {
        }
    }

    override fun layoutId(): Int = R.layout.view_ordering_title

    /**
     * No styleable attributes, so the typedArray given to initData goes unread.
     */
    override fun attrId(): IntArray? {
        return null
    }

}
