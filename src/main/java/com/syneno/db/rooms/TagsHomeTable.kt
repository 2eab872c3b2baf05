/*
 * Room entity for a home tag keyed by a string id, with title, two position values and a filter
 * string.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class TagsHomeTable {

    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var position: Int = 0
    var discoverPosition: Int = 0
    var filter: String = ""
    constructor()


}
