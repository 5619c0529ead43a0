/*
 * Builds the load-more footer for the library's BaseLoadMoreView in code rather than from a
 * layout. It is a 48 dp FrameLayout with four full-size children stacked on each other, one per
 * state. The library base class picks the visible child through the four getters, which find each
 * child by an id generated in the companion.
 */
package com.braleno.common.common.loadmore

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表底部的加载更多视图：加载中 / 加载完成 / 没有更多 / 加载失败（点击重试）。
 */
class CommonLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 48))

        val loading = LinearLayout(context).apply {
            id = LOADING_ID
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // A 20 dp spinner sits beside a label padded 8 dp on its left.
            addView(ProgressBar(context), LinearLayout.LayoutParams(dp(parent, 20), dp(parent, 20)))
            addView(label(parent, "正在加载...").apply { setPadding(dp(parent, 8), 0, 0, 0) })
        }
        root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The complete state uses an empty View, so nothing is visible in that state.
        root.addView(View(context).apply { id = COMPLETE_ID },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(label(parent, "没有更多了").apply { id = END_ID },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(label(parent, "加载失败，点击重试").apply { id = FAIL_ID },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(LOADING_ID)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(COMPLETE_ID)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(END_ID)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(FAIL_ID)

    private fun label(parent: ViewGroup, text: String) = TextView(parent.context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#9BA4B4"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    /**
     * Converts dp to pixels and truncates; 20 dp at density 1.33125 is 26.625 px, stored as 26.
     */
    private fun dp(parent: ViewGroup, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), parent.resources.displayMetrics).toInt()

    /**
     * The ids are generated once when the class is first used and are shared by every instance.
     * They are unique among ids from generateViewId, so they don't collide with other generated
     * ids.
     */
    private companion object {
        val LOADING_ID = View.generateViewId()
        val COMPLETE_ID = View.generateViewId()
        val END_ID = View.generateViewId()
        val FAIL_ID = View.generateViewId()
    }
}
