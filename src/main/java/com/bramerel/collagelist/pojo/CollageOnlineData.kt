/*
 * Holds one online collage template as read from JSON: line and concave flags, a ratio string,
 * pixel width and height, radius, margin, border and padding values with their show flags,
 * colours, a background image path, and the mask and shape lists.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class CollageOnlineData(
    @SerializedName("use_line") var useLine: Boolean = false, // 是否绘制线
    @SerializedName("concave") var concave: Boolean = false,  // 是否是凹集合
    @SerializedName("clear_index") var clearIndex: Int = -1,
    @SerializedName("ratio") var ratio: String = "1:1",  // 拼接比例
    @SerializedName("width") var width: Int = 720,  // 在线拼接模版的宽
    @SerializedName("height") var height: Int = 720, // 在线拼接模版的高
    @SerializedName("radius") var radius: Int = 20,
    @SerializedName("margin") var margin: Int = 15,
    @SerializedName("border") var border: Int = 0,
    @SerializedName("padding") var padding: Int = 0,
    @SerializedName("padding_show") var paddingShow: Boolean = true,
    @SerializedName("radius_show") var radiusShow: Boolean = true,
    @SerializedName("border_color") var borderColor: String = "#000000", // 边框颜色
    @SerializedName("background_color") var backgroundColor: String = "#ffffff", // 模版背景颜色
    @SerializedName("background_image") var backgroundImage: String = "", // 模版背景路径
    @SerializedName("mask") var mask: ArrayList<MaskModel> = arrayListOf(),
    @SerializedName("shape") var shape: ArrayList<ShapeOnlineData> = arrayListOf()
)
