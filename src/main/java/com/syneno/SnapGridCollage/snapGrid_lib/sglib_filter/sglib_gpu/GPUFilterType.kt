package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu

/** NOFILTER leaves the picture as it is; ONLINE applies a filter downloaded from the store. */
enum class GPUFilterType {
    NOFILTER,
    ONLINE
}
