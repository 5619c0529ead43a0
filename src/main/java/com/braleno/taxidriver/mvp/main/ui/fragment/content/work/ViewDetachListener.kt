/*
 * Turns a no-argument callback into an attach-state listener that runs it on every window detach.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.view.View

internal class ViewDetachListener(private val listener:()->Unit):View.OnAttachStateChangeListener{
    /**
     * Attaching is ignored.
     */
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
       listener.invoke()
    }

}
