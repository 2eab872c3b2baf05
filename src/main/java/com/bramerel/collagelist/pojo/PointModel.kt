/*
 * Serializable Gson model holding a list of axis entries, empty by default.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointModel(@SerializedName("axis") var axis: ArrayList<Axis> = ArrayList<Axis>()) : java.io.Serializable
