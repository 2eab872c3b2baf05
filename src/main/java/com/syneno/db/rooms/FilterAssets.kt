/*
 * Gson model for one item inside a Filter's filters list; it is not a Room entity of its own.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" lands in cId, "is_premium" in premium and "is_free" in free; integer flags
 * default to 0.
 */
@Keep
data class FilterAssets(
    @SerializedName("_id")
    var cId:String = "",
    @SerializedName("title")
    var title:String = "",
    @SerializedName("thumbnail")
    var thumbnail:String = "",
    @SerializedName("home_thumbnail")
    var homeThumbnail:String = "",
    @SerializedName("source")
    var source:String = "",
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("is_premium")
    var premium: Int= 0,
    @SerializedName("is_free")
    var free: Int = 0
)
