/*
 * Builds tappable option cells from the channel list and the quick-filter list in onCreate. The
 * current choice lives in channel and selectedFilters, and refreshOptions repaints every cell
 * after each change. The amount fields are plain EditTexts that are read only on confirm. Reset
 * changes local state only, and nothing reaches the listener until confirm is tapped.
 */
package com.braleno.taxidriver.mvp.order.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.order.bean.OrderFilterBean

/**
 * 历史订单筛选：订单渠道（单选）、快捷筛选（多选，值以逗号连接）、金额区间。
 * 打开时显示传入的当前筛选条件；确定后把新条件交给 OnScreenListener，重置清空所有条件。
 */
@SuppressLint("ViewConstructor")
class ScrernOrderPopupView(
    context: Context,
    private val channelList: List<OrderFilterBean.ChannelsBean>,
    private val quickList: List<OrderFilterBean.FiltersBean>,
    private var channel: Int,
    private val minAmount: String,
    private val maxAmount: String,
    filters: String,
    private val listener: OnScreenListener
) : PartShadowPopupView(context) {

    /**
     * Parses the comma-joined filters into a set. "a,,b" gives {a, b}, and an empty string gives
     * an empty set because its single blank piece is dropped.
     */
    private val selectedFilters = filters.split(",").filter { it.isNotEmpty() }.toMutableSet()
    /**
     * Filled in the same order as channelList and quickList, so refreshOptions can pair list index
     * i with view i.
     */
    private val channelViews = ArrayList<TextView>()
    private val quickViews = ArrayList<TextView>()

    override fun getImplLayoutId(): Int = R.layout.popup_screen_order

    override fun onCreate() {
        super.onCreate()
        val channelRows = findViewById<LinearLayout>(R.id.ll_screen_channels)
        channelList.forEach { bean ->
            val option = option(bean.name)
            option.setOnClickListener {
                // Single choice: a tap only replaces channel, so tapping the selected channel
                // again leaves it selected.
                channel = bean.channel
                refreshOptions()
            }
            channelViews.add(option)
        }
        addInRows(channelRows, channelViews)

        val quickRows = findViewById<LinearLayout>(R.id.ll_screen_quick)
        quickList.forEach { bean ->
            val option = option(bean.name)
            option.setOnClickListener {
                // remove returns false when the value was absent, so each tap toggles the option:
                // selected becomes unselected and unselected becomes selected.
                if (!selectedFilters.remove(bean.value)) {
                    selectedFilters.add(bean.value)
                }
                refreshOptions()
            }
            quickViews.add(option)
        }
        addInRows(quickRows, quickViews)

        val minView = findViewById<EditText>(R.id.et_screen_min_amount)
        val maxView = findViewById<EditText>(R.id.et_screen_max_amount)
        minView.setText(minAmount)
        maxView.setText(maxAmount)

        findViewById<TextView>(R.id.tv_screen_reset).setOnClickListener {
            // Reset uses 0 as the channel, so no channel cell is highlighted unless the server
            // list contains a channel numbered 0.
            channel = 0
            selectedFilters.clear()
            minView.setText("")
            maxView.setText("")
            refreshOptions()
        }
        findViewById<TextView>(R.id.tv_screen_confirm).setOnClickListener {
            // Keeps the order of the server's list, whatever order the options were tapped in.
            val quick = quickList.map { it.value }.filter { it in selectedFilters }.joinToString(",")
            // Amounts go out trimmed and otherwise as typed, so an empty field yields an empty
            // string.
            listener.onScreen(channel, minView.text.toString().trim(), maxView.text.toString().trim(), quick)
        }
        refreshOptions()
    }

    private fun refreshOptions() {
        // Relies on the view lists already being filled in onCreate; calling it earlier would
        // index into empty lists.
        channelList.forEachIndexed { i, bean -> mark(channelViews[i], bean.channel == channel) }
        quickList.forEachIndexed { i, bean -> mark(quickViews[i], bean.value in selectedFilters) }
    }

    private fun option(text: String?) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        minHeight = dp(34)
    }

    private fun mark(view: TextView, selected: Boolean) {
        view.setTextColor(Color.parseColor(if (selected) "#FFFFFF" else "#333333"))
        view.setBackgroundColor(Color.parseColor(if (selected) "#F35D5D" else "#F5F6F8"))
    }

    /** Lays the options out three to a row. */
    private fun addInRows(container: LinearLayout, options: List<TextView>) {
        // chunked splits seven options into rows of 3, 3 and 1.
        options.chunked(COLUMNS).forEach { chunk ->
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            for (i in 0 until COLUMNS) {
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                if (i > 0) params.leftMargin = dp(10)
                // A missing cell is filled with an empty TextView, so the last row keeps three
                // equal weighted slots. With seven options, the lone seventh option stays one
                // third wide instead of stretching.
                row.addView(chunk.getOrNull(i) ?: TextView(context), params)
            }
            val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            rowParams.topMargin = dp(10)
            container.addView(row, rowParams)
        }
    }

    /**
     * Converts dp to pixels and truncates: 10 dp at density 2.75 is 27.5 px, which gives 27.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * A fun interface, so callers can pass a lambda. str_quick is the comma-joined selection in
     * server order, and it is empty when nothing is picked.
     */
    fun interface OnScreenListener {
        fun onScreen(channel: Int, min_amount: String, max_amount: String, str_quick: String)
    }

    private companion object {
        const val COLUMNS = 3
    }
}
