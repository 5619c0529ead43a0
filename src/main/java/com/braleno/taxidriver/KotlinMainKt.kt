/*
 * Declares an empty top-level main, so running it does nothing.
 */
package com.braleno.taxidriver

fun main() {

}
