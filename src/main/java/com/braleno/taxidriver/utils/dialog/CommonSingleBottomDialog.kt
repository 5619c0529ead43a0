/*
 * Puts any layout the caller passes in into a centered, cancelable dialog with no views or
 * listeners of its own; callers wire everything through the base builder.
 */
package com.braleno.taxidriver.utils.dialog

import android.content.Context
import android.view.Gravity

import com.braleno.common.common.dialog.BaseDialog

class CommonSingleBottomDialog {

    class Builder(context: Context, layoutResId: Int) : BaseDialog.Builder<Builder>(context){

        init {
            setContentView(layoutResId)
            setGravity(Gravity.CENTER)
            setCancelable(true)
        }

    }

}
