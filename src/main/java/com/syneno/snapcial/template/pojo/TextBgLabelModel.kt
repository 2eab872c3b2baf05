/*
 * Gson-mapped label holding an image reference, size, position and rotation; because every field
 * has a default, absent JSON keys stay zero or empty, and Serializable lets it travel through
 * Bundles.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TextBgLabelModel(

    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("image")
    var image: String = "",

    @SerializedName("width")
    var width: Float = 0f,
    @SerializedName("height")
    var height: Float = 0f,
    @SerializedName("x")
    var x: Float = 0f,
    @SerializedName("y")
    var y: Float = 0f,
    @SerializedName("rotation")
    var rotation: Float = 0f


) : Serializable
