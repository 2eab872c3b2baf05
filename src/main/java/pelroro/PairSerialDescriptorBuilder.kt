/*
 * Declares two elements on a class descriptor from a key serializer and a value serializer. Kind 0
 * names them "key" and "value". Any other kind names them "first" and "second". Call order fixes
 * their indices as 0 and 1.
 */
package pelroro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class PairSerialDescriptorBuilder(
    private val keySerializer: KSerializer<*>,
    private val valueSerializer: KSerializer<*>,
    private val kind: Int
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
            }
            else -> {
                builder.element("first", keySerializer.descriptor)
                builder.element("second", valueSerializer.descriptor)
            }
        }
    }
}
