/*
 * Lazily computed values share one Function0, whose invoke branches on id and casts receiver to
 * the type that branch expects. Id 0 opens the counter preferences, 1 works on a WorkManagerImpl
 * and returns Unit, 2 builds a CounterStorage, 3 resolves an OkioStorage path, 4 lists a
 * connection's certificates, 5 builds class path file systems for a ResourceFileSystem, and any
 * other id reads a Worker's foregroundInfo. If a receiver does not match its id, invoke throws
 * ClassCastException, so each caller must pair them correctly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.datastore.core.okio.OkioStorage
import androidx.work.Worker
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import okhttp3.internal.connection.RealConnection
import okio.Okio
import okio.Path
import okio.ZipFileSystem
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import okio.internal._Path
import pelroro.ResourceFilter
import pelroro.StringSearch
import pelroro.StringUtils2
import pelroro.StringUtils3
import pelroro.TaskRunner
import pelroro.WorkSetup
import pelroro.ZipLocation

// One function body shared by several lazily computed values; id selects which one runs.
class DispatchLambda(
	@JvmField val receiver: Any?,
	@JvmField val id: Int,
) : Function0<Any?> {

	override fun invoke(): Any? {
		when (id) {
			// This opens the same preferences file as CounterStorage's lazy property, and mode 0
			// is Context.MODE_PRIVATE.
			0 -> return (receiver as CounterStorage).context.getSharedPreferences("clever-counter", 0)
			1 -> {
				val impl = receiver as WorkManagerImpl
				val db = impl.d
				val setup = WorkSetup(db, impl, 1)
				db.r(TaskRunner(setup, 11))
				Schedulers.b(impl.c, impl.d, impl.f)
				return Unit
			}
			2 -> return CounterStorage(receiver as Context)
			3 -> {
				val storage = receiver as OkioStorage<*>
				val path = storage.d.invoke() as Path
				// A result of -1 marks the produced path as not absolute, and the path is then
				// refused with both the producer and the path in the message.
				if (_Path.a(path) == -1) {
					throw IllegalStateException(
						"OkioStorage requires absolute paths, but did not get an absolute path from producePath = " +
							storage.d + ", instead got " + path
					)
				}
				return Path.Companion.a(path.a.v(), true)
			}
			4 -> {
				// The !! throws NullPointerException when e is null, before any certificate is
				// read.
				val handshake = (receiver as RealConnection).e!!
				// Every element is cast, so a certificate that is not X.509 ends the map with
				// ClassCastException.
				return (handshake.a() as Iterable<*>).map { it as X509Certificate }
			}
			5 -> {
				val system = receiver as ResourceFileSystem
				val classLoader = system.b
				val fileSystem = system.c

				// Class path directories are served by the underlying file system
				val fromDirectories = Collections.list(classLoader.getResources("")).mapNotNull { url ->
					if (url.protocol != "file") {
						// Only file: URLs become directory roots, and mapNotNull drops the rest.
						null
					} else {
						Pair(fileSystem, Path.Companion.b(Path.b, File(url.toURI())))
					}
				}

				// Class path jars are opened as zip file systems
				val fromJars = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
					val urlString = url.toString()
					// Manifest URLs that do not start with jar:file: are skipped.
					if (!StringUtils2.startsWith(urlString, "jar:file:", false)) {
						return@mapNotNull null
					}
					val separator = StringSearch.indexOf("!", urlString, 6)
					// A URL with no '!' separator names no entry inside a jar and is skipped.
					if (separator == -1) {
						return@mapNotNull null
					}
					// substring(4, separator) drops the leading jar: and keeps the file URI, e.g.
					// jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
					val zipPath = Path.Companion.b(Path.b, File(URI.create(urlString.substring(4, separator))))
					val zipSystem = fileSystem.f(zipPath).use { handle ->
						var scanOffset = handle.v() - 22
						// The scan starts 22 bytes before the end of the file, and a negative
						// start rejects the file as too small.
						if (scanOffset < 0L) {
							throw IOException("not a zip: size=" + handle.v())
						}
						// The backward scan covers at most 65536 bytes below the start, clamped at
						// 0; e.g. a 100-byte file starts at 78 and stops at 0.
						val stopOffset = Math.max(scanOffset - 65536L, 0L)
						var found: ZipLocation? = null
						var commentLength = 0
						// Scan backwards for the end of central directory record
						do {
							// Each candidate offset opens a fresh source, and the finally block
							// closes it whether or not the signature matched.
							val source = Okio.c(handle.w(scanOffset))
							try {
								if (source.u0() == 101010256) {
									// Masking with 0xffff keeps the low 16 bits as a non-negative
									// Int.
									val diskNumber = source.o().toInt() and 0xffff
									val centralDirectoryDisk = source.o().toInt() and 0xffff
									val entryCount = (source.o().toInt() and 0xffff).toLong()
									val totalEntryCount = (source.o().toInt() and 0xffff).toLong()
									// Entry counts that differ, or any nonzero disk field, are
									// refused as spanned.
									if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
										throw IOException("unsupported zip: spanned")
									}
									source.skip(4L)
									// The mask treats the offset as unsigned, so values up to
									// 4294967295 stay positive as a Long.
									val centralDirectoryOffset = source.u0().toLong() and 0xffffffffL
									commentLength = source.o().toInt() and 0xffff
									found = ZipLocation(entryCount, centralDirectoryOffset, commentLength)
									source.p(commentLength.toLong())
								}
							} finally {
								source.close()
							}
							// The scan stops at the first matching offset going downward, and
							// otherwise moves back one byte.
							if (found != null) {
								break
							}
							scanOffset--
						} while (scanOffset >= stopOffset)
						// If no offset down to stopOffset matched, the file is rejected; record is
						// a var because a zip64 record may replace it.
						var record = found ?: throw IOException("not a zip: end of central directory signature not found")

						// A zip64 locator, if present, points at the zip64 end of central directory record
						val locatorOffset = scanOffset - 20
						// The locator is looked for 20 bytes before the matched offset, and only
						// when that offset is positive.
						if (locatorOffset > 0L) {
							Okio.c(handle.w(locatorOffset)).use { locator ->
								if (locator.u0() == 117853008) {
									val centralDirectoryDisk = locator.u0()
									val zip64RecordOffset = locator.P()
									// A third field other than 1, or a nonzero disk field, is
									// refused as spanned.
									if (locator.u0() != 1 || centralDirectoryDisk != 0) {
										throw IOException("unsupported zip: spanned")
									}
									Okio.c(handle.w(zip64RecordOffset)).use { zip64 ->
										val signature = zip64.u0()
										if (signature != 101075792) {
											throw IOException(
												"bad zip: expected " + ZipFilesKt.b(101075792) +
													" but was " + ZipFilesKt.b(signature)
											)
										}
										zip64.skip(12L)
										val diskNumber = zip64.u0()
										val centralDirectoryStartDisk = zip64.u0()
										val entryCount = zip64.P()
										if (entryCount != zip64.P() || diskNumber != 0 || centralDirectoryStartDisk != 0) {
											throw IOException("unsupported zip: spanned")
										}
										zip64.skip(8L)
										val centralDirectoryOffset = zip64.P()
										// The zip64 values replace the entry count and central
										// directory offset, while the comment length from the
										// first record is kept.
										record = ZipLocation(entryCount, centralDirectoryOffset, commentLength)
									}
								}
							}
						}

						val centralDirectoryOffset = record.centralDirectoryOffset
						val entries = ArrayList<ZipEntry>()
						Okio.c(handle.w(centralDirectoryOffset)).use { central ->
							val entryCount = record.entryCount
							for (index in 0L until entryCount) {
								val entry = ZipFilesKt.c(central)
								// As the message states, a local header offset at or past the
								// central directory offset aborts the whole jar.
								if (entry.g >= centralDirectoryOffset) {
									throw IOException("bad zip: local file header offset >= central directory offset")
								}
								// Only entries accepted by ResourceFilter are kept, yet every
								// entry is still read, so the source moves through the full
								// directory.
								if (ResourceFilter.accepts(entry.a)) {
									entries.add(entry)
								}
							}
						}
						ZipFileSystem(zipPath, fileSystem, ZipFilesKt.a(entries))
					}
					Pair(zipSystem, ResourceFileSystem.e)
				}

				// No exception is caught here, so an IOException from any one jar fails the whole
				// result.
				return StringUtils3.concat(fromJars, fromDirectories)
			}
			else -> return (receiver as Worker).foregroundInfo
		}
	}
}
