/*
 * Drives the paywalls end to end under Robolectric. AppRunner starts the app with the content
 * server, taps views and advances the main looper. The tests find each paywall by its fragment tag
 * and check the plans, logs, toasts and follow-up dialogs it produces. Every test checks that
 * setting 133 never becomes "true". The fixed screen qualifiers and native graphics mode let
 * savePng render real screenshots. After each test the content server is stopped and AppRunner is
 * reset.
 */
package com.syneno

import android.os.Looper
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.AppRunner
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
        // The content server is switched on before start, so the app's remote fetches during
        // launch reach it.
        com.syneno.snapcial.AppRunner.useContentServer()
        saveAppSetting(130, "true")
        // start returns one entry per started activity; element 1 here is HomeActivity.
        val home = com.syneno.snapcial.AppRunner.start(2, 15_000)[1].activity as com.syneno.snapcial.HomeActivity
        AppRunner.tap(home.binding.actionPro)
        // Idling the main looper commits the dialog transaction, so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = home.supportFragmentManager.findFragmentByTag("InApp") as PurchaseNewDialog
        val binding = paywall.getBinding()!!
        assertEquals(3, binding.plansRecyclerView.adapter!!.itemCount)
        // Writes the rendered paywall to target/screens; this relies on the native graphics mode
        // and the fixed qualifiers above.
        com.syneno.snapcial.AppRunner.savePng(binding.root, "target/screens/paywall.png")
        AppRunner.tap(binding.continueButton)
        // Advancing one second lets the queued purchase flow finish and write its log line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowLog.getLogsForTag("PurchaseDialog").any { it.msg.contains("cancelled by user: true") })
        // After a cancelled purchase this paywall stays shown, unlike the offer paywall in the
        // last test.
        assertTrue(paywall.isAdded)
        // assertNotEquals also passes when the setting is absent (null).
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
        // The test expects setting 139 to read "2" after the second start.
        assertEquals("2", RoomDatabaseGst.getAppSettingsDao().getValue(139))
        val paywall = splash.supportFragmentManager.findFragmentByTag("InApp") as PurchaseNewDialog
        AppRunner.tap(paywall.getBinding()!!.restorePurchase)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The toast text is compared verbatim, so it must match the app's string character for
        // character.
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
        AppRunner.tap(home.binding.actionPro)
        shadowOf(Looper.getMainLooper()).idle()
        // The older paywall uses the same "InApp" tag but is a different class, and exposes
        // binding as a property instead of getBinding().
        val paywall = home.supportFragmentManager.findFragmentByTag("InApp") as com.syneno.snapcial.fragment.PurchaseDialog
        AppRunner.tap(paywall.binding!!.restorePurchase)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Their is no Active Subscription.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.findFragmentByTag("PurchaseRestoreNotMemberDialog") != null)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
    }

    /** From the launcher: home -> Filter -> a photo -> a pro store filter's save opens the offer paywall, which lists
     *  the offering's plans; Continue ends cancelled (billing stand-in): the paywall closes, setting 133 stays "false". */
    @Test
    fun aProFiltersSaveOpensTheOfferPaywallWhoseContinueEndsCancelled() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granting the media permission lets the gallery picker list the installed photo.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // A single filter group holds one premium, non-free asset whose cId "pro" matches the
        // SaveMaterial row and the folder created below.
        RoomDatabaseGst.getFilterDao().insertAll(arrayListOf(com.syneno.db.rooms.Filter(id = "f1").apply {
            filters = arrayListOf(com.syneno.db.rooms.FilterAssets(cId = "pro", title = "pro", source = "FILTER/blue.png", position = 0, premium = 1, free = 0))
        }))
        RoomDatabaseGst.getSaveMaterialDao().insert(com.syneno.db.rooms.SaveMaterial().apply { id = "pro"; type = "Filter" })
        // Creates the parent folders, writes a 64x64 PNG and returns the same file, so calls can
        // be nested.
        fun png(file: java.io.File) = file.also {
            it.parentFile!!.mkdirs()
            it.outputStream().use { out -> android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out) }
        }
        // Places the asset at filesDir/pro/blue.png, the file name given in the asset's source
        // path.
        png(java.io.File(java.io.File(app.filesDir, "pro"), "blue.png"))
        com.syneno.snapcial.PhotoStore.install(png(java.io.File(app.cacheDir, "photos/Camera/a.png")).parentFile)
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        // The short timeout is enough here because the later steps poll with waitFor.
        val home = AppRunner.start(2, 1_000).last().activity as com.syneno.snapcial.HomeActivity
        AppRunner.tap(home.binding.actionFilter)
        val selection = home.currentFragment as com.syneno.snapcial.fragment.HomePhotoSelectionFragment
        // A lambda is used so each poll looks the picker page up again, since it may not exist
        // yet.
        val page = { selection.childFragmentManager.fragments.filterIsInstance<com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment>().firstOrNull() }
        val photo = { page()?.galleryPickAdapter?.items?.indexOfFirst { it.uri.startsWith("content://media") } ?: -1 }
        AppRunner.waitFor(50) { photo() >= 0 && page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(photo()) != null }
        val tile = (page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(photo()) as com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder).binding.rowImageView
        AppRunner.assertTappable(tile)
        // A raw down/up pair at (5, 5) sends the tap through the view's touch handling instead of
        // calling performClick.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            tile.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from the queue. The "?: started" keeps an earlier
        // match when a later poll returns null.
        AppRunner.waitFor(50) { started = shadowOf(app).nextStartedActivity ?: started; started?.component?.className == com.syneno.snapcial.activity.FilterPhotoActivity::class.java.name }
        // Robolectric records started activities without launching them, so the editor is built by
        // hand from the captured intent.
        val editor = org.robolectric.Robolectric.buildActivity(com.syneno.snapcial.activity.FilterPhotoActivity::class.java, started).setup().get()
        // The wait covers both the click listener and the bound holder at position 2, since
        // tapping before either is ready would do nothing.
        AppRunner.waitFor(50) { editor.filterAdapter.onItemClickListener != null && editor.binding.rvFilter.findViewHolderForAdapterPosition(2) != null }
        AppRunner.tap(editor.binding.rvFilter.findViewHolderForAdapterPosition(2)!!.itemView)
        AppRunner.waitFor(50) { editor.binding.actionProSave.isShown }
        AppRunner.tap(editor.binding.actionProSave)
        val offer = editor.supportFragmentManager.findFragmentByTag("PurchaseOfferDialogFragment") as com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
        val text = { id: Int -> offer.requireView().findViewById<android.widget.TextView>(id).text.toString() }
        // Prices fill in after the view appears, so the wait holds until the yearly price has
        // text.
        AppRunner.waitFor(50) { text(com.syneno.snapcial.R.id.yearlyPrice).isNotEmpty() }
        // The backslash escapes "$" so Kotlin does not read it as a string template.
        assertEquals(listOf("Yearly", "\$29.99", "3-Day Free Trial", "Monthly", "\$4.99"), listOf(com.syneno.snapcial.R.id.yearlyTitle,
            com.syneno.snapcial.R.id.yearlyPrice, com.syneno.snapcial.R.id.yearlyBadge, com.syneno.snapcial.R.id.weeklyTitle, com.syneno.snapcial.R.id.weeklyPrice).map(text))
        AppRunner.savePng(offer.requireView(), "target/screens/offer-paywall.png")
        AppRunner.tap(offer.requireView().findViewById(com.syneno.snapcial.R.id.actionContinue))
        // In contrast with the home paywall, Continue here removes the dialog.
        AppRunner.waitFor(50) { !offer.isAdded }
        assertTrue(!offer.isAdded)
        assertNotEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(133))
    }
}
