/*
 * Holds four string lists that Gson fills from the JSON keys app_open, native, banner and
 * full_screen. equals, hashCode and toString are written out over these lists.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameAssets(
    @SerializedName("app_open")
    var appOpen: ArrayList<String>,
    @SerializedName("native")
    var native: ArrayList<String>,
    @SerializedName("banner")
    var banner: ArrayList<String>,
    @SerializedName("full_screen")
    var fullScreen: ArrayList<String>
) {
    /**
     * Two instances are equal only when all four lists are equal, which for ArrayList means the
     * same elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameAssets) return false

        // Compare each property for equality
        if (appOpen != other.appOpen) return false
        if (native != other.native) return false
        if (banner != other.banner) return false
        if (fullScreen != other.fullScreen) return false

        return true
    }

    override fun hashCode(): Int {
        // The lists are non-null, so no null fallback is needed here. Each step multiplies the
        // running value by 31 before adding the next list's hash.
        var result = appOpen.hashCode()
        result = 31 * result + native.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + fullScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameAssets(appOpen=$appOpen, native=$native, banner=$banner, fullScreen=$fullScreen)"
    }

}
