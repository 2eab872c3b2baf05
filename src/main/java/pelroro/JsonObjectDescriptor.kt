/*
 * Describes a JSON object to kotlinx.serialization, using a delegate built from String's
 * serializer and JsonElementSerializer. The kind is fixed to MAP and the serial name to
 * JsonObject's class name.
 */
package pelroro

import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonElementSerializer

object JsonObjectDescriptor : SerialDescriptor {
    private val delegate = BuiltinSerializersKt.c(
        BuiltinSerializersKt.e(String.Companion),
        JsonElementSerializer
    ).c

    override val annotations: List<Annotation> get() = delegate.javaClass.let { emptyList() }
    override val elementsCount: Int get() = delegate.d
    override val isInline: Boolean get() = delegate.javaClass.let { false }
    override val isNullable: Boolean get() = delegate.javaClass.let { false }
    override val kind: SerialKind get() = delegate.javaClass.let { StructureKind.MAP }
    override val serialName: String get() = "kotlinx.serialization.json.JsonObject"

    /**
     * Element count, annotations, descriptors and index lookup come from the delegate.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.f(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.g(index)
    override fun getElementIndex(name: String): Int = delegate.c(name)
    /**
     * Names are the decimal index, so element 2 is named "2".
     */
    override fun getElementName(index: Int): String = delegate.javaClass.let { index.toString() }
    /**
     * The delegate is called, but the result is false for every index.
     */
    override fun isElementOptional(index: Int): Boolean = delegate.i(index).let { false }
}
