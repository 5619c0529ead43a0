/*
 * Text view setters that fill a string resource with an amount or label, log the result under the
 * "jsccc" tag, and show it parsed as HTML; setServiceAmountStr instead colours part of a fixed
 * literal with a span. setServiceText alone picks its template and argument: the type selects the
 * resource, and a poly-channel order whose service amount parses to zero or less shows the display
 * amount passed through TaxiUtil.addDeleteTheLine.
 */
package com.braleno.taxidriver.mvp.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.braleno.common.base.BaseApplication
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.utils.TaxiUtil

class DeleteLineTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : AppCompatTextView(context, attributeSet) {
    fun setServiceText(orderChannel:String?,serviceAmount:CharSequence,displayAmount:String?="1",type: Int? =0){
        val homeString =
        when(type){
            0 -> {
                R.string.instant_order_new11
            }
            else -> {
                R.string.instant_order_new_5_percent
            }
        }

        // Poly orders without a service amount show the display amount struck through
        val infoCostHtml = if (serviceAmount.toString().toDouble2() <= 0 && TaxiUtil.get().isPolyOrder(orderChannel))
            // In this branch the template is filled with displayAmount, which is "1" unless the
            // caller passes another value.
            TaxiUtil.get().addDeleteTheLine(BaseApplication.instance.getString(homeString, displayAmount))
            else BaseApplication.instance.getString(homeString, serviceAmount)
        LogCcUtils.i("jsccc", "infoCostHtml:${infoCostHtml}")
        text = Html.fromHtml(infoCostHtml)
    }
    fun setImmeDiscountText(amount:String){
        val infoCostHtml = BaseApplication.instance.getString(R.string.imme_amount_text, amount)
        LogCcUtils.i("jsccc", "infoCostHtml:${infoCostHtml}")
        text = Html.fromHtml(infoCostHtml)
    }

    fun setDiscountText(content:String="5%\uFF08最高5元\uFF09"){
        val infoCostHtml = BaseApplication.instance.getString(R.string.discount_amount_percent, content)
        LogCcUtils.i("jsccc", "infoCostHtml:${infoCostHtml}")
        text = Html.fromHtml(infoCostHtml)
    }

    fun set5PercentDiscountText(content:String){
        val infoCostHtml = BaseApplication.instance.getString(R.string.instant_order_new_5_percent, content)
        LogCcUtils.i("jsccc", "infoCostHtml:${infoCostHtml}")
        text = Html.fromHtml(infoCostHtml)
    }

    fun setServiceAmountStr(){
        val string = SpannableString("信息服务费5%(最高5元)")
        val color = ForegroundColorSpan(Color.parseColor("#FF7E33"))
        // The span runs from index 5 to the end: the literal has 13 characters, so the last 8,
        // from "5%" onward, take colour #FF7E33 while the first five keep the default colour.
        string.setSpan(color, 5,string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        text = string
    }
}
