/*
 * Holds one frame image record that Gson fills from JSON keys such as _id and image_url. All four
 * properties are nullable, and equals, hashCode and toString are written out over them.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FrameImages(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("filesize")
    var filesize: Double? = null,
    @SerializedName("ratio")
    var ratio:String? = null
){
    /**
     * Two instances are equal only when all four properties match, with nulls included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameImages) return false

        if (Id != other.Id) return false
        if (imageUrl != other.imageUrl) return false
        if (filesize != other.filesize) return false
        if (ratio != other.ratio) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, so an instance whose properties are all null hashes to 0.
        var result = Id?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (filesize?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FrameImages(Id=$Id, imageUrl=$imageUrl, filesize=$filesize, ratio=$ratio)"
    }

}
