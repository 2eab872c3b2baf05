/*
 * Serializable point whose x and y Gson maps from the keys "x" and "y", both defaulting to 0.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Axis(
    @SerializedName("x") var x: Float = 0f,
    @SerializedName("y") var y: Float = 0f
) : java.io.Serializable
