/*
 * Wraps the list of colour entries under the JSON `data` key, which stays an empty list when the
 * key is absent.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TemplateBackgroundColor(@field:SerializedName(value = "data") var data: ArrayList<DataColor> = arrayListOf())
