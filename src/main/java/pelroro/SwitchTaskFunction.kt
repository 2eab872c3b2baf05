/*
 * Runs one of two deferred tasks, chosen by kind. Kinds 0 and 1 advance a shared counter and
 * report percent progress to a callback. Any other kind builds one object descriptor per enum
 * entry. The public constructors fix how target and source pair with kind; the enum one always
 * uses kind 2.
 */
package pelroro

import kotlin.jvm.internal.Ref
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

@OptIn(InternalSerializationApi::class)
class SwitchTaskFunction private constructor(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
    private val size: Int
) : () -> Any? {

    constructor(target: Ref.IntRef, source: Function1<Int, Unit>, size: Int, kind: Int) : this(kind, target, source, size)

    constructor(size: Int, target: String, source: EnumDescriptor) : this(2, target, source, size)

    override fun invoke(): Any? {
        return when (kind) {
            0, 1 -> {
                // Increments before scaling. For example, element 3 becomes 4, and with size 8
                // that gives 4/8*100 = 50.0, reported as 50.
                val currentProgress = (++(target as Ref.IntRef).element).toDouble() / size * 100
                (source as Function1<Int, Unit>).invoke(currentProgress.toInt())
                Unit
            }
            else -> {
                val descriptors = arrayOfNulls<SerialDescriptor>(size)
                for (i in 0 until size) {
                    // Each name joins the target prefix, a dot and element i of the source's e.
                    descriptors[i] = buildSerialDescriptor(
                        "${target as String}.${(source as EnumDescriptor).e[i]}",
                        StructureKind.OBJECT
                    )
                }
                @Suppress("UNCHECKED_CAST")
                descriptors as Array<SerialDescriptor>
            }
        }
    }
}
