/*
 * Captures List<Data> for Gson, keeping the generic type when JSON arrays are deserialized.
 */
package com.syneno.snapcial.store.fragment

import com.google.gson.reflect.TypeToken
import com.syneno.model.Data

class StickerDataTypeToken : TypeToken<List<Data>>()
