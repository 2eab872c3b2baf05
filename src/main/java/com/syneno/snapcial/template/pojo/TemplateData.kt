/*
 * Describes one template record that Gson reads from the JSON keys named in SerializedName and
 * Room stores as a table row keyed by id. Every property has a default, so a key missing from the
 * JSON leaves an empty string or zero rather than null.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson finds by reflection
 * at runtime.
 */
@Entity
@Keep
data class TemplateData(
    @SerializedName("_id")
    @PrimaryKey
    val id: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("categoryId")
    val categoryId: String = "",
    @ColumnInfo
    @SerializedName("sub_category")
    val subCategory: String = "",
    @SerializedName("enable")
    val enable: Int = 0,
    @SerializedName("is_premium")
    val premium: Int = 0,
    @SerializedName("is_purchase_premium")
    val purchasePremium: Int = 0,
    @SerializedName("tot_downloaded")
    val totDownloaded: Int = 0,
    @SerializedName("tot_saved")
    val totSaved: Int = 0,
    @SerializedName("imageCount")
    val imageCount: Int = 0,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("templateJson")
    val templateJson: TemplateModel = TemplateModel(),
    @SerializedName("createdAt")
    val createdDate: String = "",
    @SerializedName("updatedAt")
    val updatedDate: String = ""
)
