/*
 * Yields slot indexes in ascending order, eight per metadata long, for each byte whose high bit is
 * clear. The scan ends at metadata.size - 2 and yields nothing when there are fewer than two
 * longs.
 */
package pelroro

import androidx.collection.MutableScatterMap
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Int>.yieldOccupiedSlots(scatterMap: MutableScatterMap<Any, Any>) {
    val metadata = scatterMap.a
    val lastGroupStartIndex = metadata.size - 2
    if (lastGroupStartIndex < 0) {
        return
    }
    var groupIndex = 0
    while (true) {
        var groupLongs = metadata.get(groupIndex)
        // A group is skipped only when all eight of its bytes have the high bit set and bit 0
        // clear.
        if ((groupLongs.inv() shl 7 and groupLongs and -9187201950435737472L) != -9187201950435737472L) {
            // The last group holds one slot fewer
            val groupSlots = 8 - ((groupIndex - lastGroupStartIndex).inv() ushr 31)
            for (slotIndex in 0 until groupSlots) {
                if ((groupLongs and 0xFFL) < 128) {
                    // The index is the group times eight plus the slot, so group 2, slot 3 yields
                    // 19.
                    yield((groupIndex shl 3) + slotIndex)
                }
                groupLongs = groupLongs shr 8
            }
            if (groupSlots != 8) {
                return
            }
        }
        if (groupIndex == lastGroupStartIndex) {
            return
        }
        groupIndex++
    }
}
