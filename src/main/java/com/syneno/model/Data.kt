/*
 * Holds one image entry that Gson fills from the JSON keys in each annotation, with defaults for
 * omitted keys, and Serializable for Java serialization.
 */
package com.syneno.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Data(
    @SerializedName("filesize")
    var filesize: Double = 0.0,
    @SerializedName("image_url")
    var image_url: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = "",
    @SerializedName("ratio")
    var ratio: String = "",
) : Serializable
