/*
 * Lazily yields IntRanges over input from startIndex, with getNextRange finding each next range;
 * iteration is delegated to a library iterator.
 */
package pelroro

import kotlin.text.`DelimitedRangesSequence$iterator$1`

class RangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextRange: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = `DelimitedRangesSequence$iterator$1`(this)
}
