package com.syneno.snapcial

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syneno.snapcial.activity.OpenGlassCollageActivity
import com.syneno.snapcial.activity.OpenPreviewActivity
import com.syneno.snapcial.glasseffects.GlassCollage
import com.syneno.snapcial.glasseffects.GlassCustomTextStickerActivity
import com.syneno.storagePermissions
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.BackgroundsJobs
import com.syneno.snapcial.activity.StoreForsted
import com.syneno.snapcial.fragment.ForstedShapeFragment
import org.junit.After
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The glass collage, opened from its share target: a glass shape, a sticker and a text over the photo, saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class GlassCollageTest {

    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        ContentServer.stop()
    }

    /** Runs the main looper (its clock moved step ms a time) until done, waiting on the app's background threads in real time. */
    private fun waitFor(step: Long = 0, done: () -> Boolean) = AppRunner.waitFor(step) { done() }

    /** A photo of red and blue squares shared to the glass collage, which opens on it. */
    private fun shareCheckedPhoto(app: android.app.Application): GlassCollage {
        val photo = File(app.cacheDir, "photo.png")
        val checks = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 400) checks.setPixel(x, y, if ((x / 40 + y / 40) % 2 == 0) Color.RED else Color.BLUE)
        photo.outputStream().use { checks.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val opener = Robolectric.buildActivity(OpenGlassCollageActivity::class.java, share).setup().get()
        val collage = Robolectric.buildActivity(GlassCollage::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        waitFor { collage.collageView != null && collage.overlayBitmap != null }
        frame(collage)
        return collage
    }

    /** One frame of the screen, drawn as the display would (the collage view measures its rectangle there). */
    private fun frame(collage: GlassCollage) =
        collage.window.decorView.draw(android.graphics.Canvas(Bitmap.createBitmap(800, 1600, Bitmap.Config.ARGB_8888)))

    private fun tapRow(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rowClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSharedPhotoGetsAGlassShapeAStickerAndATextAndIsSaved() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        // Red and blue squares: sharp where the glass shape is, frosted elsewhere (RenderScript's
        // blur passes do nothing under Robolectric; the white glass tint shows).
        val collage = shareCheckedPhoto(app)

        // The glass shape (a bundled circle), then a sticker (a bundled diamond), closed with Done.
        collage.findViewById<View>(R.id.buttonGlassShapeLayout).performClick()
        tapRow(collage.shapeList, 2)
        collage.findViewById<View>(R.id.buttonGlassStickerLayout).performClick()
        tapRow(collage.stickerList, 2)
        frame(collage)
        collage.findViewById<View>(R.id.img_done).performClick()

        // A text from the glass text screen comes back as a second sticker.
        collage.findViewById<View>(R.id.buttonTextLayout).performClick()
        val forText = shadowOf(collage).nextStartedActivityForResult
        shadowOf(collage).nextStartedActivity
        val text = Robolectric.buildActivity(GlassCustomTextStickerActivity::class.java, forText.intent).setup().get()
        text.binding.glassMyText.setText("Glass")
        text.binding.glassMyText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        text.binding.saveCustomGlassSticker.performClick()
        waitFor { text.isFinishing }
        shadowOf(collage).receiveResult(forText.intent, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        frame(collage)

        collage.findViewById<View>(R.id.button_save_collage_image).performClick()
        var preview: Intent? = null
        waitFor { preview = shadowOf(collage).nextStartedActivity; preview != null }
        assertEquals(OpenPreviewActivity::class.java.name, preview!!.component!!.className)
        val saved = app.contentResolver.openInputStream(Uri.parse(preview!!.getStringExtra("path")))!!.use { BitmapFactory.decodeStream(it) }
        val w = saved.width; val h = saved.height
        val at = { fx: Double, fy: Double -> saved.getPixel((fx * w).toInt(), (fy * h).toInt()) }
        val sharp = { p: Int -> Color.green(p) < 30 && maxOf(Color.red(p), Color.blue(p)) > 220 }
        // Inside the glass circle the photo stays sharp; outside it, it is frosted with white.
        assertTrue(sharp(at(0.78, 0.78)) && sharp(at(0.22, 0.78)))
        assertTrue(Color.green(at(0.03, 0.03)) in 60..160)
        // The diamond sticker is glass tinted with the first colour (black); the text's letters are white glass in it.
        assertTrue(maxOf(Color.red(at(0.5, 0.15)), Color.blue(at(0.5, 0.15))) < 120)
        assertTrue((w / 4 until w * 3 / 4 step 2).any { x -> (h / 4 until h * 3 / 4 step 2).any { Color.green(saved.getPixel(x, it)) > 100 } })
    }

    /** A ring shape downloaded in the glass store ("USE") is listed among the collage's shapes and saved with it. */
    @Test
    fun aShapeDownloadedInTheGlassStoreShowsInTheShapeListAndIsSaved() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        AppRunner.useContentServer()
        AppRunner.networkUp(app)
        VApp.jobManager!!.addJobInBackground(BackgroundsJobs("page"))
        waitFor { RoomDatabaseGst.getGlassShapeDao().getById("gsh_1") != null }
        val collage = shareCheckedPhoto(app)

        collage.findViewById<View>(R.id.buttonGlassShapeLayout).performClick()
        tapRow(collage.shapeList, 0)
        val forStore = shadowOf(collage).nextStartedActivityForResult.intent
        val store = Robolectric.buildActivity(StoreForsted::class.java, forStore).setup().get()
        val page = { store.supportFragmentManager.fragments.filterIsInstance<ForstedShapeFragment>().firstOrNull() }
        waitFor(100) { (page()?.container?.childCount ?: 0) > 0 }
        page()!!.container.getChildAt(0).findViewById<View>(page()!!.layoutIdBase).performClick()
        waitFor(100) { RoomDatabaseGst.getSaveMaterialDao().getData("gsh_1") != null }
        page()!!.container.getChildAt(0).findViewById<View>(page()!!.layoutIdBase).performClick()
        shadowOf(collage).receiveResult(forStore, shadowOf(store).resultCode, shadowOf(store).resultIntent)

        val downloaded = (collage.shapeList.adapter as GlassCollage.FilterAdapter).paths.indexOfFirst { "$it".startsWith(app.getExternalFilesDir(null)!!.path + "/gsh_1/") }
        assertTrue(downloaded > 1)
        tapRow(collage.shapeList, downloaded)
        frame(collage)
        collage.findViewById<View>(R.id.img_done).performClick()
        collage.findViewById<View>(R.id.button_save_collage_image).performClick()
        var preview: Intent? = null
        waitFor { preview = shadowOf(collage).nextStartedActivity?.takeIf { it.hasExtra("path") }; preview != null }
        val saved = app.contentResolver.openInputStream(Uri.parse(preview!!.getStringExtra("path")))!!.use { BitmapFactory.decodeStream(it) }
        val sharp = { p: Int -> Color.green(p) < 30 && maxOf(Color.red(p), Color.blue(p)) > 220 }
        // The ring's band keeps the photo sharp; its middle is frosted.
        val y = saved.height / 2 + saved.height / 40
        assertTrue(Color.green(saved.getPixel(saved.width / 2 + saved.width / 40, y)) in 60..160)
        assertTrue((saved.width / 2 until saved.width).any { sharp(saved.getPixel(it, y)) })
    }

    @Test
    fun theGlassShapeAndStickersCoverTheCollageLessAMarginATapBesideDeselectsAndTallRatiosAreCapped() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val photo = File(app.cacheDir, "plain.png")
        photo.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val collage = Robolectric.buildActivity(GlassCollage::class.java,
            Intent(app, GlassCollage::class.java).putExtra("selected_image_path", Uri.fromFile(photo).toString())).setup().get()
        waitFor { collage.collageView != null }
        frame(collage)
        val v = FloatArray(9)
        // The 128 px circle on the 800 px square: cover scale 800/128 less 0.15, centred.
        collage.bitmapMatrix.getValues(v)
        assertEquals(6.1f, v[0], 1e-3f); assertEquals(9.6f, v[2], 1e-2f); assertEquals(409.6f, v[5], 1e-2f)
        // A 96 px sticker: cover scale less 0.8, centred.
        collage.findViewById<View>(R.id.buttonGlassStickerLayout).performClick()
        tapRow(collage.stickerList, 2)
        collage.matrices[0].getValues(v)
        assertEquals(800f / 96 - 0.8f, v[0], 1e-3f); assertEquals(38.4f, v[2], 1e-2f)
        // The new sticker is selected; a tap on the collage beside it deselects it.
        assertTrue(collage.collageView.activeCells[0])
        for (a in listOf(0, 2, 1)) collage.collageView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, a, 790f, 1190f, 0))
        assertTrue(collage.collageView.activeCells.none { it })
        // 9:16 is taller than 5:4: the height is capped at 1.25 of the width and the width follows.
        collage.findViewById<View>(R.id.buttonGlass916).performClick()
        frame(collage)
        assertEquals(562.5f, collage.collageView.fitOverlayRect.width(), 0.5f)
        assertEquals(1000f, collage.collageView.fitOverlayRect.height(), 0.5f)
    }
}
