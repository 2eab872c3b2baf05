/*
 * Handles one extra-field record of a zip entry header, given its tag and size, and updates the
 * entry's sizes and offset held in shared Ref holders. Only tag 1 is processed. Because sawZip64
 * is shared across calls, a second tag-1 record for the same entry fails.
 */
package pelroro

import java.io.IOException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class Zip64ExtraParser(
    private val sawZip64: Ref.BooleanRef,
    private val extraMinLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {

    override fun invoke(tag: Int, size: Long) {
        if (tag == 1) {
            if (sawZip64.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            sawZip64.element = true
            // A tag-1 record must be at least extraMinLength bytes long, or it is rejected.
            if (size < extraMinLength) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // 0xffffffff marks a value that is stored in the zip64 extra field instead
            val value = uncompressedSize.element
            // Order matters here: only fields holding the marker consume a source.P() call, taken
            // in the sequence uncompressed size, compressed size, then local header offset.
            uncompressedSize.element = if (value == 0xffffffffL) source.P() else value
            val value2 = compressedSize.element
            compressedSize.element = if (value2 == 0xffffffffL) source.P() else value2
            val value3 = localHeaderOffset.element
            localHeaderOffset.element = if (value3 == 0xffffffffL) source.P() else value3
        }
    }
}
