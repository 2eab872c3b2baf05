/*
 * An Okio Sink that writes into a FileHandle at its own running position. write moves byteCount
 * bytes out of the source buffer one segment at a time, hands each piece to the handle, and
 * recycles each segment it empties. flush forwards to the handle. close closes the file only when
 * this was the handle's last open stream and the handle is already closed. It checks that under
 * the handle's lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import okio.Buffer
import okio.FileHandle
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

class FileHandleSink internal constructor(
    private val fileHandle: FileHandle,
    private var position: Long
) : Sink {

    private var closed = false

    override fun write(source: Buffer, byteCount: Long) {

        if (closed) {
            throw IllegalStateException("closed")
        }

        var currentOffset = position

        // Throws if byteCount is negative or larger than source.size, so the loop below always
        // finds a head segment with data.
        checkOffsetAndCount(
            source.size,
            0L,
            byteCount
        )

        val targetOffset = currentOffset + byteCount

        while (currentOffset < targetOffset) {

            val head = source.head

            // Example: with 10 bytes still to write and 4 readable in the head, 4 bytes are
            // written, the segment is popped and recycled, and the next pass continues with 6.
            val tailSize =
                minOf(
                    targetOffset - currentOffset,
                    (head!!.limit - head.pos).toLong()
                ).toInt()

            fileHandle.protectedWrite(
                currentOffset,
                head.data,
                head.pos,
                tailSize
            )

            head.pos += tailSize

            currentOffset += tailSize.toLong()

            source.size -= tailSize.toLong()

            if (head.pos == head.limit) {

                source.head =
                    head.pop()

                SegmentPool.recycle(head)
            }
        }

        // The position advances only after the whole count is written, so the next write starts
        // right after this one.
        position += byteCount
    }

    override fun flush() {

        if (closed) {
            throw IllegalStateException("closed")
        }

        fileHandle.protectedFlush()
    }

    override fun timeout(): Timeout =
        Timeout.NONE

    override fun close() {

        // A repeated close returns here, so each sink lowers openStreamCount only once.
        if (closed) return

        closed = true

        val lock =
            fileHandle.lock

        lock.lock()

        try {

            // Only the last stream of a closed handle closes the file.
            if (--fileHandle.openStreamCount != 0 || !fileHandle.closed) return

        } finally {
            lock.unlock()
        }

        // protectedClose runs after the lock is released and is reached only by the stream that
        // took the count to zero on a closed handle.
        fileHandle.protectedClose()
    }
}
