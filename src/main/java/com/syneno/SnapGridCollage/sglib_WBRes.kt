package com.syneno.SnapGridCollage

import android.content.Context
import android.graphics.Bitmap

/** One entry of a resource list (a filter row): its name (the store id), title and icon. */
open class sglib_WBRes {
    var name: String = ""
    var title: String = ""
    var showTitle: Boolean = true
    lateinit var context: Context
    var iconBitmap: Bitmap? = null
}

/** Receives an entry's rendered icon. */
interface sglib_WBAsyncPostIconListener {
    fun postIcon(bitmap: Bitmap?)
}
