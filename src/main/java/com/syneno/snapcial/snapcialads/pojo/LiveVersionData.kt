/*
 * Describes a version record from JSON whose ad_chield array parses into a list of ChildData
 * entries.
 */
package com.syneno.snapcial.snapcialads.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson reads reflectively; count arrives as
 * a string.
 */
@Keep
data class LiveVersionData(
    @SerializedName("ad_chield")
    var adChield: ArrayList<ChildData> = arrayListOf(),

    @SerializedName("adm_date")
    var admDate: String ="",

    @SerializedName("adm_name")
    var admName: String="",

    @SerializedName("count")
    var count: String="",

    @SerializedName("enable")
    var enable: Int=0,

    @SerializedName("version_Id")
    var versionId: String="",
)
