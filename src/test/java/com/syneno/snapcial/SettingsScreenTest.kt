/*
 * Tests that open the settings screen from home's drawer action on each run, tap its rows and
 * check what follows: started intents, dialogs, stored settings and the HTML loaded into web
 * views. Settings are written with saveAppSetting and read back through the app settings DAO. One
 * test restarts the app on the same data to show that theme and language are applied at start.
 */
package com.syneno.snapcial

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatDelegate
import android.webkit.WebView
import com.syneno.AppTheme
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSyncTime
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings: its labelled rows, theme (setting 109), language, privacy, terms and licence pages, share. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {

    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    @After
    fun stopServer() {
        // Lets the app's queued work finish before the server stops, so the next test starts
        // without it.
        AppRunner.awaitIdle()
        com.syneno.contentserver.ContentServer.stop()
    }

    /** From the launcher: a later run (splash straight to home, content server on), home's menu opens settings. */
    private fun openSettings(): SettingActivity {
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        val home = AppRunner.start(2, 15_000).last().activity as HomeActivity
        AppRunner.tap(home.binding.actionDrawer)
        // Builds settings from the intent that home started; nextStartedActivity removes it from
        // the queue.
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun darkModeAndLanguageStayAfterARestart() {
        val settings = openSettings()
        AppRunner.tap(settings.binding.scDark)
        // Runs the work posted by the switch before the stored value is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppTheme.DARK.value.toString(), RoomDatabaseGst.getAppSettingsDao().getValue(109))
        // Changing the theme starts home again.
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        saveAppSetting(115, "es") // as the language screen stores it (FirstRunScreensTest)
        AppRunner.awaitIdle() // the start-up sync ends its writes before the process goes
        AppRunner.reset() // a new process: the app starts again on the same data
        // Running the application's onCreate again after reset lets start-up read the stored theme
        // and language.
        RuntimeEnvironment.getApplication().onCreate()
        val home = AppRunner.start(2, 1_000).last().activity
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("es", home.resources.configuration.locales[0].language)
    }

    @Test
    fun languageRowOpensTheLanguageScreen() {
        val settings = openSettings()
        AppRunner.tap(settings.binding.actionLayoutLanguageApp)
        assertEquals(LanguageActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsTheStoreLink() {
        val settings = openSettings()
        // Stored after settings opens, so the share tap reads it at the moment of the tap.
        saveAppSetting(99, "https://example.invalid/app")
        AppRunner.tap(settings.binding.rlShare)
        val chooser = shadowOf(settings).nextStartedActivity
        // The chooser carries the send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://example.invalid/app"))
    }

    @Test
    fun privacyPageShowsTheStoredPolicy() {
        val settings = openSettings()
        saveAppSetting(11, "<p>policy text</p>")
        saveAppSetting(68, lastSyncTime.toString())
        AppRunner.tap(settings.binding.rlPrivacyPolicy)
        val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        // The stored HTML is loaded as it is, with nothing added.
        assertEquals("<p>policy text</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun termsPageShowsItsText() {
        saveAppSetting(133, "true") // a pro user: no interstitial before the pages
        val settings = openSettings()
        AppRunner.tap(settings.binding.rlTermsOfUse)
        val terms = Robolectric.buildActivity(TermOfUseActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val termsWeb = shadowOf(terms.binding!!.webView)
        // The page loads its text later, so the test waits for it.
        AppRunner.waitFor(1000) { termsWeb.lastLoadDataWithBaseURL != null }
        assertTrue(termsWeb.lastLoadDataWithBaseURL.data.contains("Terms of use"))
    }

    /** From the launcher: home's menu opens settings with labelled rows; the licences row shows the server's text. */
    @Test
    fun settingsRowsAreLabelledAndTheLicencesPageShowsTheServersText() {
        val settings = openSettings()
        AppRunner.save(settings, java.io.File("target/screens/settings.png"))
        // containsAll ignores order and any other texts on the screen.
        assertTrue(AppRunner.visibleTexts(settings).containsAll(listOf("Rate us", "Share with friends", "Privacy policy",
            "Terms of use", "Dark theme", "Open source licences", "Contact us", "App language", "English")))
        AppRunner.tap(settings.binding.actionLayoutOpenLic)
        // Moves the app's clock forward so the work after the tap can run.
        AppRunner.advance(settings.application, 1000)
        val licences = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val web = shadowOf(licences.binding.webView)
        AppRunner.waitFor(200) { web.lastLoadDataWithBaseURL?.data?.contains("Open source licences") == true } // fetched on the app's threads
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("Open source licences"))
        // The page's text equals setting 16, so the fetched text is also stored there.
        assertEquals(web.lastLoadDataWithBaseURL.data, RoomDatabaseGst.getAppSettingsDao().getValue(16))
    }

    /** Back from the mail chooser, Contact us can be tapped again; the copy goes to us as an address list. */
    @Test
    fun contactCanBeTappedAgainAfterTheChooserReturns() {
        val settings = openSettings()
        // Without a resolver for mailto, a send-to intent would find no app.
        shadowOf(settings.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        AppRunner.tap(settings.binding.actionLayoutContactUs)
        // Returns a cancelled result, as the chooser does when it is backed out of.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivity, android.app.Activity.RESULT_CANCELED, null)
        AppRunner.tap(settings.binding.actionLayoutContactUs)
        val mail = shadowOf(settings).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The copy address arrives as a string array with one entry, not as a single string.
        assertEquals(listOf("contact@lumora.example"), mail.getStringArrayExtra(Intent.EXTRA_CC)!!.toList())
    }

    @Test
    fun contactMailsUsAndALowRatingOffersFeedbackOrTheStorePage() {
        val settings = openSettings()
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(settings.packageManager).addResolveInfoForIntent(mail,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        AppRunner.tap(settings.binding.actionLayoutContactUs)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        AppRunner.tap(settings.binding.rlRate)
        ShadowDialog.getLatestDialog().apply {
            // A rating of 2 stars leads to the feedback-or-store dialog.
            findViewById<RatingBar>(R.id.rating).rating = 2f
            AppRunner.tap(findViewById<View>(R.id.btn_yes))
        }
        // The second dialog's yes button opens the store page.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes))
        // The started intent carries the store page address for this app's package.
        assertEquals("http://play.google.com/store/apps/details?id=com.syneno.snapcial", shadowOf(settings).nextStartedActivity.dataString)
    }
}
