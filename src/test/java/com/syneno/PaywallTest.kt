package com.syneno

import android.os.Looper
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The paywalls as a free user meets them from the launcher: plans listed, buying ends unpaid (billing stand-in). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PaywallTest {
    @org.junit.After
    fun newProcess() {
        com.syneno.contentserver.ContentServer.stop()
        com.syneno.snapcial.AppRunner.reset()
    }

    @Test
    fun homeProListsThePlansAndContinueEndsCancelledAndUnpaid() {
        com.syneno.snapcial.AppRunner.useContentServer()
        saveAppSetting(130, "true")
        val home = com.syneno.snapcial.AppRunner.start(2, 15_000)[1].activity as com.syneno.snapcial.HomeActivity
        home.binding.actionPro.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = home.supportFragmentManager.findFragmentByTag("InApp") as PurchaseNewDialog
        val binding = paywall.getBinding()!!
        assertEquals(3, binding.plansRecyclerView.adapter!!.itemCount)
        com.syneno.snapcial.AppRunner.savePng(binding.root, "target/screens/paywall.png")
        binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowLog.getLogsForTag("PurchaseDialog").any { it.msg.contains("cancelled by user: true") })
        assertTrue(paywall.isAdded)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
        assertEquals(SnapcialPro.SNAPCIAL_FREE, Utility.proVersion)
    }

    /** Remote config (from the content server) names launch 2: the second start opens the paywall. */
    @Test
    fun secondLaunchOpensThePaywallAndRestoreAsFreeUserSaysNoSubscription() {
        com.syneno.snapcial.AppRunner.useContentServer()
        saveAppSetting(130, "true")
        com.syneno.snapcial.AppRunner.start(2, 15_000)
        // What the next start reads, stored by the first run on the app's threads: the remote launch counts (setting
        // 138, config fetch) and the splash's ad placement (start-up sync), without which the splash goes straight home.
        com.syneno.snapcial.AppRunner.waitFor(100) { RoomDatabaseGst.getAppSettingsDao().getValue(138) != null && isLiveAdsEnabled("Inter_Splash") }
        val splash = com.syneno.snapcial.AppRunner.start(1, 6_000)[0].activity as com.syneno.snapcial.activity.SplashActivity
        assertEquals("2", RoomDatabaseGst.getAppSettingsDao().getValue(139))
        val paywall = splash.supportFragmentManager.findFragmentByTag("InApp") as PurchaseNewDialog
        paywall.getBinding()!!.restorePurchase.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Their is no Active Subscription.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(splash.supportFragmentManager.findFragmentByTag("PurchaseRestoreNotMemberDialog") != null)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
    }

    /** Remote key bigPurchaseOffer (setting 129) "weekly 10" picks the older paywall; its restore answers the same. */
    @Test
    fun bigPurchaseOfferPicksTheOlderPaywallAndItsRestoreSaysNoSubscription() {
        com.syneno.snapcial.AppRunner.useContentServer()
        saveAppSetting(130, "true")
        saveAppSetting(129, "weekly 10")
        val home = com.syneno.snapcial.AppRunner.start(2, 15_000)[1].activity as com.syneno.snapcial.HomeActivity
        home.binding.actionPro.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = home.supportFragmentManager.findFragmentByTag("InApp") as com.syneno.snapcial.fragment.PurchaseDialog
        paywall.binding!!.restorePurchase.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Their is no Active Subscription.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.findFragmentByTag("PurchaseRestoreNotMemberDialog") != null)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
    }
}
