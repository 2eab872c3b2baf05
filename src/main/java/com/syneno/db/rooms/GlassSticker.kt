/*
 * Room entity for one sticker record, with the same columns as GlassShape and keyed by its string
 * id.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class GlassSticker {


    var enable: Int = 0
    var free: Int = 0
    var position: Int = 0
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var thumbnail: String = ""
    var imagesList: String = ""
    var date: String = ""
    var atHome: String = ""
    var category: String = ""

}
