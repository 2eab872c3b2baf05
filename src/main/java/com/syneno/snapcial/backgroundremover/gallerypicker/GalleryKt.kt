/*
 * Shares picker state through top-level mutable variables and turns image uris into downsampled
 * bitmaps or GalleryData records. decodeSampledBitmap reads only the bounds, picks a power-of-two
 * factor with calculateInSampleSize, decodes, passes the result through rotateBitmap and, if
 * asked, swaps in a mutable copy, recycling each bitmap it replaces. getGalleryData branches on
 * document authorities versus other uris and reads id and orientation from MediaStore. For other
 * uris it uses queryMediaCursor, and when the id reads 0 it copies the image with copyToMediaStore
 * and reads the copy's row instead. copyToMediaStore finishes each write through closeCopyStream,
 * which on Android Q and later clears the pending flag.
 */
@file:JvmName("GalleryKt")

package com.syneno.snapcial.backgroundremover.gallerypicker

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.syneno.collagelib.Utility
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.util.getExternalImageUri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import kotlin.math.roundToInt

var loadFlag = false
/**
 * These are top-level references, so each stays set until some caller replaces it or sets it to
 * null.
 */
var backgroundEditor: BackgroundEffectEditorActivity? = null
var spiralEditor: SpiralEffectEditorActivity? = null
var currentActivity: android.app.Activity? = null
var resumeFlag = false
var selection: ImageSelection = ImageSelection.NON
/**
 * Keys and values are untyped, so every reader must cast what it fetches.
 */
val cache: HashMap<Any?, Any?> = HashMap()
var pageSize = 20
/** How many images the current mode takes (collage 15), whether that many are picked, and whether thumbnails are being made. */
var maxSelectCount = 15
var isSelectionFull = false
var isLoading = false
/**
 * Sets fontScale to 1.0 on the configuration object held by resources and builds a new context
 * from it, so sp-sized text in that context ignores the system font-size setting; callers must use
 * the returned context.
 */
fun Context.resetFontScale(): Context {
    with(resources.configuration) {
        fontScale = 1.0f
        return createConfigurationContext(this)
    }
}

/**
 * Scales by the physical horizontal dpi over 160 and rounds to a whole pixel, so 10 dp on a screen
 * with xdpi 320 gives 20.0; xdpi can differ from the density bucket the framework uses for its own
 * dp conversion.
 */
fun FragmentActivity.dpToPx(dp: Float): Float {
    val displayMetrics = resources.displayMetrics
    return (dp * (displayMetrics.xdpi / 160)).roundToInt().toFloat()
}

/**
 * Returns the largest power of two that keeps both decoded sides at or above the requested ones,
 * judged on half the source size. For 4000x3000 with 1000x1000: at 1, halves 2000 and 1500 both
 * pass, so it becomes 2; at 2, 1500/2=750 fails, so 2 is returned and the image decodes at
 * 2000x1500. An image already within the request returns 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height: Int = options.outHeight
    val width: Int = options.outWidth
    var inSampleSize: Int = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

/**
 * Decodes in two passes over the same uri: bounds only, then pixels at the chosen factor, then
 * rotation by orientation degrees. A blank string, a null stream, a failed decode or a rotation
 * that runs out of memory all give null.
 */
fun Context.decodeSampledBitmap(uriString: String, orientation: Int, size: Int, mutable: Boolean): Bitmap? {
    if (uriString.isBlank()) return null
    val decodedUri = Uri.parse(uriString)

    val options = BitmapFactory.Options()
    try {
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true

        // A null stream leaves the bounds unread, and for any positive size calculateInSampleSize
        // then returns 1.
        contentResolver.openInputStream(decodedUri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, size, size)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // The first pass consumed its stream, so a fresh one is opened; a null stream gives a null
        // bitmap, which rotateBitmap passes through as null.
        val bitmap = contentResolver.openInputStream(decodedUri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        val rotatedBitmap = rotateBitmap(bitmap, orientation)

        if (rotatedBitmap != null && rotatedBitmap != bitmap && bitmap != null) {
            // If rotation occurred and the original bitmap still exists, free memory
            bitmap.recycle()
        }

        // Copies to ARGB_8888 only when the caller wants a mutable bitmap and the current one is
        // immutable, then recycles the immutable one.
        return if (rotatedBitmap != null && !rotatedBitmap.isMutable && mutable) {
            val mutableBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (mutableBitmap != rotatedBitmap) {
                rotatedBitmap.recycle()
            }
            mutableBitmap
        } else {
            rotatedBitmap
        }
    } catch (e: FileNotFoundException) {
        return null
    } catch (e: SecurityException) {
        return null
    }
}

/**
 * Decodes the picture at uri downsampled toward size x size, as a mutable bitmap; null when it
 * cannot be read.
 */
fun loadBitmapFromUri(size: Int, context: Context, uri: Uri): Bitmap? =
    context.decodeSampledBitmap(uri.toString(), 0, size, true)

/**
 * Rotates clockwise by 90, 180 or 270 degrees through a filtered copy; 0 returns the same
 * instance, which decodeSampledBitmap checks before recycling. Any other nonzero value keeps an
 * identity matrix but still goes through createBitmap. On OutOfMemoryError it returns null after
 * calling Utility.collectGarbage, and the original is left as it was.
 */
fun rotateBitmap(original: Bitmap?, orientation: Int): Bitmap? {
    if (original == null) {
        return null
    }

    var rotatedBitmap: Bitmap? = null
    val matrix = Matrix()
    when (orientation) {
        90 -> matrix.postRotate(90f)
        180 -> matrix.postRotate(180f)
        270 -> matrix.postRotate(270f)
    }

    try {
        rotatedBitmap = if (orientation != 0) {
            Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
        } else {
            original
        }
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        Utility.collectGarbage()
    }

    return rotatedBitmap
}


/**
 * Returns null when uri has no authority or the insert gives no record. Once the record exists,
 * its uri is returned on every later path, including when reading the source or writing the JPEG
 * fails.
 */
fun Context.copyToMediaStore(uri: Uri, fileName: String): Uri? {
    if (uri.authority != null) {
        // Copies the image at uri into a new MediaStore record and returns the record's uri
        val relativeLocation = Environment.DIRECTORY_PICTURES + getString(R.string.directory_restore)
        val contentValues = ContentValues()
        val resolver = contentResolver

        contentValues.put(
            MediaStore.MediaColumns.TITLE,
            fileName
        )
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            fileName
        )
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is in seconds, while DATE_TAKEN below is in milliseconds.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)

            // The pending flag keeps the record hidden from other apps until closeCopyStream sets
            // it back to 0.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            // Before Android Q there is no RELATIVE_PATH, so the folder is created here and the
            // absolute file path goes into DATA.
            val imageDir = Environment.getExternalStorageDirectory().absolutePath +
                File.separator +
                relativeLocation
            File(imageDir).mkdirs()
            val imageFile = File(imageDir, fileName)
            contentValues.put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
        }
        var imageUri: Uri? = null
        try {
            imageUri = resolver.insert(getExternalImageUri(), contentValues)
            if (imageUri == null) {
                IOException("Failed to create new MediaStore record.").printStackTrace()
                return null
            }

            var bitmap: Bitmap? = null
            var fos: OutputStream?

            fos = try {
                val parcelFileDescriptor =
                    contentResolver.openFileDescriptor(uri, "r")
                // Decodes the whole source at full resolution, with no sampling, before
                // re-encoding.
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
                parcelFileDescriptor?.close()
                resolver.openOutputStream(imageUri)
            } catch (e: IOException) {
                e.printStackTrace()
                return imageUri
            }

            if (fos == null) {
                IOException("Failed to get output stream.").printStackTrace()
                return imageUri
            }

            try {
                // Re-encodes as JPEG at quality 100 whatever the source format was, matching the
                // MIME type set above.
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw IOException("Failed to save bitmap.")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return imageUri
            } finally {
                // Runs both on success and on the failure return above, so the record is updated
                // and the stream closed whenever an output stream was opened.
                closeCopyStream(resolver, imageUri, contentValues, fos)
            }
            return imageUri
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * Writes all of contentValues back to the record, with the pending flag cleared on Q and later,
 * then empties the values and closes the stream. Both !! assertions rely on copyToMediaStore
 * returning before this point when the uri or the stream is null; an exception from update is not
 * caught here.
 */
private fun closeCopyStream(
    resolver: ContentResolver,
    imageUri: Uri?,
    contentValues: ContentValues,
    fos: OutputStream?
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
    }
    resolver.update(imageUri!!, contentValues, null, null)
    try {
        contentValues.clear()
        fos!!.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Fills uri, imageIdList and orientationList from the first matching row; when nothing matches, or
 * a lookup inside the try fails, the returned GalleryData keeps its default values.
 */
fun Context.getGalleryData(uri: Uri): GalleryData {
    var cursor: Cursor? = null
    val galleryData = GalleryData()

    if (DocumentsContract.isDocumentUri(this, uri)) {
        when (uri.authority) {
            "com.android.externalstorage.documents", "com.android.providers.downloads.documents" -> {
                val selectionArgs = arrayOfNulls<String>(1)
                val id = DocumentsContract.getDocumentId(uri)
                // An external-storage id such as primary:DCIM/x.jpg yields the path DCIM/x.jpg; an
                // id without a colon makes split[1] throw, and the catch below absorbs it.
                val split = id.split(":").toTypedArray()

                try {
                    // Look the image up in MediaStore by its file name
                    val path = split[1]
                    // Only the file name after the last slash is matched, so when several folders
                    // hold the same name, the row with the earliest date_added wins.
                    selectionArgs[0] = path.substring(path.lastIndexOf('/') + 1)
                    cursor = contentResolver.query(
                        getExternalImageUri(),
                        arrayOf(
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.ORIENTATION
                        ),
                        "_display_name == ? ",
                        selectionArgs,
                        "date_added ASC"
                    )

                    if (cursor != null) {
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            // Builds a MediaStore uri from the id in place of the document uri.
                            galleryData.uri = ContentUris.withAppendedId(
                                getExternalImageUri(),
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                            ).toString()
                            galleryData.imageIdList = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                            galleryData.orientationList = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    // lookup failures are ignored
                }
            }
            "com.android.providers.media.documents" -> {
                val id = DocumentsContract.getDocumentId(uri)
                // An id such as image:42 gives 42; this branch has no try, so an id without a
                // colon or a non-numeric id throws to the caller.
                val split: List<String> = id.split(":")

                val docId = split.toTypedArray()[1]
                cursor = contentResolver.query(
                    ContentUris.withAppendedId(getExternalImageUri(), docId.toLong()),
                    arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.ORIENTATION
                    ),
                    null, null, null
                )

                if (cursor != null) {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        // Unlike the storage branch, this keeps the original document uri.
                        galleryData.uri = uri.toString()
                        galleryData.imageIdList = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        galleryData.orientationList = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                    }
                }
                cursor?.close()
            }
        }
    } else {
        cursor = queryMediaCursor(uri)

        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                galleryData.imageIdList = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                if (galleryData.imageIdList == 0L) {
                    // No MediaStore id: copy the image into MediaStore and read the copy's data
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val mediaStoreUri = copyToMediaStore(uri, displayName)
                    if (mediaStoreUri != null) {
                        // The first cursor is closed before the variable is reused, because the
                        // close at the end reaches only the last cursor.
                        cursor.close()
                        cursor = queryMediaCursor(mediaStoreUri)
                        if (cursor != null) {
                            if (cursor.count > 0) {
                                cursor.moveToFirst()
                                galleryData.imageIdList = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                                galleryData.orientationList = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                                galleryData.uri = mediaStoreUri.toString()
                            }
                        }
                    }
                } else {
                    galleryData.orientationList = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                    galleryData.uri = if (uri.toString().contains("com.google.android.apps.photos", false)) {
                        // Google Photos uris are replaced by the MediaStore uri with the same id
                        ContentUris.withAppendedId(getExternalImageUri(), galleryData.imageIdList)
                    } else {
                        uri
                    }.toString()
                }
            }
        }
        cursor?.close()
    }

    return galleryData
}

/**
 * Reads _ID, ORIENTATION and DISPLAY_NAME with no filter. A photo picker uri whose last segment is
 * a number, such as one ending in 42, is queried as the MediaStore image uri with id 42; other
 * photo picker uris and all other uris are queried as given.
 */
fun Context.queryMediaCursor(uri: Uri): Cursor? {
    val uriString = uri.toString()

    return if (uriString.contains("com.android.providers.media.photopicker", false)) {
        val fileId = uri.lastPathSegment?.toLongOrNull()
        if (fileId != null) {
            contentResolver.query(
                ContentUris.withAppendedId(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // VOLUME_EXTERNAL exists only from Android Q; older versions use
                        // EXTERNAL_CONTENT_URI.
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    },
                    fileId
                ),
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.DISPLAY_NAME
                ), null, null, null
            )
        } else {
            contentResolver.query(
                uri,
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.DISPLAY_NAME
                ), null, null, null
            )
        }
    } else {
        contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DISPLAY_NAME
            ), null, null, null
        )
    }
}
