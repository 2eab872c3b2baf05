/*
 * Adapts a blocking InputStream to an okio Source. Each read copies straight into the free space
 * of the sink's tail segment, checking the timeout first.
 */
package pelroro

import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError
import java.io.IOException
import java.io.InputStream

class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout,
) : Source {
    override fun close() {
        this.input.close()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero count returns 0 without touching the stream, and a negative count throws.
        if (byteCount == 0L) {
            return 0L
        } else if (byteCount < 0L) {
            throw IllegalArgumentException(
                ("byteCount < 0: " + byteCount).toString()
            )
        } else {
            try {
                this.timeout.throwIfReached()
                // This guarantees a tail segment with at least one free byte.
                val tail: Segment = sink.writableSegment(1)
                val maxToCopy =
                    minOf(byteCount, (8192 - tail.limit).toLong())
                val bytesRead = this.input.read(tail.data, tail.limit, maxToCopy.toInt())
                if (bytesRead == -1) {
                    // Give back the segment if nothing was written into it
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop()
                        SegmentPool.recycle(tail)
                    }

                    return -1L
                } else {
                    // Both the segment limit and the buffer size grow by the bytes read, so they
                    // stay consistent.
                    tail.limit += bytesRead
                    sink.size = sink.size + bytesRead
                    return bytesRead.toLong()
                }
            } catch (e: AssertionError) {
                // Only the Android getsockname AssertionError is turned into an IOException, and
                // any other AssertionError is rethrown unchanged.
                if (e.isAndroidGetsocknameError) {
                    throw IOException(e)
                } else {
                    throw e
                }
            }
        }
    }

    override fun timeout(): Timeout {
        return this.timeout
    }

    override fun toString(): String {
        return "source(" + this.input + ')'
    }

}
