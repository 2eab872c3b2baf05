/*
 * Mutable list view over delegate that stores no elements itself: size and clear go straight
 * through. Indexed reads, writes, inserts and removals pass their index through
 * reversedElementIndex or reversedInsertIndex first.
 */
package pelroro

import kotlin.collections.`ReversedList$listIterator$1`

class ReversedMutableList(
    private val delegate: MutableList<Any?>
) : AbstractMutableList<Any?>() {

    override val size: Int
        get() = delegate.size

    /**
     * Inserts use a separate mapping because a valid insert index may equal size, one past the
     * last element.
     */
    override fun add(index: Int, element: Any?) {
        delegate.add(index.reversedInsertIndex(this), element)
    }

    override fun removeAt(index: Int): Any? = delegate.removeAt(index.reversedElementIndex(this))

    override fun clear() {
        delegate.clear()
    }

    override fun get(index: Int): Any? = delegate[index.reversedElementIndex(this)]

    override fun iterator(): MutableIterator<Any?> = `ReversedList$listIterator$1`(this, 0)

    override fun set(index: Int, element: Any?): Any? =
        delegate.set(index.reversedElementIndex(this), element)

    override fun listIterator(): MutableListIterator<Any?> = `ReversedList$listIterator$1`(this, 0)

    override fun listIterator(index: Int): MutableListIterator<Any?> = `ReversedList$listIterator$1`(this, index)
}
