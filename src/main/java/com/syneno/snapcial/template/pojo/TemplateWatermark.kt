/*
 * Watermark id and size, carried inside TemplateModel and serialized along with it.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TemplateWatermark (
	var id: Int = 0,
	var width: Int = 214,
	var height: Int = 77
) : Serializable
