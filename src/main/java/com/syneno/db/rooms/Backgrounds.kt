/*
 * Room entity for one background record, keyed by a string id, with integer flags and position as
 * plain columns.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class Backgrounds {
    @PrimaryKey
    var id: String = ""

    var title: String = ""
    var thumbnail: String = ""
    var imagesList: String = ""
    var enable: Int = 0
    var premium: Int = 0
    var free: Int = 0
    var position: Int = 0
    var date: String = ""
    /**
     * The only Boolean column; Room stores it as an integer.
     */
    var singleMode = false
    var atHome: String = ""
    var category: String = ""
}
