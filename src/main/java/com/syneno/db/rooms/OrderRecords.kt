/*
 * Room entity for a purchase record keyed by purchaseTime, so purchases with the same time share a
 * key.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class OrderRecords {
    var productId: String = ""
    var purchaseToken: String = ""
    var type: String = ""
    @PrimaryKey
    var purchaseTime: Long = 0
    var validity: Long = 0

}
