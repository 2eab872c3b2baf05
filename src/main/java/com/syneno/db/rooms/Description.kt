/*
 * Room entity keyed by id, and Converters also stores lists of it as JSON.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class Description {
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var icon: String = ""
}
