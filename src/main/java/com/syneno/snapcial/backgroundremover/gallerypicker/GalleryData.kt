/*
 * Mutable record of one gallery item's URI, id and orientation; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import androidx.annotation.Keep

@Keep
class GalleryData {
    var uri: String = ""
    var imageIdList: Long = 0
    var orientationList: Int = 0
}
