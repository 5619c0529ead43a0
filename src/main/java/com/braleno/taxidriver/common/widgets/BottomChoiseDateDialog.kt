/*
 * Bottom-sheet dialog with a DatePicker that reports the chosen date as an eight-character
 * yyyyMMdd string. The init block builds the whole dialog from the layout. The listener can be set
 * later, because the confirm click reads it only when the button is pressed. Cancel only dismisses
 * and never calls the listener.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.DatePicker
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R
import java.util.Locale

/**
 * 底部选择日期，结果为 yyyyMMdd
 */
class BottomChoiseDateDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        interface OnChoiseDateLisenter {
            /** @param data yyyyMMdd */
            fun onChoiseData(data: String)
        }

        private var listener: OnChoiseDateLisenter? = null

        init {
            setContentView(R.layout.common_dialog_choise_date)
            setGravity(Gravity.BOTTOM)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setCancelable(true)
            setOnClickListener(R.id.tv_date_cancel) { dialog, _ -> dialog.dismiss() }
            setOnClickListener(R.id.tv_date_confirm) { dialog, _ ->
                val picker = findViewById<DatePicker>(R.id.dp_choise_date)
                dialog.dismiss()
                // DatePicker months start at zero, hence the +1. The fixed locale gives ASCII
                // digits whatever the device locale is. The zero padding turns month index 0 with
                // day 5 into the tail "0105".
                listener?.onChoiseData(
                    String.format(Locale.CHINA, "%04d%02d%02d", picker.year, picker.month + 1, picker.dayOfMonth)
                )
            }
        }

        fun setOnDateChoiseLisenter(listener: OnChoiseDateLisenter): Builder {
            this.listener = listener
            return this
        }

        fun showDialog() {
            show()
        }
    }
}
