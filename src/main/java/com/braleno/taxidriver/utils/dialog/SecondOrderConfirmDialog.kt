/*
 * Builds a centred confirmation dialog that closes itself after a countdown. The init block
 * inflates the layout, shows the single-button mode and starts the timer, so every view lookup
 * below works as soon as the Builder exists. The fluent setters change texts, listeners,
 * visibility and colours on that layout and return the Builder for chaining. The countdown takes
 * its length in seconds from UserInfoStore, shows the whole seconds left in tv_countdown and
 * dismisses the dialog when it runs out. dismiss(isAuto) stops the timer first and records how the
 * dialog was closed.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.R

import com.braleno.common.utils.LogCcUtils

class SecondOrderConfirmDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * Stays true unless dismiss(isAuto) is called with false; the dismissal made by the timer
         * itself leaves it unchanged.
         */
        var mIsAuto = true
        private var mTimer: CountDownTimer? = null
        fun startcountDown() {
            var tvCountDown = findViewById<TextView>(R.id.tv_countdown)
            // Cancels any running timer first, so a second call restarts the count instead of
            // leaving two timers that both dismiss.
            mTimer?.cancel()
            mTimer = object : CountDownTimer((UserInfoStore.getSecondOrderTime() * 1000).toLong(), 1000) {
                //第一个参数是总时长，第二个参数是间隔时长
                override fun onTick(millisUntilFinished: Long) {
                    LogCcUtils.i("jsc_0602", "HartBackBean：$millisUntilFinished")
                    // Rounds up to whole seconds: with 10 s configured, the first tick at about
                    // 9999 ms shows 10s, and a tick at 1500 ms shows 2s.
                    tvCountDown.text = (millisUntilFinished / 1000 + 1).toString() + "s"
                }

                override fun onFinish() {
                    LogCcUtils.i("jsc_0602", "HartBackBean：onFinish()")
                    // Calls the inherited no-argument dismiss, so mIsAuto keeps whatever value it
                    // already had.
                    dismiss()
                }
            }.start()
        }

        fun dismiss(isAuto: Boolean) {
            mIsAuto = isAuto
            // Stopping the timer here keeps onFinish from dismissing the dialog again later.
            mTimer?.cancel()
            mTimer = null
            super.dismiss()
        }

        val contentTextView: TextView
            get() = findViewById(R.id.tv_content)

        fun setContent(text: CharSequence?): Builder {
            setText(R.id.tv_content, text)
            return this
        }

        fun setCancelClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            setOnClickListener(R.id.tv_cancel, listener)
            return this
        }

        fun setConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            setOnClickListener(R.id.tv_confirm, listener)
            return this
        }

        fun setSingleConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            setOnClickListener(R.id.tv_single_confirm, listener)
            return this
        }

        fun setSingleConfirmBg(drawableId: Int): Builder {
            setImageDrawable(R.id.tv_single_confirm, drawableId)
            return this
        }

        fun setCancelText(text: String): Builder {
            setText(R.id.tv_cancel, text)
            return this
        }

        fun setCancelShow(isShow: Boolean): Builder {
            val textView: TextView = findViewById(R.id.tv_cancel)
            textView.visibility = if (isShow) View.VISIBLE else View.GONE
            return this
        }

        fun setConfirmText(text: String): Builder {
            setText(R.id.tv_confirm, text)
            return this
        }

        fun setSingleConfirmText(text: String): Builder {
            setText(R.id.tv_single_confirm, text)
            return this
        }

        fun setTitle(title: String): Builder {
            setText(R.id.tv_title, title)
            return this
        }

        /**
         * After each call exactly one of the single button and the ll_button pair is visible.
         */
        fun showSingleButton(show: Boolean): Builder {
            if (show) {
                setVisibility(R.id.tv_single_confirm, View.VISIBLE)
                setVisibility(R.id.ll_button, View.GONE)
            } else {
                setVisibility(R.id.ll_button, View.VISIBLE)
                setVisibility(R.id.tv_single_confirm, View.GONE)
            }
            return this
        }

        /**
         * true gives white text on a solid red shape; false gives primary-colour text on a red
         * outline.
         */
        fun setConfirmButtonFusco(isFusco: Boolean): Builder {
            if (isFusco) {
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.white))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_solid_radius_5)
            } else {
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.colorPrimary))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_stroke_radius_5)
            }
            return this
        }

        init {
            // The layout must be set before startcountDown runs, because that method looks up
            // tv_countdown.
            setContentView(R.layout.layout_dialog_second_message)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            showSingleButton(true)
            startcountDown()
        }
    }
}
