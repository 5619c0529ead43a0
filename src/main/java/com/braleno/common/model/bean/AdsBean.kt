/*
 * Holds one advertisement entry: an ordering index, a title and two link strings.
 */
package com.braleno.common.model.bean

data class AdsBean(
    val index: Int,
    val link: String,
    val title: String,
    val url: String
)
