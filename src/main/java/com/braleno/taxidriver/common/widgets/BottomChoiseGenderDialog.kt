/*
 * Bottom-sheet dialog with two gender options and a cancel row. Both options go through choise,
 * which dismisses the dialog and then passes the tapped TextView's own text to the listener. The
 * value delivered is therefore whatever text the layout shows, not a code. Cancel dismisses
 * without a callback.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

/**
 * 底部选择性别：男 / 女
 */
class BottomChoiseGenderDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        interface OnGenderClick {
            fun onChoiseGender(gender: String)
        }

        private var listener: OnGenderClick? = null

        init {
            setContentView(R.layout.common_dialog_choise_gender)
            setGravity(Gravity.BOTTOM)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setCancelable(true)
            // The cast assumes both option ids are TextViews in the layout. Any other view type
            // throws ClassCastException on click.
            setOnClickListener(R.id.tv_gender_male) { dialog, view -> choise(dialog, view as TextView) }
            setOnClickListener(R.id.tv_gender_female) { dialog, view -> choise(dialog, view as TextView) }
            setOnClickListener(R.id.tv_gender_cancel) { dialog, _ -> dialog.dismiss() }
        }

        private fun choise(dialog: BaseDialog, view: TextView) {
            dialog.dismiss()
            // If no listener has been set, the choice is dropped after the dialog closes.
            listener?.onChoiseGender(view.text.toString())
        }

        fun setOnGenderChoisedLisenter(listener: OnGenderClick): Builder {
            this.listener = listener
            return this
        }

        fun showDialog() {
            show()
        }
    }
}
