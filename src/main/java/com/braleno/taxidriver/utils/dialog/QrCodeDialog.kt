/*
 * Shows a centered, cancelable dialog holding a QR code and a close button. The code is generated
 * once, during construction, from the current UserInfoStore.showCarNo. setMerchants then toggles
 * the cl_not_merchants block, using the inverse of isOpen.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.model.store.UserInfoStore
import com.braleno.lib_common.app.utils.QrCodeGenerator
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show

class QrCodeDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        init {
            setContentView(R.layout.layout_dialog_qr_cdoe)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            initWidget()
        }

        /**
         * 是否开通认证状态
         */
        fun setMerchants(isOpen : Boolean): Builder {
            return this@Builder.apply {
                // Passes !isOpen to show, so a true isOpen hides the not-merchants block.
                findViewById<View>(R.id.cl_not_merchants).show(!isOpen)
            }
        }

        fun initWidget() {
            // The code text includes showCarNo as read now, at 600 by 600 with home_qr_icon passed
            // in, so a later change to the car number needs a new dialog.
            val view = findViewById<ImageView>(R.id.iv_qr_content)
            findViewById<TextView>(R.id.tv_close).setOnClickListener {
                dismiss()
            }
            //生成二维码图片
            val bitmap: Bitmap = QrCodeGenerator.generateBitmap(
                "https://h5.example/dist/#/auth?carNo=${UserInfoStore.showCarNo}",
                600,
                600,
                true,
                BitmapFactory.decodeResource(resources, R.drawable.home_qr_icon)
            )
            view.setImageBitmap(bitmap)
        }
    }

}
