package com.syneno.snapcial

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.FilterPhotoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The filter screen: a picked photo, a downloaded store filter applied to it, a doodle drawn over it, the result saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterPhotoTest {

    private fun png(file: File, size: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aStoreFilterAndADoodleShowInTheSavedFile() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A downloaded store filter: a lookup table that maps every colour to blue.
        RoomDatabaseGst.getFilterDao().insertAll(arrayListOf(Filter(id = "f1").apply {
            filters = arrayListOf(FilterAssets().apply { cId = "blue"; title = "Blue"; source = "FILTER/blue.png" })
        }))
        RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { id = "blue"; type = "Filter" })
        RoomDatabaseGst.getRainBowDao().insert(RainBow("r1", "#FF0000", "#FF0000", "#FF0000", 1, 0, 0, 1))
        png(File(File(app.filesDir, "blue"), "blue.png"), 512, Color.BLUE)
        val photo = png(File(app.cacheDir, "photo.png"), 64, Color.WHITE)
        val picked = "[{\"uri\":\"${android.net.Uri.fromFile(photo)}\",\"imageIdList\":1,\"orientationList\":0}]"
        val activity = Robolectric.buildActivity(FilterPhotoActivity::class.java,
            Intent(app, FilterPhotoActivity::class.java).putExtra("photo", picked)).setup().get()
        waitFor { activity.originalBitmap != null && activity.binding.filterListView.adapter != null }
        assertEquals(Color.WHITE, activity.originalBitmap!!.getPixel(0, 0))

        val list = activity.binding.filterListView
        list.scrollToPosition(2)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { activity.snapshotBitmap != null }
        val shown = (activity.binding.filterImage.drawable as BitmapDrawable).bitmap
        assertEquals(Color.BLUE, shown.getPixel(10, 10))

        // The doodle opens over the picture; a stroke is drawn across its middle.
        activity.binding.redoButton.performClick()
        waitFor { activity.binding.doodleContainer.childCount > 0 }
        val doodle = activity.doodleView!!
        val y = doodle.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to doodle.width / 2f, MotionEvent.ACTION_UP to doodle.width - 10f))
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        assertEquals(1, doodle.paintss.size)

        activity.binding.rlFilter.performClick()
        activity.binding.actionSave.performClick()
        waitFor { activity.outputUri != null }
        val saved = app.contentResolver.openInputStream(activity.outputUri!!)!!.use { BitmapFactory.decodeStream(it) }
        val container = activity.binding.imageContainer
        val scale = saved.width.toFloat() / container.width
        val isBlue = { p: Int -> Color.blue(p) > 200 && Color.red(p) < 60 && Color.green(p) < 60 }
        // The filtered (square) picture sits in the middle of the saved image; the stroke crosses it.
        val cx = (container.width / 2 * scale).toInt()
        val half = (container.height / 4 * scale).toInt()
        assertTrue(isBlue(saved.getPixel(cx, half)))
        assertTrue((cx - half until cx + half).any { !isBlue(saved.getPixel(it, (y * scale).toInt())) })
    }

    /**
     * Store filters: for a free user a premium row carries the PRO badge and a free row the
     * rewarded-ad badge; applying one shows the matching save state (premium, ad, free). A row not
     * downloaded yet starts its download when tapped. A pro user sees no badge and a free save.
     */
    @Test
    fun storeFilterLocksFollowTheirFlagsForAFreeUserOnly() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppRunner.useContentServer()
        val rows = listOf("pro" to (1 to 0), "ad" to (0 to 1), "plain" to (0 to 0), "new" to (1 to 0))
        RoomDatabaseGst.getFilterDao().insertAll(arrayListOf(Filter(id = "f2").apply {
            filters = ArrayList(rows.mapIndexed { i, (id, flags) ->
                FilterAssets(cId = id, title = id, source = "FILTER/$id.png", position = i, premium = flags.first, free = flags.second) })
        }))
        rows.take(3).forEach { RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { id = it.first; type = "Filter" }) }
        val photo = png(File(app.cacheDir, "photo.png"), 64, Color.WHITE)
        val picked = "[{\"uri\":\"${android.net.Uri.fromFile(photo)}\",\"imageIdList\":1,\"orientationList\":0}]"
        val activity = Robolectric.buildActivity(FilterPhotoActivity::class.java,
            Intent(app, FilterPhotoActivity::class.java).putExtra("photo", picked)).setup().get()
        waitFor { activity.originalBitmap != null && activity.binding.filterListView.adapter != null }
        val list = activity.binding.filterListView
        val row = { position: Int ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 3000, 400)
            list.findViewHolderForAdapterPosition(position) as cquick_FilterListAdapter.FilterHolder
        }
        val shown = { v: View -> v.visibility == View.VISIBLE }
        val state = { listOf(activity.binding.premiumView, activity.binding.adView, activity.binding.freeView).map(shown) }
        for ((position, expected) in listOf(4 to listOf(false, false, true), 3 to listOf(false, true, false), 2 to listOf(true, false, false))) {
            assertEquals(expected.take(2), row(position).binding.let { listOf(shown(it.rowPro), shown(it.rowFreemium)) })
            row(position).itemView.performClick()
            waitFor { state() == expected }
            assertEquals(expected, state())
        }
        val notDownloaded = row(5)
        notDownloaded.itemView.performClick()
        assertTrue(shown(notDownloaded.binding.loadingView))

        saveAppSetting(133, "true")
        list.adapter!!.notifyDataSetChanged()
        assertFalse(row(2).binding.let { shown(it.rowPro) || shown(it.rowFreemium) })
        row(2).itemView.performClick()
        waitFor { state() == listOf(false, false, true) }
        assertEquals(listOf(false, false, true), state())
    }
}
