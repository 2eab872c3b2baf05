/*
 * Room entity for one story menu row, keyed by a string id, with an ordering position, text
 * fields, an enable flag and a list of image strings.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@Keep
class StoryMenu {
    @PrimaryKey
    var id: String = ""
    var position: Int = 0
    var title: String = ""
    var thumb: String = ""
    var keywords: String = ""
    var version: String = ""
    @TypeConverters
    var image: ArrayList<String> = ArrayList()
    var enable: Int = 0
    /**
     * Room creates rows through this empty constructor and then sets each var.
     */
    constructor()

}
