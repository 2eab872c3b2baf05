/*
 * Gson model of a spiral category whose Spiral items arrive under spiral_list.
 */
package com.syneno.snapcial.backgroundremover.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class SpiralCategory : Serializable {

    @SerializedName("_id")
    var id = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("position")
    var position = 0

    @SerializedName("spiral_list")
    var spiralList = arrayListOf<Spiral>()

    /**
     * Starts at 1, so a category missing this key stays at 1.
     */
    @SerializedName("enable")
    var enable = 1

    @SerializedName("date")
    var date = ""
}
