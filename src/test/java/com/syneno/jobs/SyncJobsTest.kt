/*
 * Runs the sync jobs against the content server under Robolectric and checks what they write into
 * the Room database. Before each test the server is started, the app settings point at it and a
 * validated network is reported, so queued jobs can reach it. Jobs work on background threads, so
 * each test polls with waitFor and then reads the DAOs and ContentServer.received for the stored
 * rows and the requests or events sent.
 */
package com.syneno.jobs

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.AppRunner
import com.syneno.snapcial.VApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sync jobs against the content server stand-in (the runner creates VApp, its job manager and database). */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {

    @Before
    fun pointAppAtServer() {
        // The server and its settings are in place before any test queues or runs a job.
        AppRunner.useContentServer()
        AppRunner.networkUp(ApplicationProvider.getApplicationContext())
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // A check that throws counts as false; between tries the main looper's due work runs and
        // the thread sleeps 20 ms, for up to 15 s of real time.
        while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more so that a timeout fails the test here instead of returning quietly.
        assertTrue(runCatching(check).getOrDefault(false))
    }

    @Test
    fun storePageSyncChainsBackgroundsFramesGlassAndStickersIntoTheDatabase() {
        VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
        // The sticker row is awaited as the chain's end; the other tables are then only read.
        waitFor { RoomDatabaseGst.getStickerDao().getSticker("st_3") != null }
        assertEquals("Ad background", RoomDatabaseGst.getBackgroundsDao().getById("bg_2").title)
        assertEquals(3, RoomDatabaseGst.getFramesLatestDao().getAll().size)
        assertEquals("7", RoomDatabaseGst.getGlassShapeDao().getById("gsh_1").category)
        assertEquals("6", RoomDatabaseGst.getGlassStickerDao().getById("gss_1").category)
        // Every request to the background path carried the server's secret.
        assertTrue(ContentServer.received("api/background/").all { it.secret == ContentServer.SECRET })
    }

    @Test
    fun versionJobStoresAdPlacementsThenGameLinksThenTracksTheInstall() {
        GetVersionJob(false).onRun()
        waitFor { RoomDatabaseGst.getAppSettingsDao().getValue(7) == "165" }
        assertEquals("Google", RoomDatabaseGst.getLiveAdsDao().getData("Inter_Save")!!.liveAdsChild[0].adsName)
        assertEquals("30000", RoomDatabaseGst.getAppSettingsDao().getValue(3))
        // Only named events count, and the first two must come in this order.
        assertEquals(listOf("version", "game_link"), ContentServer.received().mapNotNull { it.event }.take(2))
    }

    @Test
    fun customAdsAreStoredOnlyForThisAppsMasterEntry() {
        CustomAdsStoreJob().onRun()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().size == 2 }
        assertEquals("app_1", com.syneno.snapcial.snapcialads.customAdsId)
        assertTrue(RoomDatabaseGst.getCustomAdvertisementDao().getData().first { it.id == "cad_1" }.designPage.endsWith("CUSTOMADS/cad_1.html"))
    }

    @Test
    fun aRefusedDownloadLeavesNoFileAndCountsAsFailed() {
        val dir = "BACKGROUND_TEST"
        // A refused download returns false and leaves no file behind.
        assertFalse(downloadFile(ContentServer.assetBase() + "BACKGROUND/missing.png", "missing.png", dir, ""))
        val root = ApplicationProvider.getApplicationContext<VApp>().getExternalFilesDir(null)!!
        assertFalse(File(root, "$dir/missing.png").exists())
        assertTrue(downloadFile(ContentServer.assetBase() + "BACKGROUND/bg_1_1.png", "bg_1_1.png", dir, ""))
        // Reading the first byte shows the file holds the downloaded content, not an empty write.
        assertEquals(0x89.toByte(), File(root, "$dir/bg_1_1.png").readBytes()[0])
    }
}
