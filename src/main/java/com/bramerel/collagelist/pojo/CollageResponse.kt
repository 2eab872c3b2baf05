/*
 * Wraps the top-level JSON reply, whose "collage" key holds the list of templates.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class CollageResponse(
    @SerializedName("collage") var collage: ArrayList<CollageModel> = arrayListOf()
)
