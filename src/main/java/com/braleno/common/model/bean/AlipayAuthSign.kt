/*
 * A serializable holder for an Alipay authorization signature, which may be null.
 */
package com.braleno.common.model.bean

import java.io.Serializable

data class AlipayAuthSign(
    val sign: String?
): Serializable
