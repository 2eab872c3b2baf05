/*
 * Yields unsigned values stepping toward last, storing the current position as signed Long bits so
 * additions wrap in two's complement.
 */
package pelroro

// Iteration always starts at ULong.MAX_VALUE and moves towards the last element by the given step
class ULongRangeIterator(last: Long, step: Long) : Iterator<ULong> {
    private val finalElement: ULong = last.toULong()
    /**
     * With a positive step, hasNext starts true only when last is ULong.MAX_VALUE; with a zero or
     * negative step, any last qualifies.
     */
    private var hasNext: Boolean = if (step > 0) ULong.MAX_VALUE <= finalElement else ULong.MAX_VALUE >= finalElement
    private val step: ULong = step.toULong()
    private var next: Long = if (hasNext) ULong.MAX_VALUE.toLong() else finalElement.toLong()

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        // Example: last 5, step -1 starts at -1L and adds -1 each call until the bits equal 5,
        // then ends; a further call throws.
        if (value == finalElement.toLong()) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step.toLong()
        }
        return value.toULong()
    }
}
