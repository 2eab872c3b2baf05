/*
 * Room entity for one home resource row keyed by a string id; every field starts as an empty
 * string, zero or false until Room or the caller sets it.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class TageHomeResTable {

    @PrimaryKey
    var id: String = ""
    var assetsId: String = ""
    var categoryId: String = ""
    var tags: String = ""
    var date: String = ""
    var enable: Int = 0
    var title: String = ""
    var thumbnail: String = ""
    var ratio: String = ""
    var homeRatio: String = ""
    var premium: Boolean=false
    var proPremium: Boolean = false
    var menuType: String = ""
    var free: Int = 0
    var showTag: Int = 0
    /**
     * With no arguments, ColumnInfo keeps the column named after the property.
     */
    @ColumnInfo
    var subCategory: String = ""
    /**
     * Room needs this no-arg constructor to build rows.
     */
    constructor()
}
