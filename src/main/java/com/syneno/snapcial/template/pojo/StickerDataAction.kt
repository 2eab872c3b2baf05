/*
 * Carries one sticker's transform as Gson reads it from JSON: an id, a scale for each axis, an x/y
 * position and a rotation, each under its own key.
 */
package com.syneno.snapcial.template.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON stay at zero, both scales included.
 */
data class StickerDataAction(
    @SerializedName(value = "id")
    val id: Int = 0,

    @SerializedName(value = "scaleX")
    val scaleX: Float = 0f,

    @SerializedName(value = "scaleY")
    val scaleY: Float = 0f,

    @SerializedName(value = "x")
    val x: Float = 0f,

    @SerializedName(value = "y")
    val y: Float = 0f,

    @SerializedName(value = "rotation")
    val rotation: Float = 0f
)
