/*
 * Wraps a single background response: the `code` status, which defaults to 500 when missing, and
 * the background under `data`.
 */
package com.syneno.snapcial.template.pojo

import com.google.gson.annotations.SerializedName

class TemplateBackgroundResponse(
    @field:SerializedName(value = "code")
    val statusCode: Int = 500,

    @field:SerializedName(value = "data")
    val background: TemplateBackground = TemplateBackground()
)
