/*
 * An edit text that regroups typed characters into blocks of four separated by spaces. Its nested
 * watcher strips spaces, rebuilds the grouped string and hands it to a callback that writes it
 * back and moves the cursor to the end. A flag makes the watcher ignore the change that this write
 * causes.
 */
package com.braleno.taxidriver.mvp.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText

class NumberSplitEditTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : EditText(context, attributeSet) {

    init {
        this.addTextChangedListener(TextWatcher {
            this.setText(it)
            this.setSelection(it.length)
        })
    }
    class TextWatcher (private val callBack:(String)->Unit):android.text.TextWatcher {
        /**
         * Set just before the callback; the nested onTextChanged fired by setText sees it, clears
         * it and returns without regrouping.
         */
        private var isSelfChange = false

        override fun afterTextChanged(s: Editable?) { }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val string = s?.toString()?.replace(" ", "")?:""
            val length = string.length  // 总长度
            // Skip the change caused by our own reformatting
            if (isSelfChange || string.isEmpty()|| length<=4){
                isSelfChange = false
                return
            }
            // Insert a space after every group of four digits
            val stringBuilder = StringBuilder()
            var groupStart = 0
            // Each pass closes the previous group; for "123456789" this appends "1234 ", then
            // "5678 " plus the tail "9", giving "1234 5678 9".
            for (i in 0 until length step 4) {
                if (i != 0) {
                    stringBuilder.append(string.substring(groupStart, i))
                    stringBuilder.append(" ")
                }
                if (length - i <= 4) {
                    stringBuilder.append(string.substring(i))
                }
                groupStart = i
            }
            // Must come before the callback, since setText re-enters onTextChanged synchronously
            // and would otherwise regroup and recurse without end.
            isSelfChange = true
            callBack.invoke(stringBuilder.toString())
        }

    }

}
