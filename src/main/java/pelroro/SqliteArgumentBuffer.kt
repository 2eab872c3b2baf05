/*
 * Records SQLite bound arguments in parallel arrays indexed by bind position. `ints` holds each
 * position's type code, and the matching value array holds the value. Each bind grows the arrays
 * on demand before writing, and `close` empties everything so the buffer can be filled again.
 */
package pelroro

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Arrays

internal class SqliteArgumentBuffer: SupportSQLiteStatement {

    // Bound type per index: 1 = long, 2 = double, 3 = string, 4 = blob, 5 = null
    private var ints = IntArray(0)
    private var longs = LongArray(0)
    private var doubles = DoubleArray(0)
    private var strings = emptyArray<String?>()
    private var blobs = emptyArray<ByteArray?>()

    override fun executeUpdateDelete(): Int {
        throw NullPointerException()
    }

    override fun X(): Long {
        throw NullPointerException()
    }

    /**
     * Grows `ints`, and the value array for `type`, to `index + 1` slots, so a bind index maps
     * directly to an array slot. For example, `bindLong(3, 7)` on an empty buffer grows `ints` and
     * `longs` to size 4, and slots 0–2 are padded with 0 (no type). Type 5 grows only `ints`.
     */
    private fun ensureCapacity(type: Int, index: Int) {
        var typeArray = ints
        val i = index + 1
        if (typeArray.size < i) {
            typeArray = Arrays.copyOf(ints, i)
            ints = typeArray
        }
        when (type) {
            1 -> {
                var longArray = longs
                if (longArray.size < i) {
                    longArray = Arrays.copyOf(longs, i)
                    longs = longArray
                }
            }

            2 -> {
                var doubleArray = doubles
                if (doubleArray.size < i) {
                    doubleArray = Arrays.copyOf(doubles, i)
                    doubles = doubleArray
                }
            }

            3 -> {
                var stringArray = strings
                if (stringArray.size < i) {
                    stringArray = Arrays.copyOf(strings, i)
                    strings = stringArray
                }
            }

            4 -> {
                var blobArray = blobs
                if (blobArray.size < i) {
                    blobArray = Arrays.copyOf(blobs, i)
                    blobs = blobArray
                }
            }
        }
    }

    /**
     * Rebinding a position with another type leaves the old value in its previous array. The type
     * code in `ints` decides which array counts.
     */
    override fun bindString(index: Int, value: String) {
        ensureCapacity(3, index)
        ints[index] = 3
        strings[index] = value
    }

    override fun bindLong(index: Int, value: Long) {
        ensureCapacity(1, index)
        ints[index] = 1
        longs[index] = value
    }

    override fun bindDouble(index: Int, value: Double) {
        ensureCapacity(2, index)
        ints[index] = 2
        doubles[index] = value
    }

    override fun bindNull(index: Int) {
        ensureCapacity(5, index)
        ints[index] = 5
    }

    override fun bindBlob(index: Int, value: ByteArray?) {
        ensureCapacity(4, index)
        ints[index] = 4
        blobs[index] = value
    }

    /**
     * Swaps in empty arrays instead of clearing, so old bindings cannot leak into the next use.
     */
    override fun close() {
        ints = IntArray(0)
        longs = LongArray(0)
        doubles = DoubleArray(0)
        strings = emptyArray()
        blobs = emptyArray()
    }

    override fun execute() {
        throw NullPointerException()
    }
}
