/*
 * Gson model for a shape's id, size and position. Fields missing from the JSON keep their empty or
 * zero defaults.
 */
package com.bramerel.collagelist.pojo

import com.google.gson.annotations.SerializedName

data class ShapeOnlineData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("width")
    var width: Float = 0f,
    @SerializedName("height")
    var height: Float = 0f,
    @SerializedName("x")
    var x: Float = 0f,
    @SerializedName("y")
    var y: Float = 0f
)
