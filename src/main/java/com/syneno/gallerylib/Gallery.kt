/*
 * Image entry holding name, URI string and ratio, kept by @Keep.
 */
package com.syneno.gallerylib

import androidx.annotation.Keep

@Keep
class Gallery(
    var name: String ="",
    var uri: String = "",
    var ratio:Float = 0.5f
)
