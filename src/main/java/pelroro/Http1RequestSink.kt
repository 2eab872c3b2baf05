package pelroro

import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/**
 * A [Sink] for a request body: writes go straight to the codec's sink, and
 * close detaches the timeout and moves the codec to state 3, only once.
 */
class Http1RequestSink(
    private val codec: Http1ExchangeCodec
) : Sink {

    private val forwardingTimeout = ForwardingTimeout(codec.sink.timeout())

    private var closed = false

    override fun timeout(): Timeout = forwardingTimeout

    override fun write(source: Buffer, byteCount: Long) {
        // Writing after close throws IllegalStateException.
        if (!(!closed)) throw IllegalStateException("closed".toString())
        val size = source.size
        // Rejects negative counts and counts larger than the buffer holds.
        if (byteCount < 0L || 0L > size || size < byteCount) {
            throw ArrayIndexOutOfBoundsException()
        }
        codec.sink.write(source, byteCount)
    }

    override fun flush() {
        // Flush after close does nothing and does not throw.
        if (closed) return
        codec.sink.flush()
    }

    override fun close() {
        // Repeated close returns early, so the timeout is detached and the state set once.
        if (closed) return
        closed = true
        codec.detachTimeout(forwardingTimeout)
        codec.state = 3
    }
}
