/*
 * Describes a JSON array to kotlinx.serialization. It is a LIST-kind descriptor named after
 * JsonArray, and it passes most element queries to the descriptor of List<JsonElement>. Its own
 * answers are index-string element names, no annotations, and no inline or nullable flags.
 */
package pelroro

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonElement

object JsonArrayDescriptor : SerialDescriptor {
    val content: SerialDescriptor = ListSerializer(JsonElement.serializer()).descriptor
    const val SERIAL_NAME = "kotlinx.serialization.json.JsonArray"

    @ExperimentalSerializationApi
    override val kind: SerialKind
        get() = StructureKind.LIST

    @ExperimentalSerializationApi
    override val annotations: List<Annotation>
        get() = emptyList()

    @ExperimentalSerializationApi
    override fun isElementOptional(index: Int): Boolean {
        // The delegate is called only for its own handling of index, and its result is discarded.
        // Every element is reported as required.
        content.isElementOptional(index)
        return false
    }

    override val serialName: String = SERIAL_NAME
    /**
     * Taken from the list descriptor, where a single element slot describes every item.
     */
    override val elementsCount: Int
        get() = content.elementsCount
    /**
     * Element names are decimal indices, so index 2 is named "2".
     */
    override fun getElementName(index: Int): String = index.toString()
    /**
     * Name lookup is passed to the list descriptor, so names resolve the way that descriptor
     * resolves them.
     */
    override fun getElementIndex(name: String): Int =
        content.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> {
        return content.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return content.getElementDescriptor(index)
    }

    override val isInline: Boolean = false
    override val isNullable: Boolean = false
}
