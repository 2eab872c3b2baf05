/*
 * Feeds one JsonElement to the tree decoder as a one-element structure. Init adds the tag
 * "primitive" to a, the element index is always 0, and b0 returns the value.
 */
package pelroro

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Tree decoder for a single JSON element, read under the "primitive" tag.
 */
internal class JsonPrimitiveDecoder(json: Json, private val value: JsonElement, discriminator: String?) : AbstractJsonTreeDecoder(json, discriminator) {

    init {
        a.add("primitive")
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0

    override fun b0(): JsonElement = value

    /**
     * The check compares by reference (!==), so the interned literal passes but an equal string
     * built at runtime is rejected.
     */
    override fun Z(tag: String): JsonElement = if (tag !== "primitive") throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
        else value

}
