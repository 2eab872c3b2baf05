/*
 * Mutable record of flags, position and text, each starting at zero or empty.
 */
package com.syneno.model

import androidx.annotation.Keep

@Keep
class MaterialData {

    var enable = 0
    var free = 0
    var position = 0
    var id = ""
    var title = ""

    var thumbnail = ""
    var data = ""
}
