/*
 * Wraps the codec's sink so that writes go out as HTTP/1.1 chunked transfer encoding. Each
 * non-empty write is framed by CRLF lines, and the first close emits the terminating chunk. flush
 * and close are synchronized, and both do nothing after close.
 */
package pelroro

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class ChunkedSink(private val codec: Http1ExchangeCodec) : Sink {
        private val timeout = ForwardingTimeout(codec.sink.timeout())
        private var closed = false

        override fun timeout(): Timeout = timeout

        @Synchronized
        override fun flush() {
            if (closed) {
                return
            }
            codec.sink.flush()
        }

        @Synchronized
        override fun close() {
            if (closed) {
                return
            }
            closed = true
            // A zero size line followed by an empty line ends a chunked body.
            codec.sink.writeUtf8(("0" + "\r\n" + "\r\n"))
            Http1ExchangeCodec.i(codec, timeout)
            codec.state = 3
        }

        override fun write(source: Buffer, byteCount: Long) {
            check(!closed) { "closed" }
            // Skipping empty writes keeps a zero-length chunk from being read as the end of the
            // body.
            if (byteCount == 0L) {
                return
            }

            codec.sink.q0(byteCount)
            codec.sink.writeUtf8("\r\n")
            codec.sink.write(source, byteCount)
            codec.sink.writeUtf8("\r\n")
        }
    }
