/*
 * A decoder that reports no elements, so any structure decoded through it ends at once with
 * nothing read.
 */
package pelroro

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object NoOpDecoder : AbstractDecoder() {
    /**
     * -1 is the kotlinx.serialization DECODE_DONE marker, which ends element iteration
     * immediately.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1
    override val serializersModule: SerializersModule = EmptySerializersModule()
}
