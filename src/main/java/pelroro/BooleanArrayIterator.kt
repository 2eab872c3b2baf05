/*
 * Iterates a BooleanArray front to back; when the end is passed, the index is stepped back so
 * hasNext stays false and every further nextBoolean keeps throwing NoSuchElementException.
 */
package pelroro

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0

    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean =index < array.size
}
