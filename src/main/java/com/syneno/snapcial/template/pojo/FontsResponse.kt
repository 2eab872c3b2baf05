/*
 * Carries a parsed font list with its status code, and gives it value equality and a readable
 * string built from both fields.
 */
package com.syneno.snapcial.template.pojo

import com.google.gson.annotations.SerializedName
import com.syneno.db.rooms.Font

class FontsResponse {

    /**
     * Stays 500 if the JSON lacks "code".
     */
    @SerializedName("code")
    var statusCode: Int = 500

    @SerializedName("data")
    var fonts: ArrayList<Font> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontsResponse) return false

        if (statusCode != other.statusCode) return false
        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal responses hash alike.
        var result = statusCode.hashCode()
        result = 31 * result + fonts.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontsResponse(code=$statusCode, data=$fonts)"
    }

}
