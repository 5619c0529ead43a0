/*
 * Bottom-sheet dialog for choosing a picture source. Each option goes through choise, which
 * dismisses the sheet and then passes ACTION_PICTURE (1001) or ACTION_TAKE (1002) to the listener.
 * The quit row only dismisses. The constants are public so callers can branch on the same values,
 * and ConfirmUploadPictureDialog uses them as its action values.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

/**
 * 底部选择图片来源：相册(1001)或拍照(1002)
 */
class BottomChoisePictureDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        interface OnTakeClick {
            /** @param action 1001 相册，1002 拍照 */
            fun onChoise(action: Int)
        }

        private var listener: OnTakeClick? = null

        init {
            setContentView(R.layout.layout_choise_take_picture)
            setGravity(Gravity.BOTTOM)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setCancelable(true)
            setOnClickListener(R.id.tv_choise) { dialog, _ -> choise(dialog, ACTION_PICTURE) }
            setOnClickListener(R.id.tv_take_picture) { dialog, _ -> choise(dialog, ACTION_TAKE) }
            setOnClickListener(R.id.tv_quite) { dialog, _ -> dialog.dismiss() }
        }

        private fun choise(dialog: BaseDialog, action: Int) {
            // The sheet is already closed when the listener runs, whatever screen the listener
            // opens next.
            dialog.dismiss()
            listener?.onChoise(action)
        }

        fun setOnTakeChoisedLisenter(listener: OnTakeClick): Builder {
            this.listener = listener
            return this
        }

        fun showDialog() {
            show()
        }

        companion object {
            const val ACTION_PICTURE = 1001
            const val ACTION_TAKE = 1002
        }
    }
}
