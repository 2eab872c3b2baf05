/*
 * Room entity keyed by name whose request count starts at 1 and whose expire time defaults to the
 * creation time in milliseconds.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AdsBackupRequest(
    @PrimaryKey
    var name: String = "",
    var requestCount: Int = 1,
    var expireTime: Long = System.currentTimeMillis()
)
