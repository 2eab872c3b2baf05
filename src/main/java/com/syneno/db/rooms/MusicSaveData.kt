/*
 * Room entity keyed by id that stores a music item's title, author, file string and banner.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class MusicSaveData {
    @PrimaryKey
    var id: String = ""

    var title: String = ""

    var author: String = ""

    var mfile: String = ""

    var banner: String = ""
}
