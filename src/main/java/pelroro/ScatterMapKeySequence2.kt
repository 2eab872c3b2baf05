/*
 * Scans the metadata eight control bytes per long and yields group index times 8 plus byte
 * position for each full slot.
 */
package pelroro

import androidx.collection.MutableScatterMap

/**
 * Yields the slot indices of the map's occupied entries.
 */
fun MutableScatterMap<*, *>.keySequence2(): Sequence<Int> = sequence {
    @Suppress("INVISIBLE_MEMBER")
    val metadata = this@keySequence2.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return@sequence
    var i = 0
    while (true) {
        var slots = metadata[i]
        // The group is skipped when every byte is empty or deleted.
        if ((slots.inv() shl 7)  and slots and -9187201950435737472L != -9187201950435737472L) {
            var j = 0
            // When i equals lastIndex, ~0 is -1, and ushr 31 gives 1, so only 7 bytes are read.
            // Earlier groups give 8.
            val slotCount = 8 - (i - lastIndex).inv().ushr(31)
            while (j < slotCount) {
                // A byte below 128 has its high bit clear, which marks a full slot.
                if ((0x00000000000000FFL and slots) < 128L) yield((i shl 3) + j)
                slots = slots shr 8
                j++
            }
            if (slotCount != 8) return@sequence
        }
        if (i == lastIndex) return@sequence
        i++
    }
}
