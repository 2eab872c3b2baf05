/*
 * Gson-mapped, read-only transform of a text item: its id and parent id, scale, position and
 * rotation, each defaulting to zero when the key is absent.
 */
package com.syneno.snapcial.template.pojo

import com.google.gson.annotations.SerializedName

data class TextDataAction(
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("id_parent")
    val idParent: Int=0,
    @SerializedName("scaleX")
    val scaleX: Float=0f,
    @SerializedName("scaleY")
    val scaleY: Float=0f,
    @SerializedName("x")
    val x: Float=0f,
    @SerializedName("y")
    val y: Float=0f,
    @SerializedName("rotation")
    val rotation: Float=0f,
)
