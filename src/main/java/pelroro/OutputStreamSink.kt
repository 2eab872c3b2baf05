// Buffer and Segment internals are accessed directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount
import java.io.OutputStream
import kotlin.math.min

/**
 * Okio Sink that writes buffered bytes to a java.io OutputStream. It consumes the source buffer
 * one segment at a time. flush and close go straight to the stream.
 */
class OutputStreamSink(
  val out: OutputStream,
  val timeout: Timeout
) : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    // Rejects a negative byteCount or one larger than source.size before anything is written.
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      // Checked before each chunk, so a reached timeout can stop a write partway through.
      timeout.throwIfReached()
      val head = source.head!!
      // A chunk is at most one segment's readable bytes. For example, remaining 10000 and a head
      // holding 8192 copies 8192, then 1808 from the next segment.
      val toCopy = min(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      // Reducing size together with pos keeps the buffer's byte count matching its segments.
      source.size -= toCopy

      if (head.pos == head.limit) {
        // A drained head is unlinked and returned to the pool. The next pass then reads the new
        // head.
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    out.flush()
  }

  override fun close() {
    out.close()
  }

  override fun timeout(): Timeout = timeout

  override fun toString() = "sink($out)"
}
