/*
 * Iterates a LongArray in order. Reading past the end throws NoSuchElementException and steps
 * index back to the array size.
 */
package pelroro

import kotlin.collections.LongIterator

class LongArrayIterator(private val values: LongArray) : LongIterator() {

    private var index = 0

    override fun nextLong(): Long {
        try {
            return values[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < values.size
    }
}
