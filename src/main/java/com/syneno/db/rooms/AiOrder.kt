/*
 * Room entity for an order, keyed by purchase token, holding order ids, purchase time and state
 * fields, sku, folder name and a gender code that defaults to -1.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AiOrder(
    var orderId: String = "",
    var purchaseTime: Long = 0L,
    @PrimaryKey var purchaseToken: String = "",
    var purchaseState: Int = 0,
    var consumptionState: Int = 0,
    var sku: String = "",
    var folderName: String = "",
    var orderIdApp: String = "",
    var gender: Int = -1
)
