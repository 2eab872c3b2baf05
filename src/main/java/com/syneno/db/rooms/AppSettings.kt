/*
 * Room entity keeping settings as a single string, keyed by integer id.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class AppSettings {
    @PrimaryKey
    var id: Int = 0

    var data: String = ""
}
