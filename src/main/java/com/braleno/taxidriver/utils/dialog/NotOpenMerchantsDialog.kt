/*
 * Shows a centered, cancelable notice dialog on a fixed layout, with a second content line, an
 * optional description and either a confirm button in ll_button or a single confirm button. There
 * is no cancel setter here. The two-button row is shown at the start, and showSingleButton(true)
 * swaps it for tv_single_confirm; the single-confirm setters matter only in that mode.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R

class NotOpenMerchantsDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        init {
            setContentView(R.layout.layout_not_open_message)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            showSingleButton(false)
        }

        fun getContentTextView(): TextView {
            // tv_content has no setter of its own, so callers change the first text line through
            // this view.
            return findViewById(R.id.tv_content)
        }

        fun setContent2(text: CharSequence): Builder {
            // Fills tv_content02, the second text line, which is separate from the tv_content view
            // handed out above.
            return setText(R.id.tv_content02, text)
        }

        fun settheOfficialRecommendation(isShow: Boolean): Builder {
           // isShow true shows tv_desc, while false removes it from the layout with GONE; apply
           // hands back this builder so calls keep chaining.
           return this.apply {
               findViewById<TextView>(R.id.tv_desc).visibility = if (isShow) View.VISIBLE else View.GONE
           }
        }

        fun setConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_confirm, listener)
        }

        /**
         * 只有确定按钮的事件
         */
        fun setSingleConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_single_confirm, listener)
        }

        /**
         * 只有确定按钮的背景图
         */
        fun setSingleConfirmBg(drawableId : Int): Builder {
            // Sets the drawable on the same view whose text setSingleConfirmText changes.
            return setImageDrawable(R.id.tv_single_confirm , drawableId)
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
            // is visible afterwards.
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
