/*
 * Exposes the codec's inner source as an okio Source with its own ForwardingTimeout over that
 * source's timeout; reads pass straight through, and a failed read calls codec.b.k() and then h()
 * before the exception is rethrown.
 */
package pelroro

import java.io.IOException

import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class AbstractSource(val c: Http1ExchangeCodec) : Source {
    var b = false
    val a: ForwardingTimeout = ForwardingTimeout(c.c.timeout())

    final override fun timeout(): Timeout = a

    /**
     * Returns at once in codec state 6, turns state 5 into 6 after calling Http1ExchangeCodec.i,
     * and throws for any other state.
     */
    fun h() {
        val codec = c
        val state = codec.e
        when {
            state == 6 -> return
            state == 5 -> {
                Http1ExchangeCodec.i(codec, a)
                codec.e = 6
            }
            else -> throw IllegalStateException("state: " + codec.e)
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        val codec = c
        try {
            return codec.c.read(sink, byteCount)
        } catch (e: IOException) {
            codec.b.k()
            h()
            throw e
        }
    }
}
