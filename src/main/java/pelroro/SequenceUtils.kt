/*
 * Turns an iterator into a Sequence that constrainOnce limits to a single iteration.
 */
package pelroro

import kotlin.sequences.Sequence

public abstract class SequenceUtils: SequenceUtilsBase() {
    public companion object {
        @JvmStatic
        public fun <T> asSequence(iterator: Iterator<T>): Sequence<T> = Sequence { iterator }
                .constrainOnce()
    }
}
