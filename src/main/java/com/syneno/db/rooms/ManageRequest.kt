/*
 * Room entity keyed by id; timestamp defaults to creation time in epoch milliseconds.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class ManageRequest(
    @PrimaryKey
    var id: String = "",
    var timestamp: Long = System.currentTimeMillis()
)
