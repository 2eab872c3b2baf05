/*
 * Kept data class linking a thumbnail string to an id and a collage id.
 */
package com.syneno.gallerylib.adapter

import androidx.annotation.Keep

@Keep
data class CollageThumb(
    var id: Int = 0,
    var collageId: Int =0,
    var thumb: String = ""
)
