/*
 * Splits text into lines lazily: hasNext scans from position to the next break and caches its end
 * and separator length, and next slices that range and moves past the separator. The part after
 * the last break is always returned, even if empty, so "a\n" yields "a" then "", and "" yields one
 * "".
 */
package pelroro

/**
 * Iterates over the lines of a char sequence; "\n", "\r" and "\r\n" end a line.
 */
class LineSplitIterator(
    string: CharSequence,
) : Iterator<String> {
    private val input: CharSequence = string
    /**
     * 0 means not yet scanned, 1 means a line is ready, 2 means finished.
     */
    var state: Int = 0
    var position: Int = 0
    var lineEnd: Int = 0
    var separatorLength: Int = 0

    override fun hasNext(): Boolean {
        when (state) {
            0 -> {
                if (separatorLength < 0) {
                    state = 2
                    return false
                }
                val inputLength = input.length
                var index = position
                val last = input.length
                while (index < last) {
                    val char = input[index]
                    if (char == '\n' || char == '\r') {
                        val nextIndex = index + 1
                        // "\r\n" counts as one two-character separator, so "a\r\nb" yields "a" and
                        // "b" with no empty line between.
                        val isCrLf = char == '\r' && nextIndex < input.length && input[nextIndex] == '\n'
                        state = 1
                        separatorLength = if (isCrLf) 2 else 1
                        lineEnd = index
                        return true
                    }
                    index++
                }
                state = 1
                // -1 marks the final segment, so the next scan sees it and ends iteration.
                separatorLength = -1
                lineEnd = inputLength
                return true
            }
            1 -> return true
            else -> return false
        }
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val result = input.subSequence(position, lineEnd).toString()
        position = lineEnd + separatorLength
        return result
    }
}
