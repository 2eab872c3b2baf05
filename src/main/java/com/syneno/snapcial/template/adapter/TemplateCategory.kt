/*
 * Models a template category that Gson fills from JSON keys such as _id and sub_category, and that
 * can travel through an Android Parcel together with its nested SubCategory list.
 */
package com.syneno.snapcial.template.adapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateCategory(
    @SerializedName(value = "_id") var id: String,
    @SerializedName(value = "title") var title: String,
    @SerializedName(value = "enable") var enable: Int,
    @SerializedName(value = "sub_category") var subCategory : List<SubCategory>,
) : Parcelable {

    constructor():this("", "", 0, emptyList())

    /**
     * Reads must follow the order writeToParcel writes: id, title, enable, then the typed
     * SubCategory list. A null string or a null list falls back to an empty value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?: "",  parcel.readString()?: "", parcel.readInt(), parcel.createTypedArrayList(SubCategory.CREATOR)?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(enable)
        parcel.writeTypedList(subCategory)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory = TemplateCategory(parcel)

        override fun newArray(size: Int): Array<TemplateCategory?> = arrayOfNulls(size)
    }

}
