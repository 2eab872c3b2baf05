/*
 * Steps an unsigned progression toward last by step, keeping values as Int and returning each one
 * reinterpreted as UInt.
 */
package pelroro

class UIntProgressionIterator(last: Int, step: Int) : Iterator<UInt> {
    private val last: Int
    private var hasNextFlag: Boolean
    private val step: Int
    private var nextValue: Int
    override fun hasNext(): Boolean {
        return hasNextFlag
    }

    override fun next(): UInt {
        val value = nextValue
        if (value == last) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else {
            nextValue += step
        }
        return value.toUInt()
    }

    init {
        this.last = last
        // the progression always starts at UInt.MAX_VALUE
        val first = -1
        // As unsigned, -1 is the maximum, so a positive step is non-empty only when last is -1,
        // and a zero or negative step is always non-empty.
        hasNextFlag = if (step > 0) first.toUInt() <= last.toUInt() else first.toUInt() >= last.toUInt()
        this.step = step
        nextValue = if (hasNextFlag) first else last
    }
}
