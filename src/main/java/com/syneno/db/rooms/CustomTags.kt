/*
 * Room entity keyed by a string id, with an Int order column that defaults to zero.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class CustomTags {
    @PrimaryKey
    var id: String = ""
    var ids: String = ""
    var order: Int = 0
    var attr: String = ""
}
