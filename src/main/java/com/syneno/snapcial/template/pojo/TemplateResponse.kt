/*
 * Top-level reply parsed by Gson: a status code, 500 unless sent, and a list of TemplateData
 * entries.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TemplateResponse (
	@SerializedName("code") var code: Int = 500,
	@SerializedName("data") var data: ArrayList<TemplateData> = arrayListOf()

)
