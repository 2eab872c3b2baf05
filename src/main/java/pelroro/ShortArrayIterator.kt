/*
 * Walks the array's shorts in order by a running index.
 */
package pelroro

import java.util.NoSuchElementException

import kotlin.collections.ShortIterator

class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0;
    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at array.size, so hasNext stays false after a call
            // past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext() = index < array.size
}
