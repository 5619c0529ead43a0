package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical layout manager that never lets the RecyclerView scroll on its own.
 */
internal class NonScrollingLinearLayoutManager(context: Context?) :
    LinearLayoutManager(context, VERTICAL, false) {

    /**
     * False here means the RecyclerView never handles vertical drags or flings itself.
     */
    override fun canScrollVertically(): Boolean = false

}
