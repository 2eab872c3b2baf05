/*
 * Describes a frame image with its position, size, corner radius and rotation as floats read by
 * Gson; it is Serializable so it can nest inside the Serializable ImageLayersModel.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FrameModel(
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

    @SerializedName("radius")
    var radius: Float = 0f,

    @SerializedName("rotation")
    var rotation: Float = 0f,
) : Serializable
