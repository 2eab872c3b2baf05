/*
 * Pairs an index with a mask string from JSON, and implements java.io.Serializable, unlike the
 * other classes here.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaskModel(
    @SerializedName("index") var index: Int = 0,
    @SerializedName("mask") var mask: String = ""
) : java.io.Serializable
