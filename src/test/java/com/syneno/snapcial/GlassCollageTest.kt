package com.syneno.snapcial

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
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
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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
    private fun frame(screen: android.app.Activity, name: String = "glass-collage") = AppRunner.save(screen, File("target/screens/$name.png"))

    private fun tapRow(list: RecyclerView, position: Int) {
        val row = { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.rowClick) }
        waitFor { runCatching { AppRunner.assertTappable(row()!!) }.isSuccess } // its picture loads in the background
        AppRunner.tap(row()!!)
    }

    private fun tap(collage: GlassCollage, id: Int) = AppRunner.tap(collage.findViewById(id))

    /** Saves the collage and returns the saved picture that the next screen (preview or large view) opens. */
    private fun save(collage: GlassCollage, app: android.app.Application): Bitmap {
        tap(collage, R.id.button_save_collage_image)
        var next: Intent? = null
        waitFor { next = shadowOf(collage).nextStartedActivity?.takeIf { it.hasExtra("path") || it.hasExtra("iimage") }; next != null }
        val path = next!!.getStringExtra("path") ?: next!!.getStringExtra("iimage")
        return app.contentResolver.openInputStream(Uri.parse(path))!!.use { BitmapFactory.decodeStream(it) }
    }

    private val sharp = { p: Int -> Color.green(p) < 30 && maxOf(Color.red(p), Color.blue(p)) > 220 }

    /** Which points along the picture's edges (at the photo squares' centres) keep the photo sharp (inside the glass shape). */
    private fun sharpEdges(saved: Bitmap) = (0 until 10).flatMap { i -> listOf(i to 0, i to 9, 0 to i, 9 to i) }
        .map { (i, j) -> sharp(saved.getPixel(saved.width * (2 * i + 1) / 20, saved.height * (2 * j + 1) / 20)) }

    @Test
    fun aSharedPhotoGetsAGlassShapeAStickerAndTwoTextsAndIsSaved() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        // Red and blue squares: sharp where the glass shape is, frosted elsewhere (RenderScript's
        // blur passes do nothing under Robolectric; the white glass tint shows).
        val collage = shareCheckedPhoto(app)

        // The glass shape (a bundled circle), saved once.
        tap(collage, R.id.buttonGlassShapeLayout)
        tapRow(collage.shapeList, 2)
        tap(collage, R.id.img_done)
        frame(collage)
        val first = save(collage, app)
        val shape = sharpEdges(first)

        // A sticker (a bundled diamond), closed with Done.
        tap(collage, R.id.buttonGlassStickerLayout)
        tapRow(collage.stickerList, 2)
        frame(collage)
        tap(collage, R.id.img_done)

        // Two texts typed on the glass text screen, each dragged to a corner of its square; they come back as one sticker.
        tap(collage, R.id.buttonTextLayout)
        val forText = shadowOf(collage).nextStartedActivityForResult
        shadowOf(collage).nextStartedActivity
        val text = Robolectric.buildActivity(GlassCustomTextStickerActivity::class.java, forText.intent).setup().get()
        val corners = listOf("A" to 0.12f, "B" to 0.88f)
        for ((word, at) in corners) {
            if (word == "B") AppRunner.tap(text.binding.addText)
            text.binding.glassMyText.setText(word)
            text.binding.glassMyText.onEditorAction(EditorInfo.IME_ACTION_DONE)
            shadowOf(Looper.getMainLooper()).idle()
            val square = AppRunner.assertTappable(text.stickerView!!)
            val side = square.width.toFloat()
            for ((action, to) in listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_MOVE to at, MotionEvent.ACTION_UP to at))
                square.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, side * to, side * to, 0))
        }
        frame(text, "glass-text")
        AppRunner.tap(text.binding.saveCustomGlassSticker)
        waitFor { text.isFinishing }
        assertEquals(arrayListOf("A", "B"), shadowOf(text).resultIntent.getStringArrayListExtra("textData"))
        shadowOf(collage).receiveResult(forText.intent, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        frame(collage)

        val saved = save(collage, app)
        // The shape stays where it was; the sharp photo inside it turns to glass letters where each text was placed
        // (the text sticker's square as the collage places it, in the saved picture's scale).
        assertTrue(shape.contains(true) && shape.contains(false))
        assertEquals(shape, sharpEdges(saved))
        val view = collage.collageView
        val slot = collage.bitmapArray.indexOfFirst { it?.width == 512 }
        val scale = saved.width / (view.widthRatio * collage.canvasWidth2)
        for ((_, at) in corners) {
            val p = floatArrayOf(512 * at, 512 * at).also { collage.matrices[slot].mapPoints(it) }
            val x = ((p[0] - view.offsetX) * scale).toInt(); val y = ((p[1] - view.offsetY) * scale).toInt()
            val box = saved.width / 25
            assertTrue((x - box until x + box).count { i -> (y - box until y + box).any { j ->
                sharp(first.getPixel(i, j)) && Color.green(saved.getPixel(i, j)) > 100 } } > box / 2)
        }
    }

    /** A ring shape downloaded in the glass store ("USE") is listed among the collage's shapes and saved with it. */
    /** Where the text screen's square shows letters (alpha over half, whatever their colour): a count a column. */
    private fun letters(text: GlassCustomTextStickerActivity): List<Int> {
        val side = text.stickerView!!.layoutParams.width
        val b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { text.stickerView!!.draw(Canvas(it)) }
        return (0 until side).map { x -> (0 until side).count { y -> Color.alpha(b.getPixel(x, y)) > 128 } }
    }

    /** A text given a font comes back in that font when its handle on the collage opens the text screen again. */
    @Test
    fun aTextReopenedFromItsHandleKeepsItsFont() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        val collage = shareCheckedPhoto(app)
        tap(collage, R.id.buttonTextLayout)
        val forText = shadowOf(collage).nextStartedActivityForResult
        val text = Robolectric.buildActivity(GlassCustomTextStickerActivity::class.java, forText.intent).setup().get()
        text.binding.glassMyText.setText("Glass")
        text.binding.glassMyText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor(50) { text.binding.previewTextSticker.findViewHolderForAdapterPosition(0) != null }
        AppRunner.tap(text.binding.previewTextSticker.findViewHolderForAdapterPosition(0)!!.itemView)
        val typed = letters(text)
        AppRunner.tap(text.binding.saveCustomGlassSticker)
        waitFor { text.isFinishing }
        shadowOf(collage).receiveResult(forText.intent, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        frame(collage)
        val cell = collage.collageView.cellRects[collage.bitmapArray.indexOfFirst { it?.width == 512 }]
        collage.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.left, cell.top, 0))
        val again = Robolectric.buildActivity(GlassCustomTextStickerActivity::class.java, shadowOf(collage).nextStartedActivityForResult.intent).setup().get()
        assertEquals(typed, letters(again))
    }

    @Test
    fun aShapeDownloadedInTheGlassStoreShowsInTheShapeListAndIsSaved() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        AppRunner.useContentServer()
        AppRunner.networkUp(app)
        VApp.jobManager!!.addJobInBackground(BackgroundsJobs("page"))
        waitFor { RoomDatabaseGst.getGlassShapeDao().getById("gsh_1") != null }
        val collage = shareCheckedPhoto(app)

        tap(collage, R.id.buttonGlassShapeLayout)
        tapRow(collage.shapeList, 0)
        val forStore = shadowOf(collage).nextStartedActivityForResult.intent
        val store = Robolectric.buildActivity(StoreForsted::class.java, forStore).setup().get()
        val page = { store.supportFragmentManager.fragments.filterIsInstance<ForstedShapeFragment>().firstOrNull() }
        waitFor(100) { (page()?.container?.childCount ?: 0) > 0 }
        AppRunner.tap(page()!!.container.getChildAt(0).findViewById(page()!!.layoutIdBase))
        waitFor(100) { RoomDatabaseGst.getSaveMaterialDao().getData("gsh_1") != null }
        AppRunner.tap(page()!!.container.getChildAt(0).findViewById(page()!!.layoutIdBase))
        shadowOf(collage).receiveResult(forStore, shadowOf(store).resultCode, shadowOf(store).resultIntent)

        val downloaded = (collage.shapeList.adapter as GlassCollage.FilterAdapter).paths.indexOfFirst { "$it".startsWith(app.getExternalFilesDir(null)!!.path + "/gsh_1/") }
        assertTrue(downloaded > 1)
        tapRow(collage.shapeList, downloaded)
        frame(collage)
        tap(collage, R.id.img_done)
        val saved = save(collage, app)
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
        val side = collage.canvasWidth2.toFloat()
        val top = collage.collageView.offsetY.toFloat()
        // The 128 px circle on the square: cover scale side/128 less 0.15, centred.
        collage.bitmapMatrix.getValues(v)
        assertEquals(side / 128 - 0.15f, v[0], 1e-3f); assertEquals(9.6f, v[2], 1e-2f); assertEquals(top + 9.6f, v[5], 1e-2f)
        // A 96 px sticker: cover scale less 0.8, centred.
        tap(collage, R.id.buttonGlassStickerLayout)
        tapRow(collage.stickerList, 2)
        collage.matrices[0].getValues(v)
        assertEquals(side / 96 - 0.8f, v[0], 1e-3f); assertEquals(38.4f, v[2], 1e-2f)
        // The new sticker is selected; a tap on the collage beside it deselects it.
        assertTrue(collage.collageView.activeCells[0])
        AppRunner.assertTappable(collage.collageView)
        for (a in listOf(0, 2, 1)) collage.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, side - 10, top + side - 10, 0))
        assertTrue(collage.collageView.activeCells.none { it })
        // 9:16 is taller than 5:4: the height is capped at 1.25 of the width and the width follows.
        tap(collage, R.id.img_done)
        tap(collage, R.id.buttonRatioLayout)
        tap(collage, R.id.buttonGlass916)
        frame(collage)
        assertEquals(side * 1.25f * 9 / 16, collage.collageView.fitOverlayRect.width(), 0.5f)
        assertEquals(side * 1.25f, collage.collageView.fitOverlayRect.height(), 0.5f)
    }

    /** With the glass shape cleared (the shape list's second row), a ratio still applies. */
    @Test
    fun aRatioAppliesWithTheShapeCleared() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*storagePermissions)
        val collage = shareCheckedPhoto(app)
        tap(collage, R.id.buttonGlassShapeLayout)
        tapRow(collage.shapeList, 1)
        tap(collage, R.id.img_done)
        tap(collage, R.id.buttonRatioLayout)
        tap(collage, R.id.buttonGlass169)
        frame(collage)
        assertEquals(collage.canvasWidth2 * 9f / 16, collage.collageView.fitOverlayRect.height(), 0.5f)
    }
}
