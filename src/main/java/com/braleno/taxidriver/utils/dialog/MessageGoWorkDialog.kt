/*
 * Shows a centered, cancelable message dialog with an animated GIF header, and offers either a
 * two-button row or a single confirm button. showSingleButton switches between the two modes. Each
 * group of setters (text, listener, background) targets only one mode, so a caller sets the ones
 * for the mode it shows. The dialog starts in two-button mode, set during construction.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

class MessageGoWorkDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        init {
            setContentView(R.layout.layout_dialog_go_work_message)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            showSingleButton(false)
            // Glide loads go_work_head as a GIF into imageView; this runs after setContentView so
            // that the ImageView exists.
            Glide.with(context).asGif().load(R.drawable.go_work_head).into(findViewById<ImageView>(R.id.imageView))
        }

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

        /**
         * 只有确定按钮的事件
         */
        fun setSingleConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            // Takes effect only after showSingleButton(true) has made tv_single_confirm visible;
            // in two-button mode that view is GONE.
            return setOnClickListener(R.id.tv_single_confirm, listener)
        }

        /**
         * 只有确定按钮的背景图
         */
        fun setSingleConfirmBg(drawableId : Int): Builder {
            // Sets the drawable on the same view whose text setSingleConfirmText changes.
            return setImageDrawable(R.id.tv_single_confirm , drawableId)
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

        /**
         * 只有确定按钮的文案
         */
        fun setSingleConfirmText(text: String): Builder {
            return setText(R.id.tv_single_confirm, text)
        }

        fun setTitle(title: String):Builder{
            return setText(R.id.tv_title, title)
        }

        /**
         * 是否显示单个按钮
         * @param show true单个按钮 false双按钮
         */
        fun showSingleButton(show:Boolean):Builder {
            // Both views are set on each call, so exactly one of tv_single_confirm and ll_button
            // is visible afterwards, whatever state came before.
            if (show) {
                setVisibility(R.id.tv_single_confirm, View.VISIBLE)
                setVisibility(R.id.ll_button, View.GONE)
            } else {
                setVisibility(R.id.ll_button, View.VISIBLE)
                setVisibility(R.id.tv_single_confirm, View.GONE)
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
