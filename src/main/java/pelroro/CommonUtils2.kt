package pelroro

import android.adservices.adselection.AdSelectionConfig
import android.adservices.adselection.ReportImpressionRequest
import android.os.Bundle
import android.os.OutcomeReceiver

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.measurement.internal.zzio
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.huawei.hms.support.log.HMSLog

/**
 * Shared string, logging, ad-selection and cache-entry helpers.
 */
object CommonUtils2 {

    /**
     * Eight values, 1 through 8, the same range as the entry type codes used by newEntry.
     */
    @JvmField
    val intSlices = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @JvmStatic
    fun classNameConcat(number: Number, suffix: String): String {
        // Uses the runtime class of the boxed argument, so an Int gives "java.lang.Integer"
        // followed by suffix.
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
    fun logWarning(measurement: zzio, message: String) {
        measurement.zzaW().zzk().zza(message)
    }

    @JvmStatic
    fun logError(measurement: zzio, message: String) {
        measurement.zzaW().zze().zza(message)
    }

    @JvmStatic
    fun logThrowable(prefix: String, tag: String, error: Throwable) {
        // The throwable is added through its toString, so the message and class name follow prefix
        // with no separator.
        com.mbridge.msdk.foundation.tools.o0.b(tag, StringBuilder(prefix).append(error).toString())
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the two appended
     * values.
     */
    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    @JvmStatic
    fun reportImpression(
        reportImpressionRequest: ReportImpressionRequest,
        callback: AdSelectionCallback,
        receiver: OutcomeReceiver<*, *>
    ) {
        throw NullPointerException()
    }

    @JvmStatic
    fun entrySetIterator(message: String, map: HashMap<*, *>): MutableIterator<*> {
        // The iterator is live over the map, so removing through it also removes from the map.
        val entries = map.entries
        return entries.iterator()
    }

    /**
     * Example: formatPair(3, 4, "(", ",") gives "(3,4".
     */
    @JvmStatic
    fun formatPair(first: Int, second: Int, prefix: String, separator: String): String {
        return prefix + first + separator + second
    }

    @JvmStatic
    fun concatInt(value: Int, prefix: String, suffix: String): String {
        return prefix + value + suffix
    }

    @JvmStatic
    fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        builder.append(recyclerView.exceptionLabel())
        return builder.toString()
    }

    /**
     * Index 1 returns the last element; for size 5, index 2 returns element 3; index 0 or above
     * size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(index: Int, list: List<*>): Any? {
        return list[list.size - index]
    }

    @JvmStatic
    fun getFromArrayListEnd(list: ArrayList<*>, index: Int): Any? {
        return list[list.size - index]
    }

    @JvmStatic
    fun runAdSelection(
        adSelectionConfig: AdSelectionConfig,
        callback: AdSelectionCallback,
        receiver: OutcomeReceiver<*, *>
    ) {
        throw NullPointerException()
    }

    /**
     * Types 1 to 4 hold strong keys and 5 to 8 weak keys bound to segment.h. Timed types start
     * with time Long.MAX_VALUE and both queue links on NullEntry, so the new entry sits in no
     * queue until linked.
     */
    @JvmStatic
    fun newEntry(
        type: Int,
        segment: com.google.common.cache.c,
        key: Any?,
        hash: Int,
        next: CacheEntry?
    ): CacheEntry {
        when (type) {
            1 -> {
                return StrongEntry(key, hash, next)
            }
            2 -> {
                val entry = StrongTimedEntry(key, hash, next, 0)
                entry.time = Long.MAX_VALUE
                entry.nextInQueue = NullEntry.INSTANCE
                entry.previousInQueue = NullEntry.INSTANCE
                return entry
            }
            3 -> {
                val entry = StrongTimedEntry(key, hash, next, 1)
                entry.time = Long.MAX_VALUE
                entry.nextInQueue = NullEntry.INSTANCE
                entry.previousInQueue = NullEntry.INSTANCE
                return entry
            }
            4 -> {
                val entry = StrongAccessWriteEntry(key, hash, next)
                entry.accessTime = Long.MAX_VALUE
                val nullEntry = NullEntry.INSTANCE
                entry.nextAccess = nullEntry
                entry.previousAccess = nullEntry
                entry.writeTime = Long.MAX_VALUE
                entry.nextWrite = nullEntry
                entry.previousWrite = nullEntry
                return entry
            }
            5 -> {
                return WeakKeyEntry(hash, key, segment.h, next)
            }
            6 -> {
                val entry = WeakTimedEntry(segment.h, key, hash, next, 0)
                entry.time = Long.MAX_VALUE
                entry.nextInQueue = NullEntry.INSTANCE
                entry.previousInQueue = NullEntry.INSTANCE
                return entry
            }
            7 -> {
                val entry = WeakTimedEntry(segment.h, key, hash, next, 1)
                entry.time = Long.MAX_VALUE
                entry.nextInQueue = NullEntry.INSTANCE
                entry.previousInQueue = NullEntry.INSTANCE
                return entry
            }
            else -> {
                val weakKeyWriteAccessEntry = WeakKeyWriteAccessEntry(hash, key, segment.h, next)
                weakKeyWriteAccessEntry.accessTime = Long.MAX_VALUE
                val nullEntry = NullEntry.INSTANCE
                weakKeyWriteAccessEntry.nextAccess = nullEntry
                weakKeyWriteAccessEntry.previousAccess = nullEntry
                weakKeyWriteAccessEntry.writeTime = Long.MAX_VALUE
                weakKeyWriteAccessEntry.nextWrite = nullEntry
                weakKeyWriteAccessEntry.previousWrite = nullEntry
                return weakKeyWriteAccessEntry
            }
        }
    }

    @JvmStatic
    fun logInfo(value: Int, prefix: String, tag: String) {
        HMSLog.i(tag, prefix + value)
    }

    @JvmStatic
    fun isEqual(value: Int, other: Int): Boolean {
        // Zero is refused with NullPointerException before the equality test.
        if (value == 0) {
            throw NullPointerException()
        }
        return value == other
    }

    /** Turns a one-based, non-zero value into a zero-based index. */
    @JvmStatic
    fun toIndex(value: Int): Int {
        // Zero has no index and throws; 1 maps to 0 and 5 maps to 4.
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }

    @JvmStatic
    fun getAdSelectionResult(
        callback: AdSelectionCallback,
        receiver: OutcomeReceiver<*, *>
    ) {
        throw NullPointerException()
    }

    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /**
     * Int arithmetic wraps on overflow; for seed 1 and multiplier 31 the result is (hash + 1) *
     * 31.
     */
    @JvmStatic
    fun hashCombine(seed: Int, multiplier: Int, str: String): Int {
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
    fun buildFieldDescriptor(atProtobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
        builder.withProperty(atProtobuf.build())
        return builder.build()
    }

    @JvmStatic
    fun newBuilderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun persistAdSelection(callback: AdSelectionCallback, receiver: OutcomeReceiver<*, *>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun newBuilderFrom(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun prependBuilder(builder: StringBuilder, prefix: String): String {
        // The cast picks the append(Object) overload; the builder's current text goes after prefix
        // and the builder itself is unchanged.
        return StringBuilder(prefix).append(builder as Any).toString()
    }

    /** Moves the access-queue links and access time of [original] over to [copy]. */
    @JvmStatic
    fun linkNodes(original: CacheEntry, copy: CacheEntry) {
        // Both neighbours are read from original before its links are reset; resetting first would
        // lose them and break the queue.
        copy.setAccessTime(original.getAccessTime())
        val previous = original.getPreviousInAccessQueue()
        // Neighbours are repointed to copy before original is detached, so the queue never has a
        // gap.
        previous.setNextInAccessQueue(copy)
        copy.setPreviousInAccessQueue(previous)
        val next = original.getNextInAccessQueue()
        copy.setNextInAccessQueue(next)
        next.setPreviousInAccessQueue(copy)
        val nullEntry = NullEntry.INSTANCE
        // Original is left pointing at NullEntry so it no longer reaches any live entry.
        original.setNextInAccessQueue(nullEntry)
        original.setPreviousInAccessQueue(nullEntry)
    }

    /** Moves the write-queue links and write time of [original] over to [copy]. */
    @JvmStatic
    fun linkNodesReverse(original: CacheEntry, copy: CacheEntry) {
        // Same order as linkNodes: read neighbours, splice copy in, then detach original.
        copy.setWriteTime(original.getWriteTime())
        val previous = original.getPreviousInWriteQueue()
        previous.setNextInWriteQueue(copy)
        copy.setPreviousInWriteQueue(previous)
        val next = original.getNextInWriteQueue()
        copy.setNextInWriteQueue(next)
        next.setPreviousInWriteQueue(copy)
        val nullEntry = NullEntry.INSTANCE
        original.setNextInWriteQueue(nullEntry)
        original.setPreviousInWriteQueue(nullEntry)
    }

    @JvmStatic
    fun createEntry(type: Int, segment: com.google.common.cache.c, original: CacheEntry, next: CacheEntry?): CacheEntry {
        return newEntry(type, segment, original.getKey(), original.getHash(), next)
    }

    /**
     * Types 2 and 6 carry access links, 3 and 7 write links, 4 and 8 both; 1, 5 and any other
     * value get a fresh entry with no queue links.
     */
    @JvmStatic
    fun createEntryWithLinks(type: Int, segment: com.google.common.cache.c, original: CacheEntry, next: CacheEntry?): CacheEntry {
        when (type) {
            2 -> {
                val entry = createEntry(2, segment, original, next)
                linkNodes(original, entry)
                return entry
            }
            3 -> {
                val entry = createEntry(3, segment, original, next)
                linkNodesReverse(original, entry)
                return entry
            }
            4 -> {
                val entry = createEntry(4, segment, original, next)
                linkNodes(original, entry)
                linkNodesReverse(original, entry)
                return entry
            }
            8 -> {
                val entry = createEntry(8, segment, original, next)
                linkNodes(original, entry)
                linkNodesReverse(original, entry)
                return entry
            }
            else -> when (type) {
                6 -> {
                    val entry = createEntry(6, segment, original, next)
                    linkNodes(original, entry)
                    return entry
                }
                7 -> {
                    val entry = createEntry(7, segment, original, next)
                    linkNodesReverse(original, entry)
                    return entry
                }
                else -> return createEntry(type, segment, original, next)
            }
        }
    }

    @JvmStatic
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        return (value * multiplier) / divisor + offset
    }
}
