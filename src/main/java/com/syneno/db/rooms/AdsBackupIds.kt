/*
 * Room entity keyed by name that stores an id, a request count and an expire time.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AdsBackupIds(
    @PrimaryKey
    var name: String = "",
    var id: String = "",
    var requestCount: Int = 0,
    var expireTime: Int = 0
)
