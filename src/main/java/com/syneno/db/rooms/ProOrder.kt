/*
 * Room entity for one purchase record, keyed by its purchase token, with time, state codes,
 * product id and validity. Every property has a default, so an instance can be built without
 * arguments; both state codes start at -1 rather than 0. The hand-written equals, hashCode and
 * toString cover all seven properties.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
@Keep()
data class ProOrder(
  @PrimaryKey var purchaseToken: String = "",
  var orderId: String = "",
  var purchaseTime: Long = 0,
  var purchaseState: Int = -1,
  var consumptionState: Int = -1,
  var productId: String = "",
  var validity: Long = 0
) {
  /**
   * Compares every property, not only the primary key, so two orders with the same purchaseToken
   * but a different purchaseState are not equal.
   */
  override operator fun equals(other: Any?): kotlin.Boolean {
    if (this === other) { 
      return true
    
}
    if (javaClass != other?.javaClass) { 
      return false
    
}
    other as ProOrder
    if (purchaseToken != other.purchaseToken) { 
      return false
    
}
    if (orderId != other.orderId) { 
      return false
    
}
    if (purchaseTime != other.purchaseTime) { 
      return false
    
}
    if (purchaseState != other.purchaseState) { 
      return false
    
}
    if (consumptionState != other.consumptionState) { 
      return false
    
}
    if (productId != other.productId) { 
      return false
    
}
    if (validity != other.validity) { 
      return false
    
}

    return true
  
}

  /**
   * Folds the fields in the same order as equals with the multiplier 31, so equal orders always
   * hash alike; the Int state codes are added as they are, since an Int's hash is its own value.
   */
  override fun hashCode(): kotlin.Int {
    var result = purchaseToken.hashCode()
    result = 31 * result + orderId.hashCode()
    result = 31 * result + purchaseTime.hashCode()
    result = 31 * result + purchaseState
    result = 31 * result + consumptionState
    result = 31 * result + productId.hashCode()
    result = 31 * result + validity.hashCode()
    return result
  
}

  override fun toString(): kotlin.String {
    return "ProOrder(purchaseToken=$purchaseToken, orderId=$orderId, purchaseTime=$purchaseTime," +
        " purchaseState=$purchaseState, consumptionState=$consumptionState, " +
        "productId=$productId, " +
        "validity=$validity)"
  
}

}
