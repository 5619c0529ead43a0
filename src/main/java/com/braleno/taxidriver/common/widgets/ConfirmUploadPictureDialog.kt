/*
 * Centered confirmation dialog shown before a certificate photo is uploaded. Its title is the
 * given name. Its content names the driver's licence for TYPE_DRIVER_LICENSE and repeats the title
 * for any other type. Its single button reads as album or camera, depending on action. Pressing
 * the button does not dismiss the dialog: the listener receives the dialog and must close it
 * itself.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

/**
 * 上传证件照片前的确认：标题为证件名，按钮按 action 为“从相册选择”(1001)或“拍照”(1002)
 *
 * @param type 证件类型(1 驾驶证)，显示在说明中
 */
class ConfirmUploadPictureDialog {

    interface OnTakeClickLisener {
        fun onTake(dialog: BaseDialog)
    }

    class Builder(
        context: Context,
        title: String,
        type: Int = TYPE_DRIVER_LICENSE,
        action: Int = BottomChoisePictureDialog.Builder.ACTION_TAKE
    ) : BaseDialog.Builder<Builder>(context) {

        private var listener: OnTakeClickLisener? = null

        init {
            setContentView(R.layout.layout_check_idcard_dialog)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            setText(R.id.tv_check_idcard_d_title, title)
            setText(
                R.id.tv_check_idcard_d_content,
                "请上传${if (type == TYPE_DRIVER_LICENSE) "驾驶证" else title}照片，确保边框完整、字迹清晰、亮度均匀"
            )
            // Only ACTION_PICTURE shows the album text. Any other action, including unknown
            // values, shows the camera text.
            setText(
                R.id.btn_take_photo,
                if (action == BottomChoisePictureDialog.Builder.ACTION_PICTURE) "从相册选择" else "拍照"
            )
            setOnClickListener(R.id.btn_take_photo) { dialog, _ -> listener?.onTake(dialog) }
        }

        fun setOnTakeClick(listener: OnTakeClickLisener): Builder {
            this.listener = listener
            return this
        }

        fun showDialog() {
            show()
        }
    }

    companion object {
        const val TYPE_DRIVER_LICENSE = 1
    }
}
