package com.syneno.SnapGridCollage

import android.graphics.Bitmap
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType

/** A filter row: what applying it does (filterType), the picture its icon is drawn from. */
class instaF_GPUFilterRes : sglib_WBRes() {
    var filterType: GPUFilterType = GPUFilterType.NOFILTER
    var viewType: Int = 0
    lateinit var source: Bitmap
}
