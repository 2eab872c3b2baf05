/*
 * Iterates a DoubleArray front to back, one element per nextDouble call.
 */
package pelroro

import java.util.NoSuchElementException

class DoubleArrayIterator(val array: DoubleArray) : DoubleIterator() {
    var index = 0
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e : ArrayIndexOutOfBoundsException) {
            // Undo the failed increment so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
    override fun hasNext() = index < array.size
}
