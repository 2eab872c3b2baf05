/*
 * Gson model of one spiral item, with the same fields as BgSpiral except the ratio id.
 */
package com.syneno.snapcial.backgroundremover.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class Spiral : Serializable {

    /**
     * Gson builds this object through its no-arg constructor, so the initializers run first and
     * absent keys keep empty strings or 0.
     */
    @SerializedName("_id")
    var id = ""

    @SerializedName("category_id")
    var categoryId = ""

    @SerializedName("thumb")
    var thumb = ""

    @SerializedName("front_image")
    var frontimage = ""

    @SerializedName("back_image")
    var backImage = ""

    @SerializedName("is_premium")
    var isPremium: Int = 0

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("enable")
    var enable: Int = 0

    @SerializedName("date")
    var date = ""
}
