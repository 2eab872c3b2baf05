/*
 * Room entity for one material record keyed by id, holding display strings, a banner image, a
 * category id and integer enable and position values.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class HomeMaterial {

    var enable: Int = 0
    var position: Int = 0
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var mode: String = ""
    var type: String = ""
    var tag: String = ""
    var bannerImage: String = ""
    var singleMaterialId: String = ""
    var date: String = ""
    var categoryId: String = ""

}
