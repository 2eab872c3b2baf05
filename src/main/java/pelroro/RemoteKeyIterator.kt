/*
 * Iterates over one of six backing kinds chosen by kind. These are 0 for AbstractList, 1 for
 * Array, 2 to 4 for byte, int and long arrays, and any other value for a short array. The signed
 * primitive elements are returned as their unsigned counterparts.
 */
package pelroro

class RemoteKeyIterator(
    private val source: Any,
    private val kind: Int,
) : Iterator<Any?> {
    private var index = 0
    /**
     * Arrays built through this constructor always use kind 1.
     */
    constructor(array: Array<out Any?>) : this(array as Any, kind = 1)
    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as AbstractList<*>).size
            1 -> index < (source as Array<*>).size
            2 -> index < (source as ByteArray).size
            3 -> index < (source as IntArray).size
            4 -> index < (source as LongArray).size
            else -> index < (source as ShortArray).size
        }
    }
    override fun next(): Any? {
        return when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as AbstractList<*>)[index++]
            }
            // Kind 1 relies on the index exception instead of a size check, and it rolls the index
            // back so failed calls leave the position unchanged.
            1 -> try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                index--
                throw NoSuchElementException(e.message)
            }
            2 -> {
                if (index >= (source as ByteArray).size) throw NoSuchElementException(index.toString())
                // Bits are reinterpreted, so a byte of -1 is returned as a UByte of 255.
                source[index++].toUByte()
            }
            3 -> {
                if (index >= (source as IntArray).size) throw NoSuchElementException(index.toString())
                source[index++].toUInt()
            }
            4 -> {
                if (index >= (source as LongArray).size) throw NoSuchElementException(index.toString())
                source[index++].toULong()
            }
            else -> {
                if (index >= (source as ShortArray).size) throw NoSuchElementException(index.toString())
                source[index++].toUShort()
            }
        }
    }
}
