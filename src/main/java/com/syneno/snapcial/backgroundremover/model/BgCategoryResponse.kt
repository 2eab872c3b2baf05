/*
 * Gson envelope for a category call: status code, message, and the BgCategory list read from the
 * data key.
 */
package com.syneno.snapcial.backgroundremover.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class BgCategoryResponse : Serializable {

    @SerializedName("code")
    var code = 0

    @SerializedName("message")
    var message = ""

    @SerializedName("data")
    var listData = arrayListOf<BgCategory>()

}
