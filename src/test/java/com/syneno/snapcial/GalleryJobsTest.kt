/*
 * Tests the app's photo-store jobs against PNG files that png writes and PhotoStore.install
 * registers, always before the screen under test opens. Screens are built with Robolectric or
 * launched through AppRunner.start. They are driven by taps, raw MotionEvents or, for the camera
 * tile, a listener fetched by reflection, and AppRunner.waitFor polls until background loading
 * shows its results. Assertions read adapter items, started intents and rows from the content
 * resolver. collageSelection turns on the content server, and the @After step waits for idle and
 * then stops it.
 */
package com.syneno.snapcial

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.syneno.gallerylib.Album
import com.syneno.gallerylib.GalleryActivity
import com.syneno.photoactivity.CropActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickListener
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The jobs on the device's photo store: gallery folders, camera capture, My photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GalleryJobsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs when each test instance is built, before the test body, so every screen that checks
     * media or camera permission finds both permissions granted.
     */
    init {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    /**
     * Creates the parent folders, writes a 40x40 PNG of one colour and returns the same file, so a
     * caller can pass its result straight on.
     */
    private fun png(file: File, color: Int) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun galleryListsTheFoldersAndTheirPhotos() {
        // Two folders with two photos and one photo let the assertion tell the albums apart by
        // both name and count.
        val camera = File(app.cacheDir, "photos/Camera")
        val shots = File(app.cacheDir, "photos/Screenshots")
        png(File(camera, "a.png"), Color.RED); png(File(camera, "b.png"), Color.BLUE); png(File(shots, "s.png"), Color.GREEN)
        PhotoStore.install(camera, shots)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        // Polls until the activity holds more than two entries; entries that are not Album or have
        // a null name are then dropped, so only the two named folders are compared.
        AppRunner.waitFor(100) { gallery.albums != null && gallery.albums.size > 2 }
        val albums = gallery.albums.filterIsInstance<Album>().filter { it.albumName != null }.associate { it.albumName to it.imageIdList.size }
        assertEquals(mapOf("Camera" to 2, "Screenshots" to 1), albums)
    }

    @Test
    fun aPhotoPickedInHomesGalleryOpensTheFilterEditorOnIt() {
        png(File(app.cacheDir, "photos/Camera/a.png"), Color.RED)
        PhotoStore.install(File(app.cacheDir, "photos/Camera"))
        saveAppSetting(133, "true") // a pro user: no interstitial before the editor
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The Filter tile opens HomePhotoSelectionFragment; the gallery page inside it is looked
        // up anew on each call because it does not exist yet when the tap returns.
        AppRunner.tap(home.binding.actionFilter)
        // The selection's "All" gallery page loads the store's photos (GalleryPickerFragment, galleryLoadTask).
        val page = { (home.currentFragment as HomePhotoSelectionFragment).childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        val isPhoto = { d: GalleryData -> d.uri.startsWith("content://media") }
        // Waits both for a photo in the adapter and for laid-out children; otherwise the holder
        // lookup below returns null.
        AppRunner.waitFor(100) { page()?.galleryPickAdapter?.items?.any(isPhoto) == true && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        // The first photo's index in the items is used as its adapter position, so if it sits at
        // index 2 the holder at position 2 is the one tapped.
        val tile = page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(items.indexOfFirst(isPhoto)) as GalleryPickHolder
        AppRunner.assertTappable(tile.binding.rowImageView)
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP 50 ms later at (5, 5) reach the tile through its own touch handling
        // instead of through performClick.
        tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The editor starts after background work; peekNextStartedActivity polls without consuming
        // the intent that nextStartedActivity reads next.
        AppRunner.waitFor(100) { shadowOf(home).peekNextStartedActivity() != null }
        val editor = shadowOf(home).nextStartedActivity
        assertEquals(FilterPhotoActivity::class.java.name, editor.component!!.className)
        assertEquals(items.first(isPhoto).uri, editor.getStringExtra("path"))
    }

    @Test
    fun cameraCaptureIsCopiedIntoThePhotoStoreAndCropped() {
        // An empty store, so the captured photo is the only one it will hold.
        PhotoStore.install()
        val picker = Robolectric.buildActivity(GalleryPickerActivity::class.java,
            Intent(app, GalleryPickerActivity::class.java).putExtra("key", ImageSelection.COLLAGE)).setup().get()
        // The camera tile (drawable camera_icon) handed to the picker's tile listener.
        val pager = GalleryPickerActivity::class.java.getDeclaredField("pagerView\$delegate").apply { isAccessible = true }.get(picker) as Lazy<*>
        val listener = pager.value!!.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(pager.value) as GalleryPickListener
        // A GalleryData whose orientationList is camera_icon is the camera tile, so the listener
        // takes the capture path.
        listener.onItemClick(GalleryData().apply { orientationList = R.drawable.camera_icon }, picker.window.decorView)
        // The captured request is kept because receiveResult below must be given the same intent.
        val capture = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The host's camera writes its photo where the app asked and answers OK.
        png(picker.cameraFile!!, Color.RED)
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        // The crop screen is read from the application's queue of started activities, not from the
        // picker's.
        val crop = shadowOf(app).nextStartedActivity
        assertEquals(CropActivity::class.java.name, crop.component!!.className)
        // The "gallery" extra holds GalleryData as JSON, whose uri names the copy in the store.
        val uri = Uri.parse(Gson().fromJson(crop.getStringExtra("gallery"), GalleryData::class.java).uri)
        val photo = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // The centre pixel of the 40x40 copy must still be red, so the copy holds the captured
        // image.
        assertTrue(photo.getPixel(20, 20).let { Color.red(it) > 240 && Color.blue(it) < 20 })
        app.contentResolver.query(uri, arrayOf("relative_path"), null, null, null)!!.use { it.moveToFirst(); assertEquals("DCIM/Camera", it.getString(0)) }
    }

    /** Home (a later run from the launcher, content server on) with the store holding n photos, its Collage selection open. */
    private fun collageSelection(n: Int): () -> GalleryPickerFragment {
        // The files are named by a three-digit index: 000.png, 001.png and so on up to n-1.
        val dir = File(app.cacheDir, "photos/Camera")
        repeat(n) { png(File(dir, "%03d.png".format(it)), Color.RED) }
        PhotoStore.install(dir)
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        // With setting 130 saved, the last of the two activities AppRunner.start launches is taken
        // as HomeActivity.
        val home = AppRunner.start(2, 15_000).last().activity as HomeActivity
        AppRunner.tap(home.binding.actionCollage)
        // Returns a lookup instead of the fragment, which is created after the tap; each call
        // finds it anew.
        return { (home.currentFragment as HomePhotoSelectionFragment).childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().first() }
    }

    /** Scrolling to the end of the "All" page's first 100 photos loads the rest: the list hears of them as rows inserted at its end. */
    @Test
    fun theGallerysNextPageReachesTheListAsInsertedRows() {
        val page = collageSelection(110)
        // With 110 photos the first load holds 103 items, the first 100 photos plus 3 more (80
        // photos give 83 likewise); runCatching keeps polling while the fragment or its binding is
        // missing.
        AppRunner.waitFor(100) { runCatching { page().galleryPickAdapter!!.items.size == 103 && page().binding!!.rcvGallery.childCount > 0 }.getOrDefault(false) }
        val list = page().binding!!.rcvGallery
        val inserted = ArrayList<List<Int>>()
        // Registered after the first load, so only the changes from the next page are recorded.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted.add(listOf(start, count)) }
        })
        // Position 102 is the last loaded item, the end that makes the page load the rest.
        list.scrollToPosition(102)
        AppRunner.waitFor(100) { page().galleryPickAdapter!!.items.size == 113 }
        // The 10 remaining photos must arrive as a single insertion starting at 103; a whole-list
        // refresh would record nothing here.
        assertEquals(listOf(listOf(103, 10)), inserted)
    }

    /** As the list scrolls back up, a picked photo's recycled tile shows no count on the photos and icon tiles it is bound to next. */
    @Test
    fun aPickedPhotosCountStaysOnItsPhoto() {
        // 80 photos make 83 items in one load, so no page is added while the list scrolls.
        val page = collageSelection(80)
        AppRunner.waitFor(100) { runCatching { page().galleryPickAdapter!!.items.size == 83 && page().binding!!.rcvGallery.childCount > 0 }.getOrDefault(false) }
        val list = page().binding!!.rcvGallery
        // Reads the attached holders afresh each time, since scrolling recycles and rebinds them.
        val tiles = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as GalleryPickHolder } }
        // Scrolls down six times by 300 px, idling after each step so layout and binding finish
        // before the next.
        repeat(6) { list.scrollBy(0, 300); shadowOf(Looper.getMainLooper()).idle() }
        // The attached tile with the highest adapter position is picked, so scrolling back up
        // rebinds its holder to other positions.
        val picked = tiles().maxBy { it.bindingAdapterPosition }
        val now = SystemClock.uptimeMillis()
        AppRunner.assertTappable(picked.binding.rowImageView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        picked.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val pickedAt = picked.bindingAdapterPosition
        val counted = ArrayList<Int>()
        repeat(6) {
            list.scrollBy(0, -300); shadowOf(Looper.getMainLooper()).idle()
            // Records any attached tile other than the picked one that shows a count or the
            // selection layout; none may show one.
            counted += tiles().filter { (it.binding.countOverlay.isShown || it.binding.layoutSelection.isShown) && it.bindingAdapterPosition != pickedAt }.map { it.bindingAdapterPosition }
        }
        assertEquals(listOf<Int>(), counted)
    }

    @org.junit.After
    fun stopServer() {
        // Waits for the app's background work before the content server stops under it.
        AppRunner.awaitIdle()
        com.syneno.contentserver.ContentServer.stop()
    }
}
