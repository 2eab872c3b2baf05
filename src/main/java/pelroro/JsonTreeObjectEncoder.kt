package pelroro

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.b

class JsonTreeObjectEncoder(
    json: Json,
    nodeConsumer: (JsonElement) -> Unit,
    mode: Int
) : JsonTreeEncoderBase(json, nodeConsumer, mode) {

    // Key where current value should be put
    private lateinit var tag: String
    private var expectingKey = true

    /*
     * Alternates between two steps: a key step stores the primitive's
     * content as the key, a value step puts the element under that key.
     */
    override fun putElement(key: String, element: JsonElement) {
        // Only primitives can serve as keys; an object or array key throws.
        if (expectingKey) {
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw b(JsonObjectSerializer.b)
                is JsonArray -> throw b(JsonArraySerializer.b)
            }
        } else {
            // Relies on the tag from the previous key step; a value before any key finds tag
            // uninitialized and throws.
            val map = content as LinkedHashMap<String, JsonElement>
            // A repeated key replaces the earlier value but keeps its original position.
            map[tag] = element
        }
        // Flipped after every element, so calls must alternate key, value, key, value.
        expectingKey = !expectingKey
    }

    override fun buildJsonObject(): JsonElement {
        return JsonObject(content as LinkedHashMap<String, JsonElement>)
    }
}
