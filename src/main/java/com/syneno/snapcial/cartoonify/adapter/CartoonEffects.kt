package com.syneno.snapcial.cartoonify.adapter

import android.graphics.Bitmap

/** One cartoon model of the server's list, and the picture it gave back (null until then). */
class CartoonEffects {
    var index = 0
    var id = ""
    var thumb = ""
    var title = ""
    var link = ""
    var modelName = ""
    var modelNo = 0
    var position = 0
    var enable = 0
    var bitmap: Bitmap? = null
}
