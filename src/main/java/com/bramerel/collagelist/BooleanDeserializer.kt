package com.bramerel.collagelist

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a boolean field of the collage list that may be written as true/false, as a number
 * (non-zero is true) or as a string of either.
 */
class BooleanDeserializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        val value = json.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            value.isNumber -> value.asInt != 0
            else -> value.asString.trim().let { it.equals("true", true) || (it.toIntOrNull() ?: 0) != 0 }
        }
    }
}
