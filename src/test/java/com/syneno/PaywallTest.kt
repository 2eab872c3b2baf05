package com.syneno

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main paywall as a free user meets it: it opens, and buying ends unpaid (billing stand-in). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @org.junit.After
    fun newProcess() = com.syneno.snapcial.AppRunner.reset()

    @Test
    fun purchaseAsFreeUserLeavesTheAppUnpaid() {
        saveAppSetting(133, "false")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = PurchaseNewDialog().apply { source = "test" }
        var result: Pair<Boolean, String>? = null
        dialog.purchaseCallback = { purchased, source -> result = purchased to source }
        dialog.show(activity.supportFragmentManager, "InApp")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        dialog.getBinding()!!.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
        assertEquals(SnapcialPro.SNAPCIAL_FREE, Utility.proVersion)
        result?.let { assertEquals(false to "test", it) }
    }

    @Test
    fun splashLaunchCountOpensThePaywallAndRestoreAsFreeUserSaysNoSubscription() {
        saveAppSetting(130, "true")
        saveAppSetting(138, "[1]")
        saveAppSetting(129, "weekly 10")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val splash = Robolectric.buildActivity(com.syneno.snapcial.activity.SplashActivity::class.java).setup().get()
        com.syneno.snapcial.AppRunner.networkUp(app)
        var paywall: com.syneno.snapcial.fragment.PurchaseDialog? = null
        for (i in 0 until 100) {
            paywall = splash.supportFragmentManager.findFragmentByTag("InApp") as? com.syneno.snapcial.fragment.PurchaseDialog
            if (paywall != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("1", RoomDatabaseGst.getAppSettingsDao().getValue(139))
        paywall!!.binding!!.restorePurchase.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Their is no Active Subscription.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(splash.supportFragmentManager.findFragmentByTag("PurchaseRestoreNotMemberDialog") != null)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
    }
}
