/*
 * Walks a CharArray from index 0, one char per call; reading past the end restores the index and
 * throws NoSuchElementException with the array error's message.
 */
package pelroro

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
