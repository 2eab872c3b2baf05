/*
 * Streams bytes from a FileHandle into an okio Buffer, starting at a given offset and advancing it
 * by each successful read. close drops this source's share of the handle under the handle's lock.
 */
package pelroro

import kotlin.concurrent.withLock
import okio.Buffer
import okio.FileHandle
import okio.SegmentPool
import okio.Source
import okio.Timeout

/**
 * A [Source] which reads from a [FileHandle].
 */
internal class FileHandleSource(
    private val fileHandle: FileHandle,
    private var position: Long,
) : Source {
    private var closed: Boolean = false

    override fun close() {
        // Repeated calls return here, so the counter below is decremented at most once per source.
        if (closed) return
        closed = true

        val resources1 = fileHandle
        resources1.d.withLock {
            // h is reached only when the decrement hits zero and b is set.
            if (--resources1.c != 0) return
            if (!resources1.b) return
        }
        resources1.h()
    }

    override fun read(
        sink: Buffer,
        byteCount: Long
    ): Long {
        check(!closed) { "closed" }

        val startPosition = position
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        var current = startPosition
        val target = startPosition + byteCount
        while (current < target) {
            val tail = sink.z0(1)
            // Example: with 10000 bytes requested and tail.c at 8000, this chunk is 192 bytes.
            val maxToCopy = minOf(target - current, (8192 - tail.c).toLong()).toInt()
            val bytesRead = fileHandle.o(current, tail.a, tail.c, maxToCopy)
            if (bytesRead == -1) {
                if (tail.b == tail.c) {
                    sink.a = tail.a()
                    SegmentPool.a(tail)
                }
                // Nothing was read before the end of the file.
                if (startPosition == current) return -1L
                break
            }
            tail.c += bytesRead
            current += bytesRead
            sink.b += bytesRead.toLong()
        }

        val bytesRead = current - startPosition
        if (bytesRead != -1L) position += bytesRead
        return bytesRead
    }

    override fun timeout(): Timeout = Timeout.d
}
