/*
 * Holds one purchase record with every field nullable; @Keep stops code shrinking from removing or
 * renaming the class or its members.
 */
package com.syneno

import androidx.annotation.Keep

@Keep
data class PurchaseResponse( val acknowledgementState: Int?, val consumptionState: Int?, val developerPayload: String?, val kind: String?, val obfuscatedExternalAccountId: String?, val obfuscatedExternalProfileId: String?, val orderId: String?, val productId: String?, val purchaseState: Int?, val purchaseTimeMillis: String?, val purchaseToken: String?, val purchaseType: Int?, val quantity: Int? ) {

}
