package com.braleno.common.common.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * Same helper as com.braleno.taxidriver.mvp.develop.BaseLayout: inflates layoutId() into itself
 * and hands the view's attributes (attrId()) to initData.
 */
abstract class BaseLayout(context: Context, attrs: AttributeSet?) :
    com.braleno.taxidriver.mvp.develop.BaseLayout(context, attrs)
