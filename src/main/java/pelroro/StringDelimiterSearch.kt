/*
 * Finds the first delimiter in a char sequence from a start index and returns its position and
 * length, or null when none occurs.
 */
package pelroro

class StringDelimiterSearch(
    private val type: Int,  // 0 = char array, otherwise string list
    private val delimiters: Any,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? {
        return when (type) {
            // A char match always has length 1, and indexOfAny's -1 becomes null. For example,
            // "a,b" with ',' from 0 gives (1, 1).
            0 -> p1.indexOfAny(
                delimiters as CharArray,
                p2,
                ignoreCase
            ).takeIf { it >= 0 }?.let { Pair(it, 1) }
            else -> p1.findAnyOf(delimiters as List<String>, p2, ignoreCase)?.let { Pair(it.first, it.second.length) }
        }
    }
}
