/*
 * Immutable Room entity keyed by name, with an id and an integer enable flag that defaults to 0.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AdsOffline(
    @PrimaryKey
    val name: String = "",
    val id: String = "",
    val enable: Int = 0
)
