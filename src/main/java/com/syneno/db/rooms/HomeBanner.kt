/*
 * Room entity for a banner record that Gson can also fill from JSON, so each field carries both a
 * column and a JSON key.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity
class HomeBanner {


    @SerializedName(value = "enable")
    var enable: Int = 0
    @SerializedName(value = "position")
    var position: Int = 0
    /**
     * The JSON key _id feeds the primary key, so banners sharing an _id map to one row.
     */
    @SerializedName(value = "_id")
    @PrimaryKey
    var id: String = ""
    @SerializedName(value = "banner")
    var banner: String = ""
    @SerializedName(value = "category_id")
    var categoryId: String = ""
    @SerializedName(value = "category_name")
    var categoryName: String = ""
    @SerializedName(value = "sub_id")
    var subId: String = ""

}
