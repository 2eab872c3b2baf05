/*
 * Gathers the saved editing state for a template in one Gson-mapped record: the layer list,
 * sticker and text models, background colour, gradient or path, colour strings, a MatrixData
 * transform, and filter data with its name and position. Generated equality compares all fields,
 * and for the matrix it relies on MatrixData's own equals.
 */
package com.syneno.snapcial.template.pojo

import android.graphics.Color
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor

/**
 * Keep guards the class from removal or renaming during code shrinking, which would otherwise
 * break reflective JSON mapping. Every parameter has a default, so Kotlin also supplies a
 * no-argument constructor. Colours are stored both as an Int (bgColor) and as hex strings.
 */
@Keep
data class ParametersModel(
  @SerializedName("parameters")
  var parameters: Int = -1,
  @SerializedName("list")
  var listLayer: ArrayList<TemplateLayerModel> = ArrayList(),
  @SerializedName("sticker")
  var sticker: StickerModel = StickerModel(),
  @SerializedName("text_model")
  var textModel: LayoutTextModel = LayoutTextModel(),
  @SerializedName("is_gradiant_color")
  var isGradiantColor: Boolean = false,
  @SerializedName("is_restore_bg")
  var isRestoreBg: Boolean = false,
  @SerializedName("bg_color")
  var bgColor: Int = Color.WHITE,
  @SerializedName("gradiant_color")
  var gradiantColor: GradiantColor = GradiantColor(),
  @SerializedName("background_path")
  var backgroundPath: String = "",
  @SerializedName("background")
  var background: String = "#FEFEFE",
  @SerializedName("pattern_tint")
  var patternTint: String = "#cbcbcb",
  @SerializedName("text_color")
  var textColor: String = "#323232",
  @SerializedName("frame_color")
  var frameColor: String = "#323232",
  @SerializedName("matrix_data")
  var matrixData: MatrixData = MatrixData(),
  @SerializedName("text_data")
  var textData: TextDataAction = TextDataAction(),
  @SerializedName("sticker_data")
  var stickerData: StickerDataAction = StickerDataAction(),
  @SerializedName("filter_data")
  var filterData: instaF_GPUFilterRes = instaF_GPUFilterRes(),
  @SerializedName("filter_name")
  var filterName: String = "",
  @SerializedName("filter_position")
  var filterPosition: Int = 0,
)
