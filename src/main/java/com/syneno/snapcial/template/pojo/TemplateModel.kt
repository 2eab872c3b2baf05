/*
 * Holds one template's canvas as Gson parses it: ratio and size, background colours and image,
 * text layouts, image layers and a watermark. Implementing Serializable lets the whole object be
 * Java-serialized along with its nested fields.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TemplateModel (
	@SerializedName("ratio") var ratio: String = "",
	@SerializedName("width") var width: Float = 0.0f,
	@SerializedName("height") var height: Float = 0.0f,
	@SerializedName("background_color") var backgroundColor: String = "",
	var bgUserPatternTintColor: String = "",
	var bgUserColor: String = "",
	var bgUserTextColor: String = "",
	var bgUserFrameColor: String = "",
	@SerializedName("background_image") var backgroundImage: String = "",
	var backgroundId: Int = 9999,
	@SerializedName("layout_text") var layoutText: ArrayList<LayoutTextModel> = arrayListOf(),
	@SerializedName("image_layers") var imageLayers: ArrayList<ImageLayersModel> = arrayListOf(),
	var watermark: TemplateWatermark = TemplateWatermark()

) : Serializable
