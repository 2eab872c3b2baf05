/*
 * Room entity for one category row, keyed by a string id.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class CategoryTable {
    @PrimaryKey
    var id: String = ""

    var title: String = ""
    var spiral_bg_list: String = ""
    /**
     * These untyped fields get the type Int from their 0 defaults.
     */
    var categoryType = 0
    var country = 0
    var enable = 0
    var position = 0
}
