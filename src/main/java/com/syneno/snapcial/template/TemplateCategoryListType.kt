/*
 * Carries the generic type ArrayList<TemplateCategory> so Gson can deserialize that list.
 */
package com.syneno.snapcial.template

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.template.adapter.TemplateCategory

class TemplateCategoryListType : TypeToken<ArrayList<TemplateCategory>>()
