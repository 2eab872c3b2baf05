/*
 * Room table row for a font, keyed by the JSON "_id" value, that Gson fills from JSON with its
 * file, thumbnail, family name, position and flags.
 */
package com.syneno.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The date field is stored as the raw JSON string, and the enable, isFree and isPremium flags are
 * integers that default to 0.
 */
@Entity
data class Font(
    @SerializedName("_id")
    @PrimaryKey
    val id: String = "",
    @SerializedName("file")
    val file: String = "",
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("enable")
    val enable: Int = 0,
    @SerializedName("is_free")
    val isFree: Int = 0,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("font_family")
    val fontFamily: String = "",
    @SerializedName("is_premium")
    val isPremium: Int = 0
):Serializable
