/*
 * Makes a voice configuration Parcelable. writeToParcel writes the id, the key, the entry count
 * and then each entry, and createFromParcel reads them back in that same order, so the two methods
 * must change together.
 */
package com.braleno.common.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Descprition 语音配置
 */

data class TemplateBean(
    var primaryKeyId: Int = 0,
    val appKey: String = "",
    val templateMessageDtos: List<TemplateMessageDto> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primaryKeyId)
        parcel.writeString(appKey)
        // The reader uses this count to know how many entries follow. An empty list writes zero
        // and reads back as an empty list.
        parcel.writeInt(templateMessageDtos.size)
        for (i in templateMessageDtos) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateBean> {
        override fun createFromParcel(parcel: Parcel): TemplateBean {
            val primaryKeyId = parcel.readInt()
            // A null read here throws, but the writer only ever writes the non-null appKey.
            val appKey = parcel.readString()!!
            val length = parcel.readInt()
            val templateMessageDtos = ArrayList<TemplateMessageDto>(length)
            for (i in 0 until length) {
                templateMessageDtos.add(TemplateMessageDto.CREATOR.createFromParcel(parcel))
            }
            return TemplateBean(primaryKeyId, appKey, templateMessageDtos)
        }

        override fun newArray(size: Int): Array<TemplateBean?> {
            return arrayOfNulls(size)
        }
    }
}
