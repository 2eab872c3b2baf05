package com.syneno.snapcial.store

import android.content.Context
import android.view.View
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.syneno.SpiralRoot
import pelroro.FilterDownloader
import pelroro.BackgroundDownloadTask
import pelroro.FontDownloadLambda
import pelroro.CoroutineLauncherLambda
import pelroro.loadFile
import pelroro.StickerTemplateApplier

/**
 * Top-level mutable value shared by every caller in the process.
 */
var currentId: String = ""

/**
 * GONE for saved or collage ids, else VISIBLE; isSaved runs a database lookup on the caller's
 * thread.
 */
fun String.visibilityFor(): Int {
    if (isSaved() || isCollage()) {
        return View.GONE
    }
    return View.VISIBLE
}

fun String.isCollage(): Boolean {
    return contains("collage", ignoreCase = false)
}

fun String.isSaved(): Boolean {
    val dao = RoomDatabaseGst.getSaveMaterialDao()
    // A null DAO counts as not saved.
    return dao?.getData(this) != null
}

fun String.saveCollageMaterial() {
    val material = SaveMaterial()
    // Stored under this id with the current time in epoch milliseconds and type "collage".
    material.date = (System.currentTimeMillis())
    material.type = ("collage")
    material.id = (this)
    val dao = RoomDatabaseGst.getSaveMaterialDao()
    // Nothing is stored when the DAO is null.
    dao?.insert(material)
}

//background related
fun Context.downloadBackgrounds(data: Backgrounds, listBackground: ArrayList<*>, callback: ((Boolean, Int) -> Unit)?) {
    // Each call launches on the main dispatcher in a new scope, so nothing here cancels it; the
    // callback may be null.
    CoroutineScope(Dispatchers.Main).launch {
        BackgroundDownloadTask(this@downloadBackgrounds, data, listBackground, callback)
    }
}

fun Context.downloadStickers(data: Sticker, listStickers: ArrayList<*>, callback: ((Boolean, Int) -> Unit)?) {
    CoroutineScope(Dispatchers.Main).launch {
        // Each image from setting 5 + "STIKKER/" + image_url (downloadImages);
        // stickerSaveAction records the pack at 100. A failed image stops before 100.
        for ((index, image) in listStickers.withIndex()) {
            val name = (image as? com.syneno.model.Data)?.image_url ?: image.toString()
            // Into the pack's folder under filesDir, where the sticker pages read it (StickerFilePathResolver).
            val done = withContext(Dispatchers.IO) { runCatching { var saved = false; com.syneno.snapcial.template.downloadImages(listOf(name), this@downloadStickers, true, data.id) { saved = !it.isNullOrEmpty() }; saved }.getOrDefault(false) }
            if (!done) { callback?.invoke(false, 0); return@launch }
            callback?.let { pelroro.stickerSaveAction(it, (index + 1) * 100 / listStickers.size, data) }
        }
    }
}

fun Context.downloadFont(id: String, fontId: String, callback: ((Boolean, Int) -> Unit)?) {
    CoroutineScope(Dispatchers.Main).launch {
        CoroutineLauncherLambda(this@downloadFont, id, fontId, callback ?: { _: Boolean, _: Int -> })()
    }
}

fun Context.preloadFont(id: String, fontId: String, callback: ((Boolean, Int) -> Unit)?) {
    CoroutineScope(Dispatchers.Main).launch {
        loadFile(this@preloadFont, id, fontId, callback)
    }
}

fun Context.installFont(id: String, fontId: String, callback: ((Boolean, Int) -> Unit)?) {
    CoroutineScope(Dispatchers.Main).launch {
        // The downloader reports progress from its IO thread: each report reaches the callback on the main thread.
        FontDownloadLambda(this@installFont, id, fontId) { done, progress -> launch(Dispatchers.Main) { callback?.invoke(done as Boolean, progress as Int) } }.invoke(this)
    }
}

/** Downloads a filter pack file into the folder named by its id; callback gets (done, progress). */
fun Context.downloadFilterAssets(id: String, source: String, callback: ((Boolean, Int) -> Unit)?) {
    CoroutineScope(Dispatchers.Main).launch {
        val done = withContext(Dispatchers.IO) {
            FilterDownloader(this@downloadFilterAssets, id, source) { }.download()
        }
        callback?.invoke(done, if (done) 100 else 0)
    }
}

/** A store row's PRO badge opens the purchase screen of the hosting screen. */
fun Context.openProScreen() {
    (this as? SpiralRoot)?.showBigPurchaseDialog(javaClass.name) { _, _ -> }
}
