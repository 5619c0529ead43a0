/*
 * Builds a centered, cancelable authorization dialog. Its texts and protocol link come from one of
 * three beans in UserInfoStore, picked by the type code. The constructor flags decide what shows
 * at the bottom: the authority block, a lone acknowledge button, or a pair of buttons that lead to
 * the Citic card binding screen. initWidget fills every view once, during construction, and the
 * later setters only restyle or re-wire single views. The confirm listener passed in by the caller
 * runs only while the agree checkbox is ticked.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.braleno.common.base.BaseApplication
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.wallet.ui.activity.CashoutCiticAccountActivity
import com.braleno.taxidriver.mvp.web.BaseWebActivity
import com.braleno.taxidriver.utils.ToastUtils

class AggregationDialog {
    /**
     * type is read only inside initWidget, which runs from init, so assigning it after
     * construction leaves the shown texts as they were unless initWidget runs again.
     */
    class Builder(
        context: Context,
        var type: String = "51001",
        private val scanDetails: Boolean = false,//是否扫码查看授权
        private val needBindCitic: Boolean = false,//是否需要绑定中信卡
    ) : BaseDialog.Builder<Builder>(context) {

        /**
         * The layout is set first because showSingleButton and initWidget both look up views
         * inside it.
         */
        init {
            setContentView(R.layout.layout_aggregation_dialog)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            showSingleButton(false)
            initWidget()
        }

        fun initWidget() {
            // "51001" picks polyBean and "71001" picks superDiscountBean; any other value,
            // including an unknown code, falls back to immediatelyDiscountBean.
            var polyBean = when (type) {
                "51001" -> UserInfoStore.polyBean
                "71001" -> UserInfoStore.superDiscountBean
                else -> UserInfoStore.immediatelyDiscountBean
            }
            if (scanDetails) {
                findViewById<RelativeLayout>(R.id.rl_authority).visibility = View.GONE
                findViewById<TextView>(R.id.tv_know).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rl_authority).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_know).visibility = View.GONE
            }
            // This runs after the scanDetails branch, so needBindCitic wins: with both flags true,
            // the authority block and tv_know end up hidden and only the Citic buttons show.
            if (needBindCitic) {
                findViewById<RelativeLayout>(R.id.rl_authority).visibility = View.GONE
                findViewById<TextView>(R.id.tv_know).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_citic_button).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_know).setOnClickListener {
                dismiss()
            }
            // Opens the Citic account screen with isBindCard set to false, then closes this
            // dialog.
            findViewById<TextView>(R.id.tv_bind_citic).setOnClickListener {
                val intent = Intent(context, CashoutCiticAccountActivity::class.java)
                intent.putExtra("isBindCard", false)
                context.startActivity(intent)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_citic_cancel).setOnClickListener {
                dismiss()
            }
            // A guideTitle of "X" gives the title "X-授权"; the same guideTitle is also put into the
            // protocol title string below.
            findViewById<TextView>(R.id.tv_title).text = "${polyBean.guideTitle}-授权"
            findViewById<TextView>(R.id.tv_authorize).text = polyBean.authorize
            findViewById<TextView>(R.id.tv_cashNote).text = polyBean.cashNote
            findViewById<TextView>(R.id.tv_divideNote).text = polyBean.dividedNote
            findViewById<TextView>(R.id.tv_protocolTitle).let {
                it.text = BaseApplication.instance.getString(R.string.poly_guide_protocol_title, polyBean.guideTitle)
                it.setOnClickListener {
                    // The protocol link is optional; when linkUrl is null the tap does nothing.
                    val url = polyBean.linkUrl
                    if (url != null) {
                        BaseWebActivity.startActivity(it.context, url)
                    }
                }
            }
        }

        fun getContentTextView(): TextView {
            return findViewById(R.id.tv_content)
        }

        fun getCheckBoxAgree(): AppCompatCheckBox {
            return findViewById(R.id.cb_aggregation_agree)
        }

        fun setContent(text: CharSequence): Builder {
            return setText(R.id.tv_content, text)
        }

        fun setCancelClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_cancel, listener)
        }

        /**
         * Wraps the caller's listener: a tap reaches it only when cb_aggregation_agree is checked,
         * otherwise a long toast asks the user to tick the box first.
         */
        fun setConfirmClickListener(listener: BaseDialog.OnClickListener<View>): Builder {
            return setOnClickListener(R.id.tv_confirm) { dialog, view ->
                if (getCheckBoxAgree().isChecked) {
                    listener.onClick(dialog, view)
                } else {
                    ToastUtils.showLongToast("请先勾选同意")
                }
            }
        }

        fun setCancelText(text: String): Builder {
            return setText(R.id.tv_cancel, text)
        }

        /**
         * GONE rather than INVISIBLE, so the cancel button also gives up its space in the layout.
         */
        fun setCancelShow(isShow: Boolean): Builder {
            findViewById<TextView>(R.id.tv_cancel).visibility = if (isShow) View.VISIBLE else View.GONE
            return this
        }

        fun setConfirmText(text: String): Builder {
            return setText(R.id.tv_confirm, text)
        }

        fun setTitle(title: String): Builder {
            return setText(R.id.tv_title, title)
        }

        /**
         * 是否显示单个按钮
         * @param show true单个按钮 false双按钮
         */
        fun showSingleButton(show: Boolean): Builder {
            // true hides the whole ll_button row; this builder has no separate single-confirm view
            // to show in its place.
            if (show) {
                setVisibility(R.id.ll_button, View.GONE)
            } else {
                setVisibility(R.id.ll_button, View.VISIBLE)
            }
            return this
        }

        /**
         * 设置确认按钮主色调
         * @param isFusco true :设置按钮为主要颜色
         */
        fun setConfirmButtonFusco(isFusco: Boolean): Builder {
            // true gives white text on the solid red shape; false gives primary-colour text on the
            // stroked shape.
            if (isFusco) {
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.white))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_solid_radius_5)
            } else {
                setTextColor(R.id.tv_confirm, ContextCompat.getColor(context, R.color.colorPrimary))
                setBackground(R.id.tv_confirm, R.drawable.shape_red_stroke_radius_5)
            }
            return this
        }
    }
}
