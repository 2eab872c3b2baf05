/*
 * Stateless helpers, exposed to Java through @JvmStatic and @JvmField, that build strings and
 * StringBuilders, combine ints, index lists from the end, wrap one string in a Bundle and log
 * through HMSLog. No method keeps state between calls. Each one either returns a new value or
 * changes only the builder passed in. Two int helpers throw NullPointerException when their first
 * argument is zero.
 */
package pelroro

import android.os.Bundle

import com.huawei.hms.support.log.HMSLog

/**
 * Shared string, logging and bundle helpers.
 */
object CommonUtils2 {

    /**
     * Eight values, 1 through 8.
     */
    @JvmField
    val intSlices = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    /**
     * Gives the runtime class of the boxed number, so an Int argument yields java.lang.Integer
     * followed by suffix.
     */
    @JvmStatic
    fun classNameConcat(number: Number, suffix: String): String {
        return number.javaClass.name + suffix
    }

    @JvmStatic
    fun concatStrings(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * Changes the caller's builder and then returns its whole contents, e.g. builder "x", 5 and
     * ';' give "x5;".
     */
    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    @JvmStatic
    fun entrySetIterator(message: String, map: HashMap<*, *>): MutableIterator<*> {
        return map.entries.iterator()
    }

    @JvmStatic
    fun formatPair(first: Int, second: Int, prefix: String, separator: String): String {
        // e.g. 3, 4, "size=", "x" gives "size=3x4".
        return prefix + first + separator + second
    }

    @JvmStatic
    fun concatInt(value: Int, prefix: String, suffix: String): String {
        return prefix + value + suffix
    }

    @JvmStatic
    fun getFromEnd(index: Int, list: List<*>): Any? {
        // Counts from the end: index 1 returns the last element and index size returns the first;
        // 0, negatives or values above size throw IndexOutOfBoundsException.
        return list[list.size - index]
    }

    @JvmStatic
    fun getFromArrayListEnd(list: ArrayList<*>, index: Int): Any? {
        return list[list.size - index]
    }

    @JvmStatic
    fun logInfo(value: Int, prefix: String, tag: String) {
        HMSLog.i(tag, prefix + value)
    }

    @JvmStatic
    fun isEqual(value: Int, other: Int): Boolean {
        // Zero is rejected before any comparison is made.
        if (value == 0) {
            throw NullPointerException()
        }
        return value == other
    }

    /** Turns a one-based, non-zero value into a zero-based index. */
    @JvmStatic
    fun toIndex(value: Int): Int {
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }

    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun hashCombine(seed: Int, multiplier: Int, str: String): Int {
        // "a".hashCode() is 97, so seed 3 and multiplier 31 give (97 + 3) * 31 = 3100; results
        // past Int range wrap silently.
        return (str.hashCode() + seed) * multiplier
    }

    @JvmStatic
    fun buildWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun buildThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun newBuilderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderFrom(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun prependBuilder(builder: StringBuilder, prefix: String): String {
        // The builder's current text follows prefix in a new builder, so the argument itself is
        // left unchanged.
        return StringBuilder(prefix).append(builder as Any).toString()
    }

    @JvmStatic
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        // Integer division truncates: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11; a divisor of 0
        // throws ArithmeticException.
        return (value * multiplier) / divisor + offset
    }
}
