/*
 * Holds one collage record that Gson fills from JSON, Room stores as a table row and Serializable
 * lets travel as a single object. The SerializedName keys tie JSON fields to the properties, and
 * Keep stops shrinking from renaming the fields that this mapping finds by reflection.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, and any
 * JSON key that is absent keeps its default. For example, a missing "clear_index" leaves
 * clearIndex at -1. Because downloaded has no SerializedName, it maps to the JSON key
 * "downloaded".
 */
@Entity
@Keep
data class CollageModel(
    @PrimaryKey
    @SerializedName("_id")
    var idOnline: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("radius")
    var radius: Int = 20,
    @SerializedName("margin")
    var margin: Int = 15,
    @SerializedName("border")
    var border: Int = 0,
    @SerializedName("border_color")
    var borderColor: String = "#000000",
    @SerializedName("background_color")
    var backgroundColor: String = "#ffffff",
    @SerializedName("background_image")
    var backgroundImage: String = "",
    @SerializedName("image_count")
    var imageCount: Int = 0,
    @SerializedName("thumb")
    var thumb: String = "",
    @SerializedName("clear_index")
    var clearIndex: Int = -1,
    @SerializedName("concave")
    var concave: Boolean = false,
    @SerializedName("free")
    var free: Boolean = false,
    @SerializedName("premium")
    var premium: Boolean = false,
    @SerializedName("use_line")
    var useLine: Boolean = false,
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("mask_pair")
    var maskPair: ArrayList<MaskModel> = ArrayList(),
    @SerializedName("point_f")
    var shapeList: ArrayList<PointModel> = ArrayList(),
    var downloaded: Boolean = false,
    @SerializedName("padding")
    var padding: Int = 15,
    @SerializedName("padding_show")
    var paddingShow: Boolean = true,
    @SerializedName("radius_show")
    var radiusShow: Boolean = true,
) : Serializable
