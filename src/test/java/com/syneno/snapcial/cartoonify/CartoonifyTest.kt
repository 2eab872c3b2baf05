package com.syneno.snapcial.cartoonify

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.syneno.contentserver.ContentServer
import com.syneno.snapcial.AppRunner
import java.io.File
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Cartoonify: the picked photo opens the screen, the model list comes from the content server, and
 * the job stops where the first model's hidden link would be key-decoded (not part of this build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartoonifyTest {

    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        ContentServer.stop()
    }

    /** Opens the screen on a grey photo. */
    private fun open(app: android.app.Application): CartoonifyActivity {
        val photo = File(app.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Robolectric.buildActivity(CartoonifyActivity::class.java,
            Intent(app, CartoonifyActivity::class.java).putExtra("uri", Uri.fromFile(photo).toString()).putExtra("orientation", 0)).setup().get()
    }

    @Test
    fun theModelListComesFromTheServerAndTheJobStopsAtTheHiddenLink() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppRunner.useContentServer()
        AppRunner.networkUp(app)
        val activity = open(app)
        AppRunner.waitFor(0) { activity.effectsList.isNotEmpty() }
        assertEquals(1, ContentServer.received("api/cartoon/list/").size)
        assertEquals(listOf("comic", "sketch", "anime"), activity.effectsList.map { it.modelName })
        // The first model's link would now be key-decoded before the photo is posted to it: nothing more reaches a server.
        assertEquals(listOf("api/cartoon/list/"), ContentServer.received().map { it.path }.filter { "cartoon" in it || "upload" in it })
    }

    /** A conversion call that fails (no server answers at the model's address, as past the read timeout) ends in the failure message. */
    @Test
    fun aFailedConversionCallShowsTheFailureMessage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppRunner.useContentServer()
        AppRunner.networkUp(app)
        val activity = open(app)
        val closedPort = ServerSocket(0).use { it.localPort }
        activity.uploadCartoon(0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0, Uri.EMPTY, 1, "http://127.0.0.1:$closedPort/")
        AppRunner.waitFor(0) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Cartoon failed", ShadowToast.getTextOfLatestToast())
    }
}
