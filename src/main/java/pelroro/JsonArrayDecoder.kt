/*
 * Decodes a JSON array for kotlinx.serialization. Each element's tag is its index as a string,
 * which getElement parses back to read the array.
 */
package pelroro

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(json: Json, val jsonArray: JsonArray) :
    AbstractJsonTreeDecoder(json, null) {

    private val size: Int = jsonArray.size
    private var index: Int = -1

    override fun elementTag(descriptor: SerialDescriptor, index: Int): String =
        index.toString()

    override fun getElement(tag: String): JsonElement {
        val position = Integer.parseInt(tag)
        return jsonArray[position]
    }

    override fun getCurrentElement(): JsonElement = jsonArray

    // Walks the elements in order; -1 once all of them have been read.
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        val i = this.index
        // For size 2, index goes -1, 0, 1, then -1 is returned. An empty array returns -1 at once.
        return if (i < this.size - 1) { this.index = i + 1; this.index } else -1
    }
}
