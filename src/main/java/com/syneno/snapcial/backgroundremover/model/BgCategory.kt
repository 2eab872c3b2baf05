/*
 * Gson model of a background category and its BgSpiral items; @Keep stops code shrinking from
 * stripping or renaming it.
 */
package com.syneno.snapcial.backgroundremover.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class BgCategory : Serializable {

    @SerializedName("_id")
    var id = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("position")
    var position = 0

    @SerializedName("spiral_bg_list")
    var spiralList = arrayListOf<BgSpiral>()

    /**
     * Starts at 1, and that value stays when the JSON omits the key.
     */
    @SerializedName("enable")
    var enable = 1

    @SerializedName("date")
    var date = ""
}
