/*
 * Reads an HTTP/1 response body of known length, counting remaining down with each read and
 * calling responseBodyComplete when it reaches zero or the stream ends early.
 */
package pelroro

import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okhttp3.internal.Util
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

/**
 * An HTTP body with a fixed length specified in advance.
 */
class FixedLengthSource(
    val codec: Http1ExchangeCodec,
    var remaining: Long
) : AbstractSource(codec) {
    /**
     * An empty body is complete at once, so read then just returns -1.
     */
    init {
        if (remaining == 0L) {
            responseBodyComplete()
        }
    }

    override fun close() {
        if (closed) return
        if (remaining != 0L && !Util.g(this, TimeUnit.MILLISECONDS)) {
            codec.b.k()
            responseBodyComplete()
        }
        closed = true
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (remaining == 0L) return -1L

        // Asks for at most remaining bytes: with 10 left and byteCount 8192, at most 10 are read.
        val read = super.read(sink, minOf(remaining, byteCount))
        if (read == -1L) {
            codec.b.k()
            // The stream ended before the declared length, so the response is completed and the
            // read fails.
            val e = ProtocolException("unexpected end of stream")
            responseBodyComplete()
            throw e
        }

        remaining -= read
        if (remaining == 0L) {
            responseBodyComplete()
        }
        return read
    }
}
