/*
 * Holds one child ad entry parsed from JSON, each property mapped to its key by SerializedName.
 */
package com.syneno.snapcial.snapcialads.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent keys leave empty text or zero.
 */
@Keep
data class ChildData(
    @SerializedName("ad_keyword")
    var adKeyword: String ="",

    @SerializedName("ad_token")
    var adToken: String="",

    @SerializedName("adc_date")
    var adcDate: String="",

    @SerializedName("enable")
    var enable: Int=0,

    @SerializedName("version_Id")
    var versionId: String="",
)
