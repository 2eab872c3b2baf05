/*
 * Walks an int array by index; hasNext stays true until the index reaches the array size.
 */
package pelroro

import java.util.NoSuchElementException

import kotlin.collections.IntIterator

/** Iterator over the values of an int array. */
class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0
    override fun nextInt(): Int {
        // On overrun, the increment is undone so the index stays at the array size.
        try { return array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
        }
    override fun hasNext(): Boolean { return index < array.size }
}
