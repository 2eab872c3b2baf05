package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener

import android.graphics.Bitmap

/** Receives the filtered picture (on the main thread). */
interface OnPostFilteredListener {
    fun onFiltered(bitmap: Bitmap?)
}
