/*
 * Holds one mutable phone string, empty when none is given.
 */
package com.braleno.common.model.bean

data class PhoneNoBean(
    var phone: String = ""
)
