package com.syneno.snapcial

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets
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
@Config(qualifiers = "w411dp-h891dp")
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

    /** Scrolls a list to a row and returns its holder once laid out. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * From the launcher: home -> Filter -> a photo. A free store filter (blue) saves the whole picture;
     * the Doodle tab draws a stroke and the Filter tab closes its panel; a second free filter (red)
     * saves at the same full size with the stroke. A pro filter's save opens the paywall and saves
     * nothing; an ad filter's save plays the rewarded ad, then saves.
     */
    @Test
    fun homeFilterAPhotoTwoFiltersAroundADoodleAndProAndAdFiltersSave() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val rows = listOf("pro" to (1 to 0), "ad" to (0 to 1), "blue" to (0 to 0), "red" to (0 to 0))
        RoomDatabaseGst.getFilterDao().insertAll(arrayListOf(Filter(id = "f1").apply {
            filters = ArrayList(rows.mapIndexed { i, (id, flags) ->
                FilterAssets(cId = id, title = id, source = "FILTER/$id.png", position = i, premium = flags.first, free = flags.second) })
        }))
        rows.forEach { (id, _) ->
            RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { this.id = id; type = "Filter" })
            // A lookup table that maps every colour to one colour.
            png(File(File(app.filesDir, id), "$id.png"), 512, if (id == "red") Color.RED else Color.BLUE)
        }
        PhotoStore.install(png(File(app.cacheDir, "photos/Camera/a.png"), 64, Color.WHITE).parentFile)
        saveAppSetting(130, "true")
        AppRunner.useContentServer()
        val home = AppRunner.start(2, 1_000).last().activity as HomeActivity
        waitFor { RoomDatabaseGst.getLiveAdsDao().getData("Reward_Premium") != null } // the start-up sync makes it live
        AppRunner.tap(home.binding.actionFilter)
        val page = { (home.currentFragment as HomePhotoSelectionFragment).childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        waitFor { page()?.galleryPickAdapter?.items?.any { it.uri.startsWith("content://media") } == true && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        val tile = page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(items.indexOfFirst { it.uri.startsWith("content://media") }) as GalleryPickHolder
        AppRunner.assertTappable(tile.binding.rowImageView)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == FilterPhotoActivity::class.java.name } ?: started; started != null }
        val activity = Robolectric.buildActivity(FilterPhotoActivity::class.java, started).setup().get()
        waitFor { activity.filterAdapter.onItemClickListener != null }
        AppRunner.advance(app, 500)
        AppRunner.save(activity, File("target/screens/filter-photo.png"))

        val list = activity.binding.rvFilter
        val applyAndSave = { position: Int, save: View ->
            activity.outputUri = null
            AppRunner.tap(row(list, position).itemView)
            waitFor { save.isShown }
            AppRunner.tap(save)
            AppRunner.advance(app, 1_000)
        }
        val saved = {
            waitFor { activity.outputUri != null }
            app.contentResolver.openInputStream(activity.outputUri!!)!!.use { BitmapFactory.decodeStream(it) }
        }
        val container = activity.binding.imageContainer
        val full = container.width to container.height
        applyAndSave(4, activity.binding.actionSave)
        val blue = saved()
        assertEquals(full, blue.width to blue.height)
        assertTrue(Color.blue(blue.getPixel(blue.width / 2, blue.height / 2)) > 200)

        // The Doodle tab opens the panel; a colour attaches the drawing view; a stroke crosses the picture.
        AppRunner.tap(activity.binding.rlDoodle)
        waitFor { activity.doodleDialog?.binding?.listColorDoodle?.childCount ?: 0 > 0 }
        AppRunner.save(activity, File("target/screens/filter-doodle.png"))
        AppRunner.tap(row(activity.doodleDialog!!.binding!!.listColorDoodle, 1).itemView.findViewById(R.id.selectionLayout))
        val doodle = activity.doodleView!!
        AppRunner.assertTappable(doodle)
        val y = doodle.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to doodle.width / 2f, MotionEvent.ACTION_UP to doodle.width - 10f))
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        AppRunner.tap(activity.binding.rlFilter)

        // The second filter saves at the same full size: red, with the dark stroke across it.
        applyAndSave(5, activity.binding.actionSave)
        val red = saved()
        assertEquals(full, red.width to red.height)
        assertEquals(full, container.width to container.height)
        assertTrue(Color.red(red.getPixel(red.width / 2, red.height / 4)) > 200)
        assertTrue((0 until red.width).any { Color.red(red.getPixel(it, y.toInt())) < 60 })

        // The pro filter: its save opens the paywall and nothing is saved.
        applyAndSave(2, activity.binding.actionProSave)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PurchaseOfferDialogFragment") != null)
        assertEquals(null, activity.outputUri)

        // The ad filter: its save offers the rewarded ad; watched, the picture is saved.
        applyAndSave(3, activity.binding.actionProSave1)
        AppRunner.tap((activity.supportFragmentManager.findFragmentByTag("RemoveWatermarkDialogFragment") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById(R.id.dialogRwd))
        assertTrue(saved() != null)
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
        val row = { position: Int -> row(list, position) as cquick_FilterListAdapter.FilterHolder }
        val shown = { v: View -> v.visibility == View.VISIBLE }
        val state = { listOf(activity.binding.premiumView, activity.binding.adView, activity.binding.freeView).map(shown) }
        for ((position, expected) in listOf(4 to listOf(false, false, true), 3 to listOf(false, true, false), 2 to listOf(true, false, false))) {
            assertEquals(expected.take(2), row(position).binding.let { listOf(shown(it.rowPro), shown(it.rowFreemium)) })
            AppRunner.tap(row(position).itemView)
            waitFor { state() == expected }
            assertEquals(expected, state())
        }
        val notDownloaded = row(5)
        AppRunner.tap(notDownloaded.itemView)
        assertTrue(shown(notDownloaded.binding.loadingView))

        saveAppSetting(133, "true")
        list.adapter!!.notifyDataSetChanged()
        assertFalse(row(2).binding.let { shown(it.rowPro) || shown(it.rowFreemium) })
        AppRunner.tap(row(2).itemView)
        waitFor { state() == listOf(false, false, true) }
        assertEquals(listOf(false, false, true), state())
    }

    /** The blurred brush (type 7; no screen hands the drawing view a picture yet) reveals the picture blurred: grey beside a black-white edge. */
    @Test
    fun theBlurredBrushRevealsThePictureBlurred() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        Canvas(picture).drawRect(100f, 0f, 200f, 200f, Paint().apply { color = Color.WHITE })
        val doodle = DoodleView(activity, activity).apply { setViewBitmap(picture); setPaintType(7, 0, 0); layout(0, 0, 200, 200) }
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 190f))
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        val drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also { doodle.draw(Canvas(it)) }
        assertTrue(Color.red(drawn.getPixel(95, 100)) in 60..200)
    }
}
