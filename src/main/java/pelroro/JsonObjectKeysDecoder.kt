package pelroro

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Walks a JSON object as a flat sequence: even indices yield a key, odd indices yield the value of that key.
 */
class JsonObjectKeysDecoder(
    json: Json, val value: JsonObject,
) : kotlinx.serialization.json.internal.a(json, value) {

    override fun m(descriptor: SerialDescriptor): Int {
        // With n keys there are 2n slots, numbered 0 to 2n-1; -1 means no more elements. Two keys
        // give 0, 1, 2, 3.
        if (cursor >= entryCount - 1) return -1
        cursor++
        return cursor
    }

    /**
     * Each key covers two slots, so slots 2 and 3 both name keys[1].
     */
    override fun W(
        desc: SerialDescriptor, index: Int,
    ): String = keys[index / 2]

    val entryCount: Int get() = keys.size * 2
    var cursor: Int = -1
    val keys = value.keys.toList()

    /**
     * An even cursor yields the key itself as a string; an odd cursor yields the value stored
     * under that key.
     */
    override fun Z(tag: String): JsonElement =
        if (cursor % 2 == 0) JsonPrimitive(tag)
        else value.getValue(tag)

    override fun c(descriptor: SerialDescriptor) {}

    override fun e0(): JsonObject =
        value

    override fun b0(): JsonElement = value
}
