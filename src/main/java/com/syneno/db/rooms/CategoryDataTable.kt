/*
 * Room entity keyed by its own string id, pointing at a category only through the plain categoryId
 * string, with no declared foreign key.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
@Keep
class CategoryDataTable : Serializable {
    @PrimaryKey
    var id: String = ""

    var enable: Int = 0
    var premium: Int = 0
    var proPremium: Int = 0
    var categoryId: String = ""
    var ratio: String = ""
    var ratioHome: String = ""
    var thumb: String = ""
    var thumbHome: String = ""
    var frontimage: String = ""
    var backImage: String = ""
    var background: String = ""
    var date: String = ""
    var position: Int = 0
    var textName: String = ""
    var fontName: String = ""
}
