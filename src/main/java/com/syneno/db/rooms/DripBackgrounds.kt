/*
 * Room table of drip backgrounds keyed by id, built from mutable fields that start empty or zero.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class DripBackgrounds {
    @PrimaryKey
    var id: String = ""
    var dripThumb:String = ""
    var dripImage:String = ""
    var color:String = ""
    var position = 0
    var premium = 0
}
