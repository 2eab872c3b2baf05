/*
 * Gives a ByteIterator over a byte array, one element at a time. Reading past the end puts the
 * index back and throws NoSuchElementException.
 */
package pelroro

import java.util.NoSuchElementException

import kotlin.collections.ByteIterator

class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var index = 0
    override fun nextByte(): Byte {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
