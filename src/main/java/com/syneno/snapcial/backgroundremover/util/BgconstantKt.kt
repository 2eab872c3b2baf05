/*
 * Top-level helpers shared across the package: lists of colour resource IDs, a hue-rotation colour
 * filter, bitmap decoding from a content URI sized by getDecodeSize, app-private file paths, and
 * calls that move downloads, counting and settings fetches onto the IO dispatcher. The suspend
 * helpers return to the caller's context after their IO work, while launchStoryTask starts its own
 * scope and returns at once. The lists and tempList are process-wide and mutable, so any change is
 * seen by every user.
 */
@file:JvmName("BgconstantKt")

package com.syneno.snapcial.backgroundremover.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSaveTime
import com.syneno.snapcial.R
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.downloadToFolder
import pelroro.ServerCountLambda
import pelroro.fetchSpiralCategories

/**
 * An untyped list with no element rules here; every caller shares the same contents until someone
 * clears it.
 */
val tempList: ArrayList<Any> = arrayListOf()

/**
 * Holds colour resource IDs, not ARGB values, so each entry must be resolved through a Context.
 * List order is not suffix order: _1_1, _1_2, _1_3, _1, _3 and _2 come before _4 to _52, so an
 * index here does not match the number in a resource name; there are 55 entries in all.
 */
val bgColors = arrayListOf(R.color.bg_color_1_1,
    R.color.bg_color_1_2,
    R.color.bg_color_1_3,
    R.color.bg_color_1,
    R.color.bg_color_3,
    R.color.bg_color_2,
    R.color.bg_color_4,
    R.color.bg_color_5,
    R.color.bg_color_6,
    R.color.bg_color_7,
    R.color.bg_color_8,
    R.color.bg_color_9,
    R.color.bg_color_10,
    R.color.bg_color_11,
    R.color.bg_color_12,
    R.color.bg_color_13,
    R.color.bg_color_14,
    R.color.bg_color_15,
    R.color.bg_color_16,
    R.color.bg_color_17,
    R.color.bg_color_18,
    R.color.bg_color_19,
    R.color.bg_color_20,
    R.color.bg_color_21,
    R.color.bg_color_22,
    R.color.bg_color_23,
    R.color.bg_color_24,
    R.color.bg_color_25,
    R.color.bg_color_26,
    R.color.bg_color_27,
    R.color.bg_color_28,
    R.color.bg_color_29,
    R.color.bg_color_30,
    R.color.bg_color_31,
    R.color.bg_color_32,
    R.color.bg_color_33,
    R.color.bg_color_34,
    R.color.bg_color_35,
    R.color.bg_color_36,
    R.color.bg_color_37,
    R.color.bg_color_38,
    R.color.bg_color_39,
    R.color.bg_color_40,
    R.color.bg_color_41,
    R.color.bg_color_42,
    R.color.bg_color_43,
    R.color.bg_color_44,
    R.color.bg_color_45,
    R.color.bg_color_46,
    R.color.bg_color_47,
    R.color.bg_color_48,
    R.color.bg_color_49,
    R.color.bg_color_50,
    R.color.bg_color_51,
    R.color.bg_color_52)

/**
 * Holds 29 text colour resource IDs, in suffix order 1 to 29.
 */
val textColors = arrayListOf(R.color.bg_text_1,
    R.color.bg_text_2,
    R.color.bg_text_3,
    R.color.bg_text_4,
    R.color.bg_text_5,
    R.color.bg_text_6,
    R.color.bg_text_7,
    R.color.bg_text_8,
    R.color.bg_text_9,
    R.color.bg_text_10,
    R.color.bg_text_11,
    R.color.bg_text_12,
    R.color.bg_text_13,
    R.color.bg_text_14,
    R.color.bg_text_15,
    R.color.bg_text_16,
    R.color.bg_text_17,
    R.color.bg_text_18,
    R.color.bg_text_19,
    R.color.bg_text_20,
    R.color.bg_text_21,
    R.color.bg_text_22,
    R.color.bg_text_23,
    R.color.bg_text_24,
    R.color.bg_text_25,
    R.color.bg_text_26,
    R.color.bg_text_27,
    R.color.bg_text_28,
    R.color.bg_text_29
)

/**
 * Holds 30 collage colour resource IDs, suffixes 1 to 30.
 */
val collageColors = arrayListOf(R.color.bg_collage_color_1,
    R.color.bg_collage_color_2,
    R.color.bg_collage_color_3,
    R.color.bg_collage_color_4,
    R.color.bg_collage_color_5,
    R.color.bg_collage_color_6,
    R.color.bg_collage_color_7,
    R.color.bg_collage_color_8,
    R.color.bg_collage_color_9,
    R.color.bg_collage_color_10,
    R.color.bg_collage_color_11,
    R.color.bg_collage_color_12,
    R.color.bg_collage_color_13,
    R.color.bg_collage_color_14,
    R.color.bg_collage_color_15,
    R.color.bg_collage_color_16,
    R.color.bg_collage_color_17,
    R.color.bg_collage_color_18,
    R.color.bg_collage_color_19,
    R.color.bg_collage_color_20,
    R.color.bg_collage_color_21,
    R.color.bg_collage_color_22,
    R.color.bg_collage_color_23,
    R.color.bg_collage_color_24,
    R.color.bg_collage_color_25,
    R.color.bg_collage_color_26,
    R.color.bg_collage_color_27,
    R.color.bg_collage_color_28,
    R.color.bg_collage_color_29,
    R.color.bg_collage_color_30)
/**
 * This is the first of three 30-entry blocks of the new collage palette: suffixes 1 to 30 here,
 * then 31 to 60 and 61 to 90 in the next two lists.
 */
val collageNewColors = arrayListOf(R.color.bg_collage_new_1,
    R.color.bg_collage_new_2,
    R.color.bg_collage_new_3,
    R.color.bg_collage_new_4,
    R.color.bg_collage_new_5,
    R.color.bg_collage_new_6,
    R.color.bg_collage_new_7,
    R.color.bg_collage_new_8,
    R.color.bg_collage_new_9,
    R.color.bg_collage_new_10,
    R.color.bg_collage_new_11,
    R.color.bg_collage_new_12,
    R.color.bg_collage_new_13,
    R.color.bg_collage_new_14,
    R.color.bg_collage_new_15,
    R.color.bg_collage_new_16,
    R.color.bg_collage_new_17,
    R.color.bg_collage_new_18,
    R.color.bg_collage_new_19,
    R.color.bg_collage_new_20,
    R.color.bg_collage_new_21,
    R.color.bg_collage_new_22,
    R.color.bg_collage_new_23,
    R.color.bg_collage_new_24,
    R.color.bg_collage_new_25,
    R.color.bg_collage_new_26,
    R.color.bg_collage_new_27,
    R.color.bg_collage_new_28,
    R.color.bg_collage_new_29,
    R.color.bg_collage_new_30)
/**
 * Second block, suffixes 31 to 60.
 */
val collageNewColors2 = arrayListOf(R.color.bg_collage_new_31,
    R.color.bg_collage_new_32,
    R.color.bg_collage_new_33,
    R.color.bg_collage_new_34,
    R.color.bg_collage_new_35,
    R.color.bg_collage_new_36,
    R.color.bg_collage_new_37,
    R.color.bg_collage_new_38,
    R.color.bg_collage_new_39,
    R.color.bg_collage_new_40,
    R.color.bg_collage_new_41,
    R.color.bg_collage_new_42,
    R.color.bg_collage_new_43,
    R.color.bg_collage_new_44,
    R.color.bg_collage_new_45,
    R.color.bg_collage_new_46,
    R.color.bg_collage_new_47,
    R.color.bg_collage_new_48,
    R.color.bg_collage_new_49,
    R.color.bg_collage_new_50,
    R.color.bg_collage_new_51,
    R.color.bg_collage_new_52,
    R.color.bg_collage_new_53,
    R.color.bg_collage_new_54,
    R.color.bg_collage_new_55,
    R.color.bg_collage_new_56,
    R.color.bg_collage_new_57,
    R.color.bg_collage_new_58,
    R.color.bg_collage_new_59,
    R.color.bg_collage_new_60)
/**
 * Third block, suffixes 61 to 90.
 */
val collageNewColors3 = arrayListOf(R.color.bg_collage_new_61,
    R.color.bg_collage_new_62,
    R.color.bg_collage_new_63,
    R.color.bg_collage_new_64,
    R.color.bg_collage_new_65,
    R.color.bg_collage_new_66,
    R.color.bg_collage_new_67,
    R.color.bg_collage_new_68,
    R.color.bg_collage_new_69,
    R.color.bg_collage_new_70,
    R.color.bg_collage_new_71,
    R.color.bg_collage_new_72,
    R.color.bg_collage_new_73,
    R.color.bg_collage_new_74,
    R.color.bg_collage_new_75,
    R.color.bg_collage_new_76,
    R.color.bg_collage_new_77,
    R.color.bg_collage_new_78,
    R.color.bg_collage_new_79,
    R.color.bg_collage_new_80,
    R.color.bg_collage_new_81,
    R.color.bg_collage_new_82,
    R.color.bg_collage_new_83,
    R.color.bg_collage_new_84,
    R.color.bg_collage_new_85,
    R.color.bg_collage_new_86,
    R.color.bg_collage_new_87,
    R.color.bg_collage_new_88,
    R.color.bg_collage_new_89,
    R.color.bg_collage_new_90)




/**
 * Rotates hue by the given degrees with a luminance-preserving 4x5 colour matrix, weighting red,
 * green and blue by 0.213, 0.715 and 0.072; alpha passes through unchanged.
 */
fun hueColorFilter(hue: Float): ColorMatrixColorFilter {
    val m = ColorMatrix()
    // clamp to [-180, 180] degrees and convert to radians
    val value = min(180f, max(-180f, hue))
    // For example, hue 270 clamps to 180 and gives angle π, while hue 90 gives π/2.
    val angle = value / 180f * Math.PI.toFloat()
    // A zero angle keeps the identity matrix from ColorMatrix(), so hue 0 returns a filter that
    // leaves pixels unchanged.
    if (angle != 0f) {
        val cosVal = cos(angle)
        val sinVal = sin(angle)
        val lumR = 0.213f
        val lumG = 0.715f
        val lumB = 0.072f
        val mat = FloatArray(25)
        // Worked case for hue 90: cos is 0 and sin is 1, so the red row becomes 0, 0, 1 and output
        // red equals input blue. Because the three weights sum to 1, each RGB row's first three
        // entries sum to 1 at any angle, so grey stays grey.
        mat[0] = lumR + (1 - lumR) * cosVal + -lumR * sinVal
        mat[1] = lumG - lumG * cosVal + -lumG * sinVal
        mat[2] = lumB - lumB * cosVal + (1 - lumB) * sinVal
        mat[3] = 0f
        mat[4] = 0f
        mat[5] = lumR - lumR * cosVal + 0.143f * sinVal
        mat[6] = lumG + (1 - lumG) * cosVal + 0.140f * sinVal
        mat[7] = lumB - lumB * cosVal + -0.283f * sinVal
        mat[8] = 0f
        mat[9] = 0f
        mat[10] = lumR - lumR * cosVal + -(1 - lumR) * sinVal
        mat[11] = lumG - lumG * cosVal + lumG * sinVal
        mat[12] = lumB + (1 - lumB) * cosVal + lumB * sinVal
        mat[13] = 0f
        mat[14] = 0f
        // Indices 15 to 19 form the alpha row; the 1 at index 18 copies input alpha with no
        // offset.
        mat[15] = 0f
        mat[16] = 0f
        mat[17] = 0f
        mat[18] = 1f
        mat[19] = 0f
        mat[20] = 0f
        mat[21] = 0f
        mat[22] = 0f
        mat[23] = 0f
        mat[24] = 1f
        // Concatenating onto the identity makes m equal to the rotation matrix.
        m.postConcat(ColorMatrix(mat))
    }
    return ColorMatrixColorFilter(m)
}

/**
 * Starts a new IO coroutine scope on each call and returns at once; the caller gets no result or
 * Job, so ServerCountLambda can neither be awaited nor cancelled from here.
 */
fun launchStoryTask(i: Int, storyId: String, storyname: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        ServerCountLambda(i, storyId, storyname)
    }
}

/** Off: the TuSDK filter editors go on to the multi-edit screen (EditorActivity, FilterActivity). */
var isRemoverLocked = false

/**
 * Decodes in two passes: a bounds-only read fills outWidth and outHeight, then
 * Utility.calculateInSampleSize turns those and getDecodeSize() into the sample size for the real
 * decode. Returns null when the URI cannot be opened (only FileNotFoundException is caught) or the
 * full decode hits OutOfMemoryError.
 */
fun Context.decodeScaledBitmap(uri: Uri): Bitmap? {
    //decode image size
    val decodeSize = getDecodeSize()

    //decode with inJustDecodeBounds=true to check dimensions
    val options: BitmapFactory.Options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    var assetFileDescriptor: AssetFileDescriptor? = null
    try {
        assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r")
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    var bitmaprotate: Bitmap? = null
    // The finally block closes the descriptor whether the decodes finish, return null or throw.
    if (assetFileDescriptor != null) try {
        BitmapFactory.decodeFileDescriptor(assetFileDescriptor.fileDescriptor, null, options)
        // A fresh Options object is needed because the first one still has inJustDecodeBounds set,
        // which would decode no pixels.
        val options2: BitmapFactory.Options = BitmapFactory.Options()
        options2.inSampleSize =
            Utility.calculateInSampleSize(options, decodeSize, decodeSize)
        try {
            bitmaprotate = BitmapFactory.decodeFileDescriptor(
                assetFileDescriptor.fileDescriptor,
                null,
                options2
            )
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    } finally {
        assetFileDescriptor.close()
    }
    return bitmaprotate
}

/**
 * Computes a square edge length as sqrt(availableMemory / (3 × 30)), truncated, then capped at
 * 866, which is 1500 / √3 truncated. For example, 9,000,000 gives sqrt(100,000) ≈ 316, and
 * 90,000,000 gives 1000, which is capped to 866.
 */
fun getDecodeSize(): Int {
    val image_size = Utility.getAvailableMemory()
    val num_bitmap = 3

    val scale_factor = 30f
    var decodeSize =
        Math.sqrt(
            (image_size / (num_bitmap * scale_factor)).toDouble()
        ).toInt()

    //if decodeSize smaller than 1, then decode image by default size
    if (decodeSize <= 0) {
        // A non-positive result, such as from zero reported memory, falls back to the same 866
        // cap.
        decodeSize = (1500 / Math.sqrt(3.0)).toInt()
    }

    //limit the max size of image by default size
    decodeSize = min(decodeSize, (1500 / Math.sqrt(3.0)).toInt())
    return decodeSize
}

/**
 * Resolves fileName under filesDir/folderName and creates that one folder level with mkdir if
 * absent; the returned File itself is not created.
 */
fun Context.getFileInFolder(folderName: String, fileName: String): File {
    val rootPath = filesDir.toString()
    val folder = File(rootPath, folderName)
    if (!folder.exists()) {
        folder.mkdir()
    }
    return File(folder, fileName)
}

/**
 * context must be non-null, since !! throws otherwise; a null url, folderPath or filename reaches
 * downloadToFolder as an empty string.
 */
suspend fun saveToFolder(
    context: Context?,
    url: String?,
    folderPath: String?,
    filename: String?
): String {

    // The download runs on the IO dispatcher; the answer is the saved file's path.
    return withContext(Dispatchers.IO) {
        downloadToFolder(context!!, url.orEmpty(), folderPath.orEmpty(), filename.orEmpty())
    }
}

/**
 * With a null folderPath, File treats fileName as a path on its own, resolved against the working
 * directory.
 */
fun fileExists(folderPath: File?, fileName: String): Boolean {
    val f = File(folderPath, fileName)
    return f.exists()
}

/**
 * A missing setting 65 or DAO substitutes the current time, which takes the fetch path unless it
 * equals lastSaveTime. A stored value that is not a number makes toLong throw
 * NumberFormatException. The result is the fetched value, setting 66, or an empty string when the
 * DAO or setting 66 is null.
 */
suspend fun fetchSettingValue(int: Int) :Any{
  // setting 65 holds a timestamp; when it differs from lastSaveTime the value is fetched again, else setting 66 is returned
  if(  lastSaveTime != ((RoomDatabaseGst.getAppSettingsDao()?.getValue(65))?:System.currentTimeMillis().toString()).toLong()){
      return withContext(Dispatchers.IO) {
          fetchSpiralCategories( int)
      }
  }else{
     return RoomDatabaseGst.getAppSettingsDao()?.getValue(66)?:""
  }
}

/**
 * Only API levels above Q build the URI from the primary external volume; Q itself and older
 * versions use EXTERNAL_CONTENT_URI.
 */
fun getExternalImageUri(): Uri {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
}

/**
 * Compares only the URI authority against the current and legacy Drive document provider
 * authorities; a null authority matches neither and returns false.
 */
fun isGoogleDriveUri(uri: Uri): Boolean {
    return "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority
}
