/*
 * Captures the generic type List<Data> as a Gson TypeToken, so the element type is kept past
 * erasure.
 */
package com.syneno.snapcial.store.fragment

import com.google.gson.reflect.TypeToken
import com.syneno.model.Data

class BackgroundDataTypeToken : TypeToken<List<Data>>() {
}
