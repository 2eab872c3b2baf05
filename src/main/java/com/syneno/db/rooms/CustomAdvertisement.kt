/*
 * Room table row keyed by the string id, with text columns and one Int column, all defaulting to
 * an empty string or zero so that fresh instances hold no nulls.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class CustomAdvertisement {
    @PrimaryKey
    var id: String = ""
    var addTitle: String = ""
    var addDesc: String = ""
    var icon: String = ""
    var date: String = ""
    var enable: Int = 0
    var banner: String = ""
    var color: String = ""
    var review: String = ""
    var rating: String = ""
    var install: String = ""
    var download: String = ""
    var customMulti: String = ""
    var designPage: String = ""
}
