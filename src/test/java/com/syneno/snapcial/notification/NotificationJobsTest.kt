/*
 * Drives the app's push-message services, its unlock and charger broadcast receivers and the
 * tracking report under Robolectric, then reads what they did from the shadow NotificationManager,
 * the Intent behind each posted notification's tap, the app-settings table and the requests the
 * content server recorded. The small helpers build a RemoteMessage from key/value pairs, start a
 * service instance, and pull a posted notification's tap Intent or text extra by notification id.
 * Tests that need the server call AppRunner.useContentServer before sending a message, and work
 * that finishes off the main thread is awaited with waitFor.
 */
package com.syneno.snapcial.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.deviceId
import com.syneno.saveAppSetting
import com.syneno.snapcial.AppRunner
import com.syneno.snapcial.MainActivity
import com.syneno.snapcial.Notification.MyJobService
import com.syneno.snapcial.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.syneno.snapcial.Notification.MyFirebaseMessagingService as LegacyMessagingService

/** Push messages, the unlock and charger broadcasts and the tracking worker, as the app's code runs them. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value, so each read looks up the shadow afresh from the application's
     * NotificationManager.
     */
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * The pairs become the Bundle the RemoteMessage is built from, so they reach onMessageReceived
     * as the message's data entries.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(bundleOf(*data))
    /**
     * setupService creates the service and runs its onCreate, so onMessageReceived and onNewToken
     * are called on a started instance.
     */
    private fun service() = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    /**
     * Returns the Intent saved inside the notification's contentIntent, which is what a tap on
     * that notification would launch.
     */
    private fun tap(id: Int): Intent = shadowOf(shown.getNotification(id).contentIntent).savedIntent
    private fun text(id: Int, key: String) = shown.getNotification(id).extras.getCharSequence(key).toString()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // runCatching turns an exception thrown by the check into false, so a lookup that fails
        // before its data exist keeps waiting; each pass runs the main looper's queued work and
        // sleeps 20 ms, for at most 15 seconds.
        while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more after the loop, so running out of time fails the test.
        assertTrue(runCatching(check).getOrDefault(false))
    }

    @Test
    fun orderMessageShowsItsPictureAndOpensTheSplashWithItsExtras() {
        AppRunner.useContentServer()
        // Stores the order base in setting 28 before the message arrives; with order_id o1 and url
        // r.png the test then expects one request for orders/o1/r.png.
        saveAppSetting(28, ContentServer.orderBase())
        service().onMessageReceived(message("payload" to """{"msg":"Ready","order_id":"o1","url":"r.png","is_free":"0"}"""))
        assertEquals("Ready", text(211, Notification.EXTRA_TEXT))
        val extras = shown.getNotification(211).extras
        // Either picture extra is accepted.
        assertNotNull(extras.get(Notification.EXTRA_PICTURE) ?: extras.get(Notification.EXTRA_PICTURE_ICON))
        assertEquals(1, ContentServer.received("orders/o1/r.png").size)
        val tap = tap(211)
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals(listOf(0, 1, "o1"), listOf(tap.getIntExtra("is_fail", -1), tap.getIntExtra("is_free", -1), tap.getStringExtra("orderId")))
    }

    @Test
    fun legacyMessageSchedulesItsJobAndOpensMainActivity() {
        // The legacy service reads a plain "message" data key instead of a JSON payload.
        Robolectric.setupService(LegacyMessagingService::class.java).onMessageReceived(message("message" to "Hello there"))
        assertEquals(MainActivity::class.java.name, tap(211).component!!.className)
        assertEquals("Hello there", tap(211).getStringExtra("message"))
        // The legacy path also starts MyJobService; the shadow application records the start
        // instead of running it.
        assertEquals(MyJobService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun newTokenIsStoredInSetting33() {
        service().onNewToken("token-1")
        assertEquals("token-1", RoomDatabaseGst.getAppSettingsDao().getValue(33))
    }

    @Test
    fun payloadRules() {
        // One instance receives all four messages; each later message replaces notification 211 or
        // adds 212, so every assertion reads the latest tap Intent.
        val service = service()
        // "event" wins over "url": the retry notification carries the login id.
        service.onMessageReceived(message("payload" to """{"msg":"m","order_id":"o2","event":"e","login_id":"L","title":"T","url":"x.png"}"""))
        assertEquals(listOf("retry", "o2", "L"), listOf("event", "orderId", "login_id").map { tap(211).getStringExtra(it) })
        // No url: the order failed.
        service.onMessageReceived(message("payload" to """{"msg":"m","order_id":"o3"}"""))
        assertEquals(1, tap(211).getIntExtra("is_fail", -1))
        // A payload without order_id falls back to body/title, whatever the body's words.
        service.onMessageReceived(message("payload" to """{"msg":"m"}""", "body" to "Two words, one comma", "title" to "Hi"))
        assertEquals("Two words, one comma", text(212, Notification.EXTRA_TEXT))
        assertEquals(1, tap(212).getIntExtra("is_simple", -1))
        // Without body nothing is posted.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        service.onMessageReceived(message("title" to "Only a title"))
        assertEquals(0, shown.size())
    }

    @Test
    fun unlockingTheDevicePostsTheUnlockNotification() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // The receiver runs on the main looper, so it is idled before the notification is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Device Unlocked", text(0, Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, tap(0).component!!.className)
    }

    @Test
    fun pluggingInTheChargerReportsTheSessionEndToTheServer() {
        AppRunner.useContentServer()
        AppRunner.networkUp(app)
        saveAppSetting(76, "1700000000000")
        // Fixes the secure ANDROID_ID before the broadcast; the reports are then looked up by
        // deviceId(app).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The report is sent asynchronously, so the test polls until the server holds one for this
        // device.
        waitFor { ContentServer.appUserReports(deviceId(app)).isNotEmpty() }
        assertEquals(1700000000000, ContentServer.appUserReports(deviceId(app))[0]["session_end"].asLong)
        waitFor { RoomDatabaseGst.getAppSettingsDao().getValue(76) == "0" } // reported once: the marker is cleared
    }
}
