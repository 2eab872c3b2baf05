/*
 * A mutable ad record with blank and zero defaults; @Keep spares it from code shrinking.
 */
package com.syneno

import androidx.annotation.Keep

@Keep
class LiveAds {
    var id: String = ""
    var adsId: String = ""
    var adsKeyword: String = ""
    var enable: Int = 0
}
