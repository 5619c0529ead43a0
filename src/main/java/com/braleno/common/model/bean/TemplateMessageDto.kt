/*
 * Makes one message entry Parcelable by writing context, enContext and index in that order and
 * reading them back by position. TemplateBean writes these records inline after its count.
 */
package com.braleno.common.model.bean

import android.os.Parcel
import android.os.Parcelable

data class TemplateMessageDto(
    val context: String = "",
    val enContext: String = "",
    val index: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(context)
        parcel.writeString(enContext)
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<TemplateMessageDto> {
        override fun createFromParcel(parcel: Parcel): TemplateMessageDto {
            // Arguments are evaluated left to right, so the reads match the write order. A null
            // string read here throws.
            return TemplateMessageDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TemplateMessageDto?> {
            return arrayOfNulls(size)
        }
    }
}
