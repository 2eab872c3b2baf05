package com.syneno

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.syneno.db.rooms.dao.RoomDatabaseGst

/**
 * Asks billing whether the user is pro, stores the answer in app setting 133 and tells the caller
 * whether the free flow (consent and ads) goes on: true for a free user. When billing can't answer,
 * the stored setting decides.
 */
fun checkProVersion(callback: (Boolean) -> Unit) {
    Purchases.sharedInstance.getCustomerInfoWith(
        onError = { callback(!(RoomDatabaseGst.getAppSettingsDao().getValue(133) ?: "false").toBoolean()) },
        onSuccess = { customerInfo ->
            val isPro = customerInfo.activeSubscriptions.isNotEmpty()
            saveAppSetting(133, isPro.toString())
            callback(!isPro)
        }
    )
}
