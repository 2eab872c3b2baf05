/*
 * Describes one template background that Gson parses from JSON and Room stores as an entity, keyed
 * by the `_id` string.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.syneno.model.Data

/**
 * Field-targeted SerializedName maps each JSON key onto its backing field, and `enable`, `is_free`
 * and `is_premium` arrive as Int values, not Booleans.
 */
@Keep
@Entity
data class TemplateBackground(
    @PrimaryKey
    @field:SerializedName(value = "_id")
    var id: String = "",

    @field:SerializedName(value = "title")
    var title: String = "",

    @field:SerializedName(value = "thumbnail")
    var thumbnail: String = "",

    @field:SerializedName(value = "position")
    var position: Int = 0,

    @field:SerializedName(value = "templatebackground_images")
    var images: ArrayList<Data> = arrayListOf(),

    @field:SerializedName(value = "enable")
    var enable: Int = 0,

    @field:SerializedName(value = "is_free")
    var free: Int = 0,

    @field:SerializedName(value = "is_premium")
    var premium: Int = 0
)
