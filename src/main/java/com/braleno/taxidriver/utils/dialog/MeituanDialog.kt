/*
 * Shows a centered, cancelable message dialog with two buttons on a fixed layout. Its setters fill
 * the title, content and button texts and pass clicks on cancel and confirm to the caller's
 * listeners. Every setter returns the same builder, so calls can be chained before the dialog is
 * shown.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

class MeituanDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        init {
            setContentView(R.layout.layout_meituan_dialog)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            // Makes the ll_button row visible at the start, so both buttons show unless
            // showSingleButton(true) is called later.
            showSingleButton(false)
        }

        /**
         * Hands out the content view itself, for changes that setContent does not cover.
         */
        fun getContentTextView(): TextView {
            return findViewById(R.id.tv_content)
        }

        fun setContent(text: CharSequence): Builder {
            return setText(R.id.tv_content, text)
        }

        fun setCancelClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_cancel, listener)
        }

        fun setConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_confirm, listener)
        }

        fun setCancelText(text: String): Builder {
            return setText(R.id.tv_cancel, text)
        }

        fun setCancelShow(isShow: Boolean): Builder {
            // GONE removes the cancel button from the layout entirely, not just from sight.
            findViewById<TextView>(R.id.tv_cancel).visibility = if (isShow) View.VISIBLE else View.GONE
            return this
        }

        fun setConfirmText(text: String): Builder {
            return setText(R.id.tv_confirm, text)
        }

        fun setTitle(title: String):Builder{
            return setText(R.id.tv_title, title)
        }

        /**
         * 是否显示单个按钮
         * @param show true单个按钮 false双按钮
         */
        fun showSingleButton(show:Boolean):Builder {
            // true hides the whole ll_button row; no separate single-confirm view is swapped in
            // here.
            if (show) {
                setVisibility(R.id.ll_button, View.GONE)
            } else {
                setVisibility(R.id.ll_button, View.VISIBLE)
            }
            return this@Builder
        }

        /**
         * 设置确认按钮主色调
         * @param isFusco true :设置按钮为主要颜色
         */
        fun setConfirmButtonFusco(isFusco: Boolean): Builder {
            // true gives white text on the solid red shape; false gives primary-colour text on the
            // stroked shape.
            if (isFusco){
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.white))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_solid_radius_5)
            }else{
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.colorPrimary))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_stroke_radius_5)
            }
            return this
        }

    }

}
