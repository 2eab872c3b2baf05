/*
 * Writes a map as a zero flag byte, its entry count, then each key and value in turn. It reads the
 * same layout back into a fresh map.
 */
package pelroro

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serialization proxy for a read-only map; [readResolve] hands back the rebuilt map.
 */
class SerializedMap() : Externalizable {

    lateinit var map: Map<Any?, Any?>

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val mask = input.readByte()
        // A nonzero flag byte or a negative count rejects the stream before any entry is read.
        if (mask.toInt() != 0) throw InvalidObjectException("Unsupported flags value: $mask")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        // The count is only a capacity hint; a repeated key keeps the value read last.
        this.map = buildMap<Any?, Any?>(size) {
            for (i in 0 until size) {
                put(input.readObject(), input.readObject())
            }
        }
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags, currently unused
        output.writeInt(map.size)
        for (e in map) {
            output.writeObject(e.key)
            output.writeObject(e.value)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
