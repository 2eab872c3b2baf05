/*
 * Captures the ArrayList<TemplateCategory> generic type for Gson list parsing.
 */
package com.syneno.snapcial.template.viewModel

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.template.adapter.TemplateCategory

class TemplateCategoryTypeToken : TypeToken<ArrayList<TemplateCategory>>()
