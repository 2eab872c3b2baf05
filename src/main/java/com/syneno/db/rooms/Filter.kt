/*
 * Room row for one filter category, read from JSON by Gson, carrying its banner, position, enable
 * flag, two colour code strings and its list of filter items.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here colorCode comes from the JSON key "textBackground_ColorCode" and textColorCode from
 * "text_ColorCode"; filters starts as an empty list and is filled from the JSON "filters" array as
 * FilterAssets items.
 */
@Keep
@Entity
data class Filter(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",

    @SerializedName("category")
    var category: String = "",

    @SerializedName("banner")
    var banner: String = "",

    @SerializedName("position")
    var position: Int = 0,

    @SerializedName("enable")
    var enable: Int = 0,

    @SerializedName("textBackground_ColorCode")
    var colorCode: String = "",

    @SerializedName("text_ColorCode")
    var textColorCode: String = "",

    @SerializedName("filters")
    var filters:ArrayList<FilterAssets> = arrayListOf()
): Serializable
