package com.syneno.snapcial

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syneno.collagelib.CollageActivity
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.adapter.HomeBannerViewPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import org.robolectric.Robolectric
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Home's own jobs from the launcher: the start-up sync, Next on the photo selection, results handed on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HomeStartJobsTest {
    /**
     * Used for the cache folder, permission grants and string lookups.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The start-up sync may still run when a test is done: it ends before the next test's app starts. */
    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        ContentServer.stop()
    }

    private fun waitFor(done: () -> Boolean) = AppRunner.waitFor(100) { done() }

    /** A later run from the launcher (splash straight to home), content server on. */
    private fun startHome(): HomeActivity {
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        // The last screen that AppRunner.start returns must be home; the cast throws
        // ClassCastException otherwise.
        return AppRunner.start(2, 15_000).last().activity as HomeActivity
    }

    /**
     * Writes one 40×40 single-colour PNG per colour, named by index (0.png, 1.png, …), into a
     * folder named Camera, which PhotoStore files under DCIM/Camera/.
     */
    private fun photos(vararg colors: Int) = File(app.cacheDir, "photos/Camera").also { dir ->
        dir.mkdirs()
        colors.forEachIndexed { i, c ->
            File(dir, "$i.png").outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Granting both permissions up front makes the app's permission checks pass, so it reads
        // the store without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Registers the provider for the media authority and inserts the files in name order.
        PhotoStore.install(dir)
    }

    /** Taps the gallery's photo tiles one by one, as a finger would, and returns what was tapped. */
    private fun tapPhotos(home: HomeActivity, count: Int, picked: (Int) -> Boolean): List<String> {
        val selection = home.currentFragment as HomePhotoSelectionFragment
        // A lambda rather than a value, so each call looks up the picker fragment again; it may
        // not be attached yet when the first wait begins.
        val page = { selection.childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        // Gallery items whose uri is not a media-store uri are not counted or tapped.
        val isPhoto = { d: GalleryData -> d.uri.startsWith("content://media") }
        // Waits for enough photos and for laid-out rows; before layout,
        // findViewHolderForAdapterPosition returns null.
        waitFor { (page()?.galleryPickAdapter?.items?.count(isPhoto) ?: 0) >= count && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        // Photos are tapped in adapter order, and the index goes to picked so the caller can check
        // the count after each tap: for three photos the checks are size 1, then 2, then 3.
        return items.filter(isPhoto).take(count).mapIndexed { i, photo ->
            val list = page()!!.binding!!.rcvGallery.apply { scrollToPosition(items.indexOf(photo)) }
            waitFor { list.findViewHolderForAdapterPosition(items.indexOf(photo)) != null }
            val tile = list.findViewHolderForAdapterPosition(items.indexOf(photo)) as GalleryPickHolder
            AppRunner.assertTappable(tile.binding.rowImageView)
            val now = SystemClock.uptimeMillis()
            // A down and an up at the same point, 50 ms apart and sharing one down time, are
            // delivered straight to the image, so the view sees a short tap.
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            // Waiting here means the next tap starts from the state this pick left.
            waitFor { picked(i) }
            // The returned list holds the tapped uris in tap order.
            photo.uri
        }
    }

    /**
     * The table name is put into the SQL text, so only fixed table names are passed.
     */
    private fun rows(table: String) =
        RoomDatabaseGst.getDatabase().query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theStartSyncsTheServersListsAndHomeShowsTheBannersAndTags() {
        val home = startHome()
        // The nine tables that the sync has to fill.
        val tables = listOf("HomeBanner", "Backgrounds", "Sticker", "FramesLatest", "Font", "Filter", "LiveAdsMaster", "TemplateData", "CollageModel")
        waitFor { tables.all { rows(it) > 0 } && home.binding.tabLayoutDisCover.tabCount > 0 }
        // Comparing with an empty list makes a failure name the tables that stayed empty.
        assertEquals(emptyList<String>(), tables.filter { rows(it) == 0 })
        // The pager shows one page per stored banner row.
        assertEquals(rows("HomeBanner"), home.binding.vp2HomeBanner.adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.binding.vp2HomeBanner.visibility)
        assertTrue(RoomDatabaseGst.getLiveAdsDao().getData("Inter_Select")!!.enable == 1)
        assertFalse(AppRunner.visibleTexts(home).contains("Retry"))
        waitFor { home.binding.nativeAdContainer.childCount > 0 }
        AppRunner.awaitIdle() // the sync's later steps post again (customTabOpen), each showing the native
        // After every post has run, exactly one native view is present, so each later show
        // replaces the earlier one and does not add to it.
        assertEquals(1, home.binding.nativeAdContainer.childCount)
        assertEquals(com.google.android.gms.ads.nativead.NativeAdView::class.java, home.binding.nativeAdContainer.getChildAt(0)?.javaClass)
    }

    @Test
    fun tappingAServedBannerOpensItsFeature() {
        val home = startHome()
        val list = home.binding.vp2HomeBanner
        // The server is expected to serve three banners.
        waitFor { rows("HomeBanner") == 3 && list.adapter!!.itemCount == 3 }
        fun tap(category: String) {
            // Finds the banner's position by its category name.
            val i = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == category }
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            AppRunner.tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
            // Runs the posted work, such as fragment transactions, so the fragment check below
            // sees the result.
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap("Background")
        assertEquals(ImageSelection.BACKGROUND, selection)
        assertTrue(home.currentFragment is HomePhotoSelectionFragment)
        // Returns to home so the second banner is tapped from the same screen.
        @Suppress("DEPRECATION") home.onBackPressed()
        tap("Template")
        assertTrue(home.currentFragment is TemplateMenuFragment)
    }

    /** A full selection (20 photos), back, the settings round trip (it resets the tag rows' flags), Collage again: the
     *  same photo is picked anew (no refusal, no crash on the pick counts). */
    @Test
    fun aFullSelectionThenSettingsThenANewSelectionPicksAgain() {
        // Twenty distinct colours: colour i is rgb(i*12, 0, 255-i*12), so 0 gives (0,0,255) and 19
        // gives (228,0,27).
        photos(*IntArray(20) { Color.rgb(it * 12, 0, 255 - it * 12) })
        val home = startHome()
        AppRunner.tap(home.binding.actionCollage)
        // Holds the fragment's own list, so the checks in tapPhotos see picks as they are added.
        val full = (home.currentFragment as HomePhotoSelectionFragment).selectedImages
        val first = tapPhotos(home, 20) { i -> full.size == i + 1 }.first()
        @Suppress("DEPRECATION") home.onBackPressed()
        AppRunner.tap(home.binding.actionDrawer)
        // Builds settings from the intent that home started; nextStartedActivity removes it from
        // the queue.
        val settings = Robolectric.buildActivity(com.syneno.snapcial.activity.SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        @Suppress("DEPRECATION") settings.get().onBackPressed()
        // Runs settings through the rest of its lifecycle before home is used again.
        settings.pause().stop().destroy()
        AppRunner.tap(home.binding.actionCollage)
        // A new selection fragment, with a list of its own.
        val selected = (home.currentFragment as HomePhotoSelectionFragment).selectedImages
        // The first photo tapped again must be picked, leaving exactly one selected.
        assertEquals(listOf(first), tapPhotos(home, 1) { selected.size == 1 })
        assertEquals(first, selected.single().uri)
    }

    @Test
    fun theErasersCutOutOpensTheBackgroundEditorOnIt() {
        photos(Color.GREEN)
        val home = startHome()
        AppRunner.tap(home.binding.actionBackground)
        // The pick is done once home has started another activity.
        tapPhotos(home, 1) { shadowOf(home).peekNextStartedActivity() != null }
        val request = shadowOf(home).nextStartedActivity
        val eraser = Robolectric.buildActivity(BackgroundRemoveEraserActivity::class.java, request).setup().get()
        // The eraser is ready once its mask has been built.
        waitFor { eraser.maskBitmap != null }
        AppRunner.tap(eraser.binding.textView2)
        waitFor { eraser.isFinishing }
        // Hands the eraser's result back to home, which then starts the background editor.
        shadowOf(home).receiveResult(request, shadowOf(eraser).resultCode, shadowOf(eraser).resultIntent)
        val editor = shadowOf(home).nextStartedActivity
        assertEquals(BackgroundEffectEditorActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getBooleanExtra("isFromHome", false))
        // The editor gets the path of the erased image that the eraser returned.
        assertEquals(shadowOf(eraser).resultIntent.getStringExtra("ErasedImagePath"), editor.getStringExtra("result"))
        val background = Robolectric.buildActivity(BackgroundEffectEditorActivity::class.java, editor).setup().get()
        waitFor { background.foregroundBitmap != null }
        assertTrue(background.foregroundBitmap != null)
    }

    @Test
    fun nextWantsAPhotoThenOpensTheCollageWithThePickedPhotos() {
        photos(Color.RED, Color.GREEN, Color.BLUE)
        val home = startHome()
        AppRunner.tap(home.binding.actionCollage)
        // Next with nothing picked must only show a toast.
        AppRunner.tap(home.binding.actionNext)
        waitFor { ShadowToast.getLatestToast() != null }
        // The toast has a custom view, so its text is read from the view's text field.
        assertEquals(app.getString(R.string.gallery_select_one), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
        val selected = (home.currentFragment as HomePhotoSelectionFragment).selectedImages
        val picked = tapPhotos(home, 3) { i -> selected.size == i + 1 }
        assertEquals("Select 3 to 20 photo", home.binding.actionBarTitle.text.toString())
        AppRunner.save(home, File("target/screens/home-photo-selection.png"))
        AppRunner.tap(home.binding.actionNext)
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val collage = shadowOf(home).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, collage.component!!.className)
        // The photo extra is a JSON array of GalleryData; its uris must match the tapped ones, in
        // the same order.
        assertEquals(picked, com.google.gson.Gson().fromJson(collage.getStringExtra("photo"), Array<GalleryData>::class.java).map { it.uri })
    }
}
