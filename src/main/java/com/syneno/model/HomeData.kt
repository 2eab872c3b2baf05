/*
 * Describes one record built by Gson from JSON, with its images held as a nested list of Data;
 * @Parcelize generates the Parcelable code, and Data entries travel through their Serializable
 * form.
 */
package com.syneno.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The field: target puts each SerializedName on the backing field, where Gson reads it; the keys
 * is_premium and is_seamless map to the differently named properties premium and isSeamless.
 */
@Keep
@Parcelize
data class HomeData(
    @field:SerializedName("_id") var _id: String = "",
    @field:SerializedName("at_home") var at_home: String = "",
    @field:SerializedName("imagesData") var imagesData: ArrayList<Data> = ArrayList(),
    @field:SerializedName("date") var date: String = "",
    @field:SerializedName("enable") var enable: Int = 0,
    @field:SerializedName("is_free") var is_free: Int = 0,
    @field:SerializedName("position") var position: Int = 0,
    @field:SerializedName("thumbnail") var thumbnail: String = "",
    @field:SerializedName("title") var title: String = "",
    @field:SerializedName("list_pos") var list_pos: Int = 0,
    @field:SerializedName("category") var category: String = "",
    @field:SerializedName("is_premium") var premium: Int = 0,
    @field:SerializedName("is_seamless") var isSeamless: Int = 0,
) : Parcelable
