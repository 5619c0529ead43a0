/*
 * Holds two file-private string constants, "param1" and "param2", visible only inside this file.
 */
package com.braleno.taxidriver.mvp.thermal.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
