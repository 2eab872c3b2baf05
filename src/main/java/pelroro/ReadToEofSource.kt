/*
 * Reads the body through super.read until it returns -1, then calls responseBodyComplete once. If
 * close comes before end of stream, close makes that call instead.
 */
package pelroro

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

/** An HTTP body that is read until the underlying source is exhausted. */
class ReadToEofSource(codec: Http1ExchangeCodec) : AbstractSource(codec) {
  var sawEof = false

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    // After end of stream, every later read returns -1 without calling super again.
    if (sawEof) return -1L

    val read = super.read(sink, byteCount)
    if (read == -1L) {
      sawEof = true
      responseBodyComplete()
      return -1L
    }
    return read.toLong()
  }

  override fun close() {
    if (closed) return

    if (!sawEof) {
      responseBodyComplete()
    }
    closed = true
  }
}
