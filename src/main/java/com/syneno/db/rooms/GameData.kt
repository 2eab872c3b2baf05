/*
 * Room entity for one game entry, keyed by the string id. Its Int columns default to 0 and its
 * String columns to empty strings.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class GameData {
    var bottomMenu: Int = 0
    var enable: Int = 0
    var menu: Int = 0

    @PrimaryKey
    var id: String = ""

    var banner: String = ""
    var image: String = ""
    var title: String = ""
    var link: String = ""
    var version: String = ""
    var date: String = ""
}
