package com.syneno.snapcial

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.syneno.AppTheme
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSyncTime
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: theme (setting 109), language, privacy page and share. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    @Test
    fun darkModeSwitchStoresTheThemeAndRestartsHome() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.scDark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppTheme.DARK.value.toString(), RoomDatabaseGst.getAppSettingsDao().getValue(109))
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageRowOpensTheLanguageScreen() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.actionLayoutLanguageApp.performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsTheStoreLink() {
        saveAppSetting(99, "https://example.invalid/app")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.rlShare.performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://example.invalid/app"))
    }

    @Test
    fun privacyPageShowsTheStoredPolicy() {
        saveAppSetting(11, "<p>policy text</p>")
        saveAppSetting(68, lastSyncTime.toString())
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PrivacyPolicyActivity::class.java)
            .putExtra("from", "PrivacyPolicy")
        val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals("<p>policy text</p>", shadowOf(web).lastLoadData.data)
    }
}
