/*
 * Room entity holding an order's download state, keyed by orderId rather than the numeric id.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class AiOrderDownloading (
    var id: Int = 0,
    var status: Int = 0,
    var free: Int = 0,
    @PrimaryKey
    var orderId: String = "",
    var aiList: ArrayList<String>
) {
}
