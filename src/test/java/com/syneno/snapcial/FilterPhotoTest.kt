package com.syneno.snapcial

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The filter screen: a picked photo, store filters applied to it (free, pro, ad), a doodle drawn over it, the result saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
class FilterPhotoTest {

    private fun png(file: File, size: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        ContentServer.stop()
    }

    private fun waitFor(done: () -> Boolean) = AppRunner.waitFor(50) { done() }

    /**
     * From the launcher: home -> Filter -> a photo. A doodle drawn from the Doodle tab and a free
     * store filter (blue) save at once; a pro filter's save opens the paywall and saves nothing; an
     * ad filter's save plays the rewarded ad, then saves. The screen shows the picture, list and save.
     */
    @Test
    fun homeFilterAPhotoDoodleAndFreeProAndAdFiltersSave() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val rows = listOf("pro" to (1 to 0), "ad" to (0 to 1), "blue" to (0 to 0))
        RoomDatabaseGst.getFilterDao().insertAll(arrayListOf(Filter(id = "f1").apply {
            filters = ArrayList(rows.mapIndexed { i, (id, flags) ->
                FilterAssets(cId = id, title = id, source = "FILTER/blue.png", position = i, premium = flags.first, free = flags.second) })
        }))
        rows.forEach { (id, _) ->
            RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { this.id = id; type = "Filter" })
            png(File(File(app.filesDir, id), "blue.png"), 512, Color.BLUE) // a lookup table that maps every colour to blue
        }
        RoomDatabaseGst.getRainBowDao().insert(RainBow("r1", "#FF0000", "#FF0000", "#FF0000", 1, 0, 0, 1))
        PhotoStore.install(png(File(app.cacheDir, "photos/Camera/a.png"), 64, Color.WHITE).parentFile)
        saveAppSetting(130, "true")
        AppRunner.useContentServer()
        val home = AppRunner.start(2, 1_000).last().activity as HomeActivity
        waitFor { RoomDatabaseGst.getLiveAdsDao().getData("Reward_Premium") != null } // the start-up sync makes it live
        home.binding.actionFilter.performClick()
        val page = { (home.currentFragment as HomePhotoSelectionFragment).childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        waitFor { page()?.galleryPickAdapter?.items?.any { it.uri.startsWith("content://media") } == true && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        val tile = page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(items.indexOfFirst { it.uri.startsWith("content://media") }) as GalleryPickHolder
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == FilterPhotoActivity::class.java.name } ?: started; started != null }
        val activity = Robolectric.buildActivity(FilterPhotoActivity::class.java, started).setup().get()
        waitFor { activity.filterAdapter.onItemClickListener != null }

        // On the phone's screen the picture, the filter list and the save show.
        AppRunner.advance(app, 500)
        AppRunner.save(activity, File("target/screens/filter-photo.png"))
        val screen = activity.window.decorView.height
        for (v in listOf(activity.binding.imageContainer, activity.binding.rvFilter, activity.binding.actionSave)) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue(v.isShown && v.height > 0 && at[1] + v.height <= screen)
        }

        // The Doodle tab opens the doodle panel; a stroke is drawn across the picture.
        activity.binding.rlDoodle.performClick()
        waitFor { activity.binding.doodleContainer.childCount > 0 }
        AppRunner.save(activity, File("target/screens/filter-doodle.png"))
        val panel = activity.doodleDialog!!.binding!!
        for (brushes in listOf(panel.rvDoodlePaint, panel.listColorDoodle, panel.listDoodleRainbow))
            assertTrue(brushes.isShown && brushes.height > 0 && brushes.childCount > 0)
        val doodle = activity.doodleView!!
        val y = doodle.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to doodle.width / 2f, MotionEvent.ACTION_UP to doodle.width - 10f))
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        assertEquals(1, doodle.paintss.size)
        activity.binding.rlFilter.performClick()

        val list = activity.binding.rvFilter
        val apply = { position: Int, save: View ->
            activity.outputUri = null
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 3000, 400)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitFor { save.visibility == View.VISIBLE }
            save.performClick()
            AppRunner.advance(app, 1_000)
        }
        // The free filter saves at once: the blue picture with the stroke across it.
        apply(4, activity.binding.actionSave)
        waitFor { activity.outputUri != null }
        val saved = app.contentResolver.openInputStream(activity.outputUri!!)!!.use { BitmapFactory.decodeStream(it) }
        val container = activity.binding.imageContainer
        val scale = saved.width.toFloat() / container.width
        val isBlue = { p: Int -> Color.blue(p) > 200 && Color.red(p) < 60 && Color.green(p) < 60 }
        val cx = (container.width / 2 * scale).toInt()
        val half = (minOf(container.width, container.height) / 4 * scale).toInt()
        assertTrue(isBlue(saved.getPixel(cx, (container.height / 2 * scale).toInt() - half)))
        assertTrue((cx - half until cx + half).any { !isBlue(saved.getPixel(it, (y * scale).toInt())) })

        // The pro filter: its save opens the paywall and nothing is saved.
        apply(2, activity.binding.actionProSave)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PurchaseOfferDialogFragment") != null)
        assertEquals(null, activity.outputUri)

        // The ad filter: its save offers the rewarded ad; watched, the picture is saved.
        apply(3, activity.binding.actionProSave1)
        (activity.supportFragmentManager.findFragmentByTag("RemoveWatermarkDialogFragment") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<View>(R.id.dialogRwd).performClick()
        waitFor { activity.outputUri != null }
        assertTrue(activity.outputUri != null)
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
        waitFor { activity.filterAdapter.onItemClickListener != null }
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
