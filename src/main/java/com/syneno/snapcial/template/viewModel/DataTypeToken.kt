/*
 * Anonymous-free TypeToken that keeps the ArrayList<Data> element type for Gson parsing.
 */
package com.syneno.snapcial.template.viewModel

import com.google.gson.reflect.TypeToken
import com.syneno.model.Data

class DataTypeToken : TypeToken<ArrayList<Data>>()
