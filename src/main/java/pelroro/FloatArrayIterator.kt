/*
 * Iterates a FloatArray as primitive floats; a null array makes hasNext and nextFloat throw
 * NullPointerException.
 */
package pelroro

import java.util.NoSuchElementException

class FloatArrayIterator(private val values: FloatArray?) : FloatIterator() {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < this.values!!.size
    }

    override fun nextFloat(): Float {
        try {
            val floatArray: FloatArray? = this.values
            val i = this.index
            // The index moves ahead before the read, and an overrun steps it back, so each later
            // call fails the same way.
            this.index = i + 1
            return floatArray!![i]
        } catch (e: ArrayIndexOutOfBoundsException) {
            this.index--
            throw NoSuchElementException(e.message)
        }
    }
}
