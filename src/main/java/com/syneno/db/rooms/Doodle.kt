/*
 * Room table row for a doodle that is also read from JSON by Gson, with each field mapped to its
 * JSON key by SerializedName and keyed by the "_id" value.
 */
package com.syneno.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a field missing from the JSON keeps its default; doodleType
 * has no SerializedName, so Gson reads it under its own name and otherwise leaves 11.
 */
@Entity
data class Doodle(
    @SerializedName("_id")
    @PrimaryKey
    val id: String = "",
    @SerializedName("title")
    val title: String = "",

    @SerializedName("thumbnail")
    val thumbnail: String = "",

    @SerializedName("source")
    val source: String = "",

    @SerializedName("enable")
    val enable:Int = 0,

    @SerializedName("is_free")
    val is_free:Int = 0,

    @SerializedName("is_premium")
    val is_premium:Int = 0,

    @SerializedName("position")
    val position:Int = 0,

    val doodleType:Int = 11,
):Serializable
