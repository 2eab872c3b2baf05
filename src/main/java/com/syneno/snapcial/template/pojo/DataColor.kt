/*
 * Holds a color scheme as hex strings read by Gson from snake_case keys; since every field has a
 * default, absent keys keep it.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataColor(

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("background")
    var background: String = "#FEFEFE",

    @SerializedName("pattern_tint")
    var patternTint: String = "#202020",

    @SerializedName("text_color")
    var textColor: String = "#707070",

    @SerializedName("frame_color")
    var frameColor: String = "#707070"
)
