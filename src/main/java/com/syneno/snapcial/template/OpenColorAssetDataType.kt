/*
 * Captures the nullable TemplateBackgroundColor type so that Gson can deserialise JSON into it.
 */
package com.syneno.snapcial.template

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.template.pojo.TemplateBackgroundColor

class OpenColorAssetDataType : TypeToken<TemplateBackgroundColor?>()
