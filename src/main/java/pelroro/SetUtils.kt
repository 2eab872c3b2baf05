/*
 * Declares an abstract base over FutureSupport and StreamingAead with five abstract hooks that
 * take a future with expected and update listener, value or waiter, or link waiters and unpark
 * threads. The companion gathers independent static helpers: little-endian byte reading and
 * writing, stream reading with zlib inflate and deflate, a chained hash table kept in byte, short
 * or int arrays, bit recoding and point addition over ArrayCopyUtils LongArray operands, PBKDF2
 * AES key derivation with CBC decryption, and Android focus-search geometry and image matrix
 * handling. Hash-table callers create the table with newTable, then use getTableEntry,
 * setTableEntry and findInHashTable, which all rely on the array type chosen there. The only
 * mutable companion fields are sReflectionOK and sharedState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.concurrent.futures.AbstractResolvableFuture
import com.google.common.base.Objects
import com.google.crypto.tink.StreamingAead
import com.huawei.agconnect.config.impl.Hex
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Comparator
import java.util.HashSet
import java.util.SortedSet
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.collections.builders.SetBuilder
import kotlin.math.abs
import kotlin.math.max

abstract class SetUtils : FutureSupport, StreamingAead {
    abstract fun casListener(
        future: AbstractResolvableFuture<*>?,
        expect: Listener?,
        update: Listener?
    ): Boolean

    abstract fun casValue(
        future: AbstractResolvableFuture<*>?,
        expect: Any?,
        update: Any?
    ): Boolean

    abstract fun casWaiters(
        future: AbstractResolvableFuture<*>?,
        expect: Waiter?,
        update: Waiter?
    ): Boolean

    abstract fun linkListeners(
        first: Waiter?,
        second: Waiter?
    )

    abstract fun unparkWaiter(
        waiter: Waiter?,
        thread: Thread?
    )

    open fun createEntrySet(): Set<*> {
        return EntrySetView(this, 0)
    }

    /**
     * Never returns a value: once verifyState returns, a NullPointerException is always thrown, so
     * callers see either that or whatever verifyState throws.
     */
    open fun readLongOrFail(): Long {
        verifyState()
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val GROUP_ORDER = byteArrayOf(
            -19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16
        )

        @JvmField
        val SMALL_VALUE_ONE = SmallValue(1)

        @JvmField
        val SMALL_VALUE_TWO = SmallValue(2)

        @JvmField
        val EMPTY_COORDS = FieldCoords(5, null, null, null)

        @JvmField
        var sharedState: FieldCoords? = null

        /**
         * Works on a copy one element longer than x, so x itself is only read; the answer is true
         * as soon as any of the first 32 bytes returned by ArrayCopyUtils.contract is nonzero. A
         * null x throws through the !! check.
         */
        @JvmStatic
        fun isNonZero(x: LongArray?): Boolean {
            val y = LongArray(x!!.size + 1)
            System.arraycopy(
                x,
                0,
                y,
                0,
                x.size
            )
            ArrayCopyUtils.reduceCoefficients(y)
            val y_bytes = ArrayCopyUtils.contract(y)
            for (i in 0..31) if (y_bytes[i].toInt() != 0) return true
            return false
        }

        /**
         * Assembles three bytes from index upward, lowest first; masking with 0xFF stops sign
         * extension, so bytes 0x01, 0x02, 0xFF give 0xFF0201 = 16712193 rather than a negative
         * number. index + 2 must be inside input.
         */
        @JvmStatic
        fun readUInt24LE(index: Int, input: ByteArray?): Long {
            return (input!![index].toLong() and 0xFF or
                    ((input[index + 1].toLong() and 0xFF) shl 8) or
                    ((input[index + 2].toLong() and 0xFF) shl 16))
        }

        /**
         * Adds the byte at index + 3 as bits 24 to 31; the Long result stays in 0..4294967295, so
         * four 0xFF bytes give 4294967295 instead of -1.
         */
        @JvmStatic
        fun readUInt32LE(index: Int, input: ByteArray?): Long {
            return (readUInt24LE(index, input)
                    or ((input!![index + 3].toLong() and 0xFF) shl 24))
        }

        @JvmField
        val IDENTITY_POINT = ExtPoint(
            FieldCoords(
                4,
                longArrayOf(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L),
                longArrayOf(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L),
                longArrayOf(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
            ),
            longArrayOf(
                1L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L
            )
        )

        /**
         * UTF-8 continuation bytes are 0x80..0xBF, which as signed bytes are -128..-65; anything
         * above -65 (ASCII and lead bytes 0xC0..0xFF) returns true.
         */
        @JvmStatic
        fun isNotUtf8Continuation(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Measures the empty space between the source edge facing the move and the dest edge
         * facing back, e.g. FOCUS_LEFT with source.left 100 and dest.right 80 gives 20;
         * overlapping rects give a negative difference that the return clamps to 0.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, source: Rect, dest: Rect): Int {
            val sourceAxis: Int
            val destAxis: Int
            when (direction) {
                View.FOCUS_LEFT -> {
                    sourceAxis = source.left
                    destAxis = dest.right
                }

                View.FOCUS_UP -> {
                    sourceAxis = source.top
                    destAxis = dest.bottom
                }

                View.FOCUS_RIGHT -> {
                    sourceAxis = dest.left
                    destAxis = source.right
                }

                View.FOCUS_DOWN -> {
                    sourceAxis = dest.top
                    destAxis = source.bottom
                }

                else -> {
                    throw java.lang.IllegalArgumentException(
                        "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }
            }
            return max(0, sourceAxis - destAxis)
        }

        /**
         * Takes nextIndex's bits outside bitMask and existingIndex's bits inside it, e.g.
         * mergeBits(0x2B, 5, 7) = 0x28 or 5 = 0x2D; findInHashTable uses this to replace only the
         * link part of a next entry while keeping its stored hash bits.
         */
        @JvmStatic
        fun mergeBits(nextIndex: Int, existingIndex: Int, bitMask: Int): Int {
            return (nextIndex and bitMask.inv()) or (existingIndex and bitMask)
        }

        /**
         * Measures misalignment on the axis perpendicular to the move: for FOCUS_LEFT, source
         * spanning y 0..100 (center 50) and dest 40..60 (center 50) give 0. Centers use integer
         * division, so odd sizes round down.
         */
        @JvmStatic
        fun getCenterDistanceInDirection(
            direction: Int,
            source: Rect,
            dest: Rect
        ): Int {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    val srcCenterY = source.top + source.height() / 2
                    val destCenterY = dest.top + dest.height() / 2
                    return abs(srcCenterY - destCenterY)
                }

                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    val srcCenterX = source.left + source.width() / 2
                    val destCenterX = dest.left + dest.width() / 2
                    return abs(srcCenterX - destCenterX)
                }

                else -> {
                    throw java.lang.IllegalArgumentException(
                        "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }
            }
        }

        /**
         * Counts one extra slot and multiplies by 4 below 32 entries, by 2 from then on, e.g. 10
         * gives 44 and 100 gives 202.
         */
        @JvmStatic
        fun getTableAllocSize(sizeWithDeletions: Int): Int {
            return (sizeWithDeletions + 1) * if (sizeWithDeletions < 32) 4 else 2
        }

        @JvmStatic
        fun singletonSet(value: Any?): Set<Any?> {
            return Collections.singleton(value)
        }

        /**
         * Loops because read may return fewer bytes than asked; if the stream ends first, the
         * check throws IllegalStateException. byteCount 0 returns an empty array without reading,
         * and a negative one throws from the allocation.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(input: InputStream?, byteCount: Int): ByteArray {
            val data = ByteArray(byteCount)
            var total = 0
            while (total < byteCount) {
                val read = input!!.read(
                    data,
                    total,
                    byteCount - total
                )
                check(read >= 0) { "Not enough bytes to read: $byteCount" }
                total += read
            }
            return data
        }

        /**
         * Reads up to 2048 compressed bytes at a time, feeds them to the Inflater and writes
         * output into a buffer of zippedDataLen bytes, so zippedDataLen is the inflated size and
         * dataLen the count of compressed bytes to consume. Both final checks must pass: exactly
         * dataLen bytes read and the Inflater at the end of its stream. If a preset dictionary is
         * needed the loop stops early and the finished check then fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(
            input: FileInputStream?,
            dataLen: Int,
            zippedDataLen: Int
        ): ByteArray {
            val decompressor = Inflater()
            return try {
                val decompressed = ByteArray(zippedDataLen)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesDecompressed = 0
                while (!decompressor.finished() && !decompressor.needsDictionary()
                    && totalBytesRead < dataLen
                ) {
                    val bytesRead = input!!.read(buffer)
                    check(bytesRead >= 0) { "Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $dataLen bytes" }
                    decompressor.setInput(
                        buffer,
                        0,
                        bytesRead
                    )
                    // DataFormatException from corrupt input is rethrown unchecked as
                    // IllegalStateException carrying the same message.
                    try {
                        totalBytesDecompressed += decompressor.inflate(
                            decompressed,
                            totalBytesDecompressed,
                            zippedDataLen - totalBytesDecompressed
                        )
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                    totalBytesRead += bytesRead
                }
                check(totalBytesRead == dataLen) { "Didn't read enough bytes during decompression. expected=$dataLen actual=$totalBytesRead" }
                check(decompressor.finished()) { "Inflater did not finish" }
                decompressed
            } finally {
                // end() releases the Inflater's native memory on success and on every exception
                // path.
                decompressor.end()
            }
        }

        /**
         * Lowest byte first: bytes 0x34, 0x12 with byteCount 2 give 0x1234 = 4660. Each byte fills
         * its own 8 bits, so += works like a bitwise or.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(
            input: InputStream?,
            byteCount: Int
        ): Long {
            val bytes = readFully(
                input,
                byteCount
            )
            var result: Long = 0
            for (i in 0 until byteCount) {
                val b = bytes[i].toLong() and 0xFF
                result += b shl 8 * i
            }
            return result
        }

        /**
         * Finds the entry whose key, and value when values is not null, equal the arguments under
         * the null-aware Objects.equal, unlinks it from its chain and returns its index, or -1.
         * tableLength serves as a bit mask: its low bits pick the slot and hold the link inside
         * next entries, while the bits above hold part of the hash. Slots and links store index +
         * 1, so 0 marks an empty slot or the end of a chain.
         */
        @JvmStatic
        fun findInHashTable(
            key: Any?,
            value: Any?,
            tableLength: Int,
            hashTable: Any?,
            next: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            val smear = HashCodes.smearedHash(key)
            // With mask 7 and smeared hash 0x2B the slot is 3 and hashSuffix is 0x28; if slot 3
            // holds 2, entry 1 is checked first, and if next[1] is 0x28 with an equal key, slot 3
            // becomes 0 and 1 is returned.
            val slot = smear and tableLength
            var index = getTableEntry(
                slot,
                hashTable
            )
            if (index == 0) {
                return -1
            }
            val hashPrefix = tableLength.inv()
            val hashSuffix = smear and hashPrefix
            var last = -1
            while (true) {
                // Turns the one-based link into an array index.
                --index
                val entry = next[index]
                val nextIndex = entry and tableLength
                // Comparing the stored high hash bits first skips the equals calls for entries
                // whose hash differs outside the mask.
                if (entry and hashPrefix == hashSuffix && Objects.equal(
                        key,
                        keys[index]
                    ) && (values == null || Objects.equal(
                        value,
                        values[index]
                    ))
                ) {
                    if (last == -1) {
                        // we need to update the root link
                        setTableEntry(
                            slot,
                            nextIndex,
                            hashTable
                        )
                    } else {
                        // we need to update the previous entry's next link
                        next[last] = mergeBits(
                            next[last],
                            nextIndex,
                            tableLength
                        )
                    }
                    return index
                }
                last = index
                index = nextIndex
                // A link of 0 ends the chain with no match.
                if (index == 0) {
                    break
                }
            }
            return -1
        }

        /**
         * Reads 256 bits from the first 32 bytes, lowest bit of each byte first, one 0 or 1 per
         * entry, then recodes them into signed digits between -15 and 15 by merging nearby nonzero
         * entries. The sum of expanded[i] * 2^i is kept through every step, except that a carry
         * past index 255 is dropped.
         */
        @JvmStatic
        fun expandBitPattern(bitPattern: ByteArray?): ByteArray {
            val expanded = ByteArray(256)
            var i = 0
            while (i < 256) {
                expanded[i] =
                    (1 and (bitPattern!![i.shr(3)].toUByte()
                        .toInt().shr(i and 7))).toByte()
                i += 1
            }
            // Adjust the expanded array, substituting with higher weights and adjusting the trailing elements
            i = 0
            while (i < 256) {
                if (expanded[i].toInt() != 0) {
                    // Looks at most 6 positions ahead; a nonzero neighbour b places up is worth
                    // expanded[i + b] * 2^b at position i.
                    for (b in 1..6) {
                        if (i + b >= 256) {
                            break
                        }
                        if (expanded[i + b].toInt() != 0) {
                            val bitPos = expanded[i].toInt()
                            // Bits 0 and 1 set: b = 1 gives 1 + 2 = 3, so expanded[0] becomes 3
                            // and expanded[1] becomes 0.
                            if (bitPos + (expanded[i + b].toInt() shl b) <= 15) {
                                expanded[i] = (bitPos + (expanded[i +
                                        b].toInt() shl b)).toByte()
                                expanded[i + b] = 0
                            } else if (bitPos - (expanded[i + b].toInt() shl b) >= -15) {
                                expanded[i] = (bitPos - (expanded[i +
                                        b].toInt() shl b)).toByte()
                                // Binary carry: entries past i still hold only 0 or 1, so ones
                                // become 0 until the first 0 becomes 1.
                                for (j in i + b..255) {
                                    if (expanded[j].toInt() == 0) {
                                        expanded[j] = 1
                                        break
                                    } else {
                                        expanded[j] = 0
                                    }
                                }
                            } else {
                                // Neither result fits in -15..15, so later neighbours are left for
                                // the following values of i.
                                break
                            }
                        }
                    }
                }
                i++
            }
            return expanded
        }

        // Combines p2_ext with precomp; the result is written into p1_ext's arrays.
        @JvmStatic
        fun addExtendedPoints(
            p1_ext: ExtPoint,
            p2_ext: ExtPoint,
            precomp: PrecomputedPoint
        ) {
            // All inputs come from p2_ext and precomp while p1_ext's x, y, z and t are
            // overwritten, so the two points are expected to be distinct objects: the first sum
            // replaces x before the next line reads otherXyz.x. The LongArray casts throw for
            // coordinates built with nulls, like EMPTY_COORDS. ArrayCopyUtils calls take their
            // destination first.
            val tmp = LongArray(10)
            val xyz = p1_ext.xyz
            val x = xyz.x as LongArray
            val otherXyz = p2_ext.xyz
            ArrayCopyUtils.sum(x, otherXyz.y as LongArray, otherXyz.x as LongArray)
            ArrayCopyUtils.sub(xyz.y as LongArray, otherXyz.y as LongArray, otherXyz.x as LongArray)
            val y = xyz.y as LongArray
            ArrayCopyUtils.mult(y, y, precomp.yMinusX)
            val z = xyz.z as LongArray
            ArrayCopyUtils.mult(z, x, precomp.yPlusX)
            val t = p1_ext.t
            ArrayCopyUtils.mult(t, p2_ext.t, precomp.t2d)
            precomp.multByZ(x, otherXyz.z as LongArray)
            // tmp is a fresh zeroed array, so it receives x + x without touching the point's own
            // arrays.
            ArrayCopyUtils.sum(tmp, x, x)
            ArrayCopyUtils.sub(x, z, y)
            ArrayCopyUtils.sum(y, z, y)
            // Final mixing: z becomes tmp + t and t becomes tmp - t, where t is the product with
            // precomp.t2d.
            ArrayCopyUtils.sum(z, tmp, t)
            ArrayCopyUtils.sub(t, tmp, t)
        }

        /**
         * Chooses the element width from the array type newTable created and reads it unsigned, so
         * a stored byte 0xFF (-1) reads as 255 and a short 0xFFFF as 65535; any other non-null
         * type fails the IntArray cast.
         */
        @JvmStatic
        fun getTableEntry(
            at: Int,
            values: Any?
        ): Int {
            if (values is ByteArray) return values[at].toUByte().toInt()
            return if (values is ShortArray) values[at].toUShort()
                .toInt() else (values as IntArray)[at]
        }

        /**
         * Truncates entry to the array's width: in a ByteArray table, 300 keeps only its low 8
         * bits and reads back as 44.
         */
        @JvmStatic
        fun setTableEntry(
            at: Int,
            entry: Int,
            values: Any?
        ) {
            if (values is ByteArray) values[at] = entry.toByte() else if (values is ShortArray) values[at] =
                entry.toShort() else (values as IntArray)[at] = entry
        }

        /**
         * Inverse of readLittleEndianLong: 4660 with byteCount 2 writes 0x34 then 0x12, and bytes
         * of number above byteCount are dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(
            out: ByteArrayOutputStream?,
            number: Long,
            byteCount: Int
        ) {
            val buffer = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                buffer[i] = (number shr 8 * i and 0xffL).toByte()
            }
            out!!.write(buffer)
        }

        /**
         * Keeps the low 16 bits of value, so -1 writes 0xFF 0xFF and 70000 writes the two bytes of
         * 4464.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeShort(
            out: ByteArrayOutputStream?,
            value: Int
        ) {
            writeLittleEndian(
                out,
                value.toLong(),
                2
            )
        }

        /**
         * Mixes three 16-byte inputs into one 16-byte array, turns it into a string through Hex.b
         * and uses that string's characters as the PBKDF2 password with the given salt and
         * iterationCount; the 128-bit output becomes an AES key. key1 is shifted in place, so the
         * caller's array changes, while key2 and key3 are only read.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun deriveKey(
            key1: ByteArray,
            key2: ByteArray,
            key3: ByteArray,
            salt: ByteArray,
            iterationCount: Int
        ): SecretKeySpec {
            // Any other length throws IllegalArgumentException before key1 is touched.
            if (key1.size != 16 || key2.size != 16 || key3.size != 16) {
                throw java.lang.IllegalArgumentException("invalid data for generating the key.")
            }
            // Each byte of key1 moves left 4 bits and loses its high nibble: 0x9A becomes 0xA0.
            shiftBytes(
                key1,
                -4
            )
            val k2 = xorBytes(
                key1,
                key2
            )
            // Arithmetic right shift by 6 per byte: 0x80 (-128) becomes 0xFE (-2) and 0x7F becomes
            // 0x01.
            shiftBytes(
                k2,
                6
            )
            val finalKey = xorBytes(
                k2,
                key3
            )
            val keyHex = Hex.b(finalKey)
            val keyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val spec: KeySpec = PBEKeySpec(
                keyHex.toCharArray(),
                salt,
                iterationCount,
                128
            )
            val key = keyFactory.generateSecret(spec)
            return SecretKeySpec(
                key.encoded,
                "AES"
            )
        }

        // Shifts every byte left for negative counts, right (sign-extending) otherwise.
        @JvmStatic
        fun shiftBytes(
            k1: ByteArray,
            numberOfBits: Int
        ) {
            // numberOfBits -4 turns 0x0F into 0xF0; numberOfBits 0 leaves every byte unchanged.
            for (i in k1.indices) {
                k1[i] = if (numberOfBits < 0) {
                    k1[i].toInt().shl(-numberOfBits).toByte()
                } else {
                    k1[i].toInt().shr(numberOfBits).toByte()
                }
            }
        }

        /**
         * Expects byte 0 as a prefix that is skipped, bytes 1 to 16 as the IV and the rest as
         * ciphertext: a 49-byte input decrypts 32 bytes starting at offset 17. Inputs shorter than
         * 17 bytes throw from copyOfRange, and a wrong key or damaged data usually surfaces as
         * BadPaddingException from PKCS5 unpadding.
         */
        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun decryptAesCbc(key: SecretKey?, cipherText: ByteArray): ByteArray {
            if (key == null) throw NullPointerException("key or cipherText must not be null.")
            val iv = cipherText.copyOfRange(
                1,
                17
            )
            val cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                IvParameterSpec(iv)
            )
            return cipher.doFinal(
                cipherText,
                1 + iv.size,
                cipherText.size - iv.size - 1
            )
        }

        /**
         * Returns a new array and leaves both inputs unchanged; 0x0F xor 0xFF gives 0xF0. Unequal
         * lengths throw IllegalArgumentException.
         */
        @JvmStatic
        fun xorBytes(
            k1: ByteArray,
            k2: ByteArray
        ): ByteArray {
            if (k1.size != k2.size) throw IllegalArgumentException("left and right must be the same length.")
            val result = ByteArray(k1.size)
            for (i in k1.indices) {
                result[i] = (k1[i].toInt() xor k2[i].toInt()).toByte()
            }
            return result
        }

        // Same as addExtendedPoints with the roles of precomp's first two factors swapped.
        @JvmStatic
        fun addExtendedPointsAlt(
            p1_ext: ExtPoint,
            p2_ext: ExtPoint,
            precomp: PrecomputedPoint
        ) {
            val tmp = LongArray(10)
            val xyz = p1_ext.xyz
            val x = xyz.x as LongArray
            val otherXyz = p2_ext.xyz
            ArrayCopyUtils.sum(x, otherXyz.y as LongArray, otherXyz.x as LongArray)
            ArrayCopyUtils.sub(xyz.y as LongArray, otherXyz.y as LongArray, otherXyz.x as LongArray)
            val y = xyz.y as LongArray
            ArrayCopyUtils.mult(y, y, precomp.yPlusX)
            val z = xyz.z as LongArray
            ArrayCopyUtils.mult(z, x, precomp.yMinusX)
            val t = p1_ext.t
            ArrayCopyUtils.mult(t, p2_ext.t, precomp.t2d)
            precomp.multByZ(x, otherXyz.z as LongArray)
            ArrayCopyUtils.sum(tmp, x, x)
            ArrayCopyUtils.sub(x, z, y)
            ArrayCopyUtils.sum(y, z, y)
            // The last two steps are mirrored too: z takes tmp - t and t takes tmp + t, the
            // opposite of addExtendedPoints.
            ArrayCopyUtils.sub(z, tmp, t)
            ArrayCopyUtils.sum(t, tmp, t)
        }

        /**
         * On API 29 and later this always delegates to ImageMatrixHelper.animateTransform, even
         * with a null matrix. Below 29 a null matrix resets the drawable bounds to the view's
         * content box (size minus padding) and redraws; a non-null matrix is delegated only while
         * sReflectionOK is true.
         */
        @JvmStatic
        fun setImageMatrixCompat(imageView: ImageView, matrix: Matrix?) {
            if (Build.VERSION.SDK_INT >= 29) {
                ImageMatrixHelper.animateTransform(
                    imageView,
                    matrix
                )
            } else if (matrix == null) {
                val drawable = imageView.drawable
                if (drawable != null) {
                    drawable.setBounds(
                        0, 0, imageView.width -
                                imageView.paddingLeft - imageView.paddingRight,
                        imageView.height - imageView.paddingTop
                                - imageView.paddingBottom
                    )
                    imageView.invalidate()
                }
            } else if (sReflectionOK) {
                try {
                    ImageMatrixHelper.animateTransform(
                        imageView,
                        matrix
                    )
                } catch (e: NoSuchMethodError) {
                    // The first NoSuchMethodError disables delegation for the rest of the process,
                    // because sReflectionOK is static; later calls below API 29 with a matrix then
                    // do nothing.
                    sReflectionOK = false
                }
            }
        }

        /**
         * Starts true; in this file it is only ever set to false, by setImageMatrixCompat.
         */
        @JvmField
        var sReflectionOK = true

        /**
         * Returns true only when candidate is in the beam of source along direction and best is
         * not, and then best is not wholly past source, or the move is horizontal, or candidate's
         * gap is smaller than best's far-edge distance.
         */
        @JvmStatic
        fun isBetterFocusCandidate(direction: Int, source: Rect, candidate: Rect, best: Rect): Boolean {
            val candidateInBeam = isInBeam(
                direction,
                source,
                candidate
            )
            val bestInBeam = isInBeam(
                direction,
                source,
                best
            )

            // the candidate can only win when it is in the beam and best is not
            if (bestInBeam || !candidateInBeam) {
                return false
            }

            // best is not fully on the requested side of the source
            val bestNotInDirection = when (direction) {
                View.FOCUS_LEFT -> source.left < best.right
                View.FOCUS_UP -> source.top < best.bottom
                View.FOCUS_RIGHT -> source.right > best.left
                View.FOCUS_DOWN -> source.bottom > best.top
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            if (bestNotInDirection) {
                return true
            }

            // horizontal moves always favour the candidate in the beam
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            }

            // compare the candidate's gap with the distance to best's far edge
            val candidateGap = getGapInDirection(
                direction,
                source,
                candidate
            )
            val bestFarEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> source.left - best.left
                View.FOCUS_UP -> source.top - best.top
                View.FOCUS_RIGHT -> best.right - source.right
                View.FOCUS_DOWN -> best.bottom - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            // FOCUS_UP with source.top 100: candidate.bottom 90 gives a gap of 10, best.top 95
            // gives a far-edge distance of 5, so 10 < 5 fails and best stays. max(1, ...) lets a
            // zero-gap candidate win when best's far edge is level with or past source.
            return candidateGap < max(1, bestFarEdgeDistance)
        }

        /**
         * Checks overlap on the axis perpendicular to the move, touching edges included: for
         * FOCUS_LEFT, rect1 spanning y 0..100 and rect2 spanning 100..150 are in beam because 100
         * >= 100.
         */
        @JvmStatic
        fun isInBeam(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> rect1.bottom >= rect2.top && rect1.top <= rect2.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> rect1.right >= rect2.left && rect1.left <= rect2.right
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        @JvmStatic
        fun trimSet(builder: SetBuilder<Any?>): Set<Any?> {
            return builder.build()
        }

        /**
         * Compresses at level 1, the fastest zlib setting, with a zlib header since nowrap is not
         * set. Closing the DeflaterOutputStream through use writes the final block before bos is
         * read; a Deflater supplied to the stream is not released by that close, hence end() in
         * finally.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            val bos = ByteArrayOutputStream()
            val def = Deflater(1)
            try {
                DeflaterOutputStream(
                    bos,
                    def
                )
                    .use { writer -> writer.write(data) }
            } finally {
                def.end()
            }
            return bos.toByteArray()
        }

        /**
         * Accepts only powers of two from 2 to 2^30, e.g. 8 or 1024, and rejects 12 or 1 with
         * IllegalArgumentException. The returned array's type fixes the entry width for
         * getTableEntry and setTableEntry: ShortArray for 512..65536 slots and IntArray above.
         */
        @JvmStatic
        fun newTable(tableSize: Int): Any {
            require(
                !(tableSize !in 2..(1 shl 30)
                        || Integer.highestOneBit(tableSize) != tableSize)
            ) { "must be power of 2 between 2^1 and 2^30: $tableSize" }
            return if (tableSize <= 256) {
                ByteArray(tableSize) // tables of length 256 have entries that look like [0x00..0xff]
            } else if (tableSize <= 65536) {
                ShortArray(tableSize)
            } else {
                IntArray(tableSize)
            }
        }

        /**
         * Every child is tried even after a failure, because the recursive call is evaluated
         * before && success. A directory whose listing fails (listFiles null) returns false and is
         * left in place. For a plain file the delete result is ignored and true is returned, also
         * when the file does not exist.
         */
        @JvmStatic
        fun deleteRecursively(f: File): Boolean {
            if (f.isDirectory) {
                val files = f.listFiles() ?: return false
                var success = true
                for (elem in files) success =
                    deleteRecursively(elem) && success
                return f.delete() && success
            }
            f.delete()
            return true
        }

        /**
         * A SortedSet without a comparator counts as natural ordering, so
         * NaturalComparator.INSTANCE matches it; iterables that are neither SortedSet nor
         * ComparableIterable always give false. Kotlin's == here calls equals on the comparators.
         */
        @JvmStatic
        fun isSameOrdering(c: Comparator<*>, iterable: Iterable<*>): Boolean {
            val setComparator: Comparator<*>?
            if (iterable is SortedSet<*>) {
                setComparator =
                    iterable.comparator() ?: NaturalComparator.INSTANCE
            } else if (iterable is ComparableIterable<*>) {
                setComparator = iterable.comparator()
            } else return false
            return c == setComparator
        }

        /**
         * Presizes the set from CollectionSizes.mapCapacity of the element count; duplicates
         * collapse, so newHashSetOf(1, 1, 2) holds two elements.
         */
        @JvmStatic
        fun <E> newHashSetOf(vararg elements: E): HashSet<E> {
            val capacity = CollectionSizes.mapCapacity(elements.size)
            val destination = HashSet<E>(capacity)
            elements.toCollection(destination)
            return destination
        }

        /**
         * Reads 16 KB chunks until read returns -1; any IOException discards what was read and
         * returns null. The stream is not closed here.
         */
        @JvmStatic
        fun readAllBytes(inputStream: InputStream): ByteArray? {
            val buffer = ByteArrayOutputStream(16384)
            return try {
                val tmp = ByteArray(16384)
                var read: Int
                while (inputStream.read(tmp).also { read = it } != -1) {
                    buffer.write(
                        tmp,
                        0,
                        read
                    )
                }
                buffer.flush()
                buffer.toByteArray()
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Tests whether dest lies in the direction of the move from source, with overlap allowed:
         * for FOCUS_LEFT, dest must start left of source.left and end either left of source.right
         * or no later than source.left. Source x 100..200 with dest 20..80 passes because 100 >=
         * 80 and 100 > 20; dest 150..250 fails because 100 > 150 is false.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                View.FOCUS_UP -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                View.FOCUS_RIGHT -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                View.FOCUS_DOWN -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }
    }
}
