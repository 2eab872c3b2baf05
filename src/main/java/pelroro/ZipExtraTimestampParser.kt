/*
 * Reads a zip Extended Timestamp extra field from a shared source and stores each time present
 * into the caller's `Ref` holders. A leading flags byte says which times follow. Extra fields with
 * any other header ID are ignored without reading from the source.
 */
package pelroro

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.RealBufferedSource

/** Invoked with the header ID and size of a zip extra field. */
public class ZipExtraTimestampParser(
  source: RealBufferedSource,
  private val modTime: Ref.ObjectRef<Long?>,
  private val accessTime: Ref.ObjectRef<Long?>,
  private val createTime: Ref.ObjectRef<Long?>
) : Function2<Int, Long, Unit> {
  private val source: BufferedSource = source

  override fun invoke(headerID: Int, dataSize: Long) {
    when (headerID) {
      0x5455 -> { // Extended Timestamp Extra.
        if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
        // `readByte` is signed, but only the low three bits are tested, so a negative value makes
        // no difference.
        val flags = source.readByte().toInt()
        val hasModTime = flags and 0x01 == 0x01
        val hasAccessTime = flags and 0x02 == 0x02
        val hasCreateTime = flags and 0x04 == 0x04
        // For example, flags 0x05 (modification and creation times) need 1 + 4 + 4 = 9 bytes, so
        // any `dataSize` below 9 is rejected.
        var expectedBytes = 1L + (if (hasModTime) 4L else 0L) + (if (hasAccessTime) 4L else 0L)
        if (hasCreateTime) expectedBytes += 4L
        if (dataSize < expectedBytes) throw IOException("bad zip: extended timestamp extra too short")
        if (hasModTime) {
          // Times in this extra field are seconds, so multiplying by 1000 gives milliseconds.
          modTime.element = source.u0() * 1000L
        }
        if (hasAccessTime) {
          accessTime.element = source.u0() * 1000L
        }
        if (hasCreateTime) {
          createTime.element = source.u0() * 1000L
        }
      }
    }
  }
}
