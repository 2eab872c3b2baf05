/*
 * Room entity for one frame entry, keyed by the string id. Every column defaults to an empty
 * string or 0.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class Frames {
    var atHome: String = ""
    var category: String = ""
    var enable: Int = 0
    var free: Int = 0
    var position: Int = 0

    @PrimaryKey
    var id: String = ""

    var title: String = ""
    var thumbnail: String = ""
    var imagesList: String = ""
    var date: String = ""
}
