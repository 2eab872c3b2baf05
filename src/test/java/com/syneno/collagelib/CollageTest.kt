package com.syneno.collagelib

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The collage job: two picked photos, the layouts for two built, the collage saved to a file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTest {

    private fun photo(name: String, color: Int): String {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = File(app.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file).toString()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun twoPhotosGetTheirLayoutsAndSaveWritesAnImage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The extras HomeActivity's photo selection hands on (CollageLauncher).
        val picked = "[{\"uri\":\"${photo("red.png", Color.RED)}\",\"imageIdList\":1,\"orientationList\":0}," +
            "{\"uri\":\"${photo("blue.png", Color.BLUE)}\",\"imageIdList\":2,\"orientationList\":0}]"
        val activity = Robolectric.buildActivity(CollageActivity::class.java,
            Intent(app, CollageActivity::class.java).putExtra("photo", picked).putExtra("is_scrap_book", false)
                .putExtra("collage_number", 0)).setup().get()
        waitFor { activity.shapeLayouts.isNotEmpty() }
        assertTrue(activity.collageLayouts.isNotEmpty() && activity.collageLayouts.all { it.shapePoints.size == 2 })

        // Each tap on save first closes one open panel (frames, stickers, ...); then it saves.
        repeat(6) {
            if (activity.imageUri == null) activity.binding!!.tvSave.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            waitFor { activity.imageUri != null }
        }
        val saved = Uri.parse(activity.imageUri)
        val bytes = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // The saved picture shows both photos in the layout's slots.
        val image = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        assertTrue(pixels.any { Color.red(it) > 200 && Color.blue(it) < 60 } && pixels.any { Color.blue(it) > 200 && Color.red(it) < 60 })
    }
}
