/*
 * Serializable model of one ad entry, filled by Gson through the JSON keys named on each field;
 * @Keep preserves the class for code shrinkers.
 */
package com.syneno.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AdChield : Serializable {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("ad_keyword")
    var ad_keyword = ""

    @SerializedName("ad_token")
    var ad_token: String? = ""

    @SerializedName("adc_date")
    var adc_date: String? = ""

    @SerializedName("version_Id")
    var version_Id: String? = ""
}
