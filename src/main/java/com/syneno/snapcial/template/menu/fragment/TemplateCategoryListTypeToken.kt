/*
 * Gives Gson a reified type for deserializing an ArrayList of TemplateCategory.
 */
package com.syneno.snapcial.template.menu.fragment

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.template.adapter.TemplateCategory

internal class TemplateCategoryListTypeToken : TypeToken<ArrayList<TemplateCategory>>()
