/*
 * Shorthands for setting and testing View visibility; show(false) uses GONE, so the view also
 * gives up its layout space.
 */
package com.braleno.taxidriver.mvp.extensions

import android.view.View

fun View.gone() {
  this.visibility = View.GONE
}

fun View.invisible() {
  this.visibility = View.INVISIBLE
}

fun View.visible() {
  this.visibility = View.VISIBLE
}

fun View.show(show: Boolean) {
  if (show) this.visible() else this.gone()
}

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

fun View.isGone(): Boolean = this.visibility == View.GONE
