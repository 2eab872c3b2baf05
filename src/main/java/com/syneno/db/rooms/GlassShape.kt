/*
 * Room entity for one shape record, keyed by its string id, with display text, images, a category
 * and integer flags.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class GlassShape {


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
