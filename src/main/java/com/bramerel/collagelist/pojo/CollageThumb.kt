/*
 * Holds a template's online id, free and premium flags, thumb string and image count, with no
 * renamed JSON keys.
 */
package com.bramerel.collagelist.pojo

import androidx.annotation.Keep

@Keep
data class CollageThumb(
    var idOnline: String = "",
    var free: Boolean = false,
    var premium: Boolean = false,
    var thumb: String = "",
    var imageCount: Int = -1
)
