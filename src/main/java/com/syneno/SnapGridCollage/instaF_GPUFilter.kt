package com.syneno.SnapGridCollage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.db.rooms.dao.RoomDatabaseGst
import java.io.File
import java.util.concurrent.Executors

/**
 * Applies a filter row to a picture off the main thread and hands the result to the listener on
 * the main thread. A store filter is a colour lookup table (512x512, 8x8 tiles of 64x64 indexed
 * by blue) downloaded into filesDir/<filter id>/; without it the picture comes back unchanged.
 */
object instaF_GPUFilter {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun applyFilter(context: Context?, bitmap: Bitmap?, type: GPUFilterType, name: String?, listener: OnPostFilteredListener?) {
        executor.execute {
            val result = if (bitmap == null || context == null) bitmap else filter(context, bitmap, type, name)
            main.post { listener?.onFiltered(result) }
        }
    }

    @JvmStatic
    fun applyFilterAsync(context: Context?, bitmap: Bitmap?, type: GPUFilterType, name: String?, listener: OnPostFilteredListener?) =
        applyFilter(context, bitmap, type, name, listener)

    private fun filter(context: Context, bitmap: Bitmap, type: GPUFilterType, name: String?): Bitmap {
        if (type == GPUFilterType.NOFILTER || name == null) return bitmap
        val asset = RoomDatabaseGst.getFilterDao()?.getById(name) ?: return bitmap
        val file = File(File(context.filesDir, name), asset.source.substringAfterLast('/'))
        val lut = BitmapFactory.decodeFile(file.path) ?: return bitmap
        if (lut.width < 512 || lut.height < 512) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val table = IntArray(512 * 512)
        lut.getPixels(table, 0, 512, 0, 0, 512, 512)
        for (i in pixels.indices) {
            val p = pixels[i]
            val r = (p shr 16 and 0xff) shr 2
            val g = (p shr 8 and 0xff) shr 2
            val b = (p and 0xff) shr 2
            val x = (b % 8) * 64 + r
            val y = (b / 8) * 64 + g
            pixels[i] = (p and -0x1000000) or (table[y * 512 + x] and 0xffffff)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }
}
