package com.revenuecat.purchases

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.instance
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pro state (setting 133) follows the billing answer, and a pro user's interstitial requests
 * run the action at once. Placed in the stand-in's package: only here can a test make billing paid.
 */
@RunWith(RobolectricTestRunner::class)
class ProStateFromBillingTest {
    private val unpaid = BillingState.customerInfo

    @After
    fun restore() {
        BillingState.customerInfo = unpaid
        com.syneno.snapcial.AppRunner.reset()
    }

    @Test
    fun paidCustomerInfoMakesTheUserProAndSkipsInterstitials() {
        saveAppSetting(133, "false")
        val future = Date(System.currentTimeMillis() + 86_400_000L)
        BillingState.customerInfo = CustomerInfo(
            EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true, true, "weekly", future))),
            mapOf("weekly" to future), "test"
        )
        val splash = org.robolectric.Robolectric.buildActivity(com.syneno.snapcial.activity.SplashActivity::class.java).get()
        splash.onReceived(BillingState.customerInfo)
        assertEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))

        var ran = false
        instance!!.runWithInterstitialAds(androidx.appcompat.app.AppCompatActivity(), "Inter_Select", false) { ran = true }
        assertTrue(ran)
    }
}
