/*
 * Holds one sub-category record and makes it Parcelable so it can travel in Bundles and Intents.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them: three
 * strings, then two ints, one string and one int. Any string that reads back as null becomes "".
 */
package com.syneno.snapcial.template.adapter

import android.os.Parcel
import android.os.Parcelable

data class SubCategory(
    val _id: String,
    val title: String,
    val category_id: String,
    val position: Int,
    val enable: Int,
    val date: String,
    val __v: Int,
) : Parcelable {
    /**
     * Changing the field order here without changing writeToParcel to match would misread every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        _id = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        category_id = parcel.readString() ?: "",
        position = parcel.readInt(),
        enable = parcel.readInt(),
        date = parcel.readString() ?: "",
        __v = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(_id)
        writeString(title)
        writeString(category_id)
        writeInt(position)
        writeInt(enable)
        writeString(date)
        writeInt(__v)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(parcel)
        }

        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
