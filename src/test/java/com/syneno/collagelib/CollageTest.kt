package com.syneno.collagelib

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.syneno.imagesavelib.DialogReCreationFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.adapter.CreationHolder
import org.robolectric.shadows.ShadowDialog
import com.syneno.photoactivity.CropActivity
import com.syneno.saveAppSetting
import com.syneno.snapcial.R
import com.syneno.snapcial.PhotoStore
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelectCount
import com.syneno.snapcial.template.AllTemplateListActivity
import com.syneno.gallerylib.shapeLayouts
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.syneno.sticker.StickerView
import com.google.gson.Gson
import com.syneno.model.Data
import com.syneno.snapcial.store.downloadStickers
import com.syneno.snapcial.template.TemplateSuggestionActivity
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import pelroro.BackgroundDownloadTask
import pelroro.GradientViewHolder
import com.syneno.snapcial.template.adapter.TemplateAssetHolder
import android.Manifest
import com.syneno.collagelib.adapter.CollageThumbsHolder
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.BackgroundsJobs
import com.syneno.jobs.StickersJobs
import com.syneno.snapcial.VApp
import org.junit.After
import com.syneno.contentserver.ContentServer
import com.syneno.snapcial.AppRunner
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The collage and scrapbook jobs: two picked photos, the layouts for two built, saved, cropped, shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CollageTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun photo(name: String, color: Int): String {
        val file = File(app.cacheDir, name).apply { parentFile!!.mkdirs() }
        file.outputStream().use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file).toString()
    }


    /** Opens the editor with the extras HomeActivity's photo selection hands on (CollageLauncher). */
    private fun open(scrapbook: Boolean): CollageActivity {
        val picked = "[{\"uri\":\"${photo("red.png", Color.RED)}\",\"imageIdList\":1,\"orientationList\":0}," +
            "{\"uri\":\"${photo("blue.png", Color.BLUE)}\",\"imageIdList\":2,\"orientationList\":0}]"
        val activity = Robolectric.buildActivity(CollageActivity::class.java,
            Intent(app, CollageActivity::class.java).putExtra("photo", picked).putExtra("is_scrap_book", scrapbook)
                .putExtra("collage_number", 0)).setup().get()
        AppRunner.waitFor(50) { activity.shapeLayouts.isNotEmpty() }
        return activity
    }

    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        ContentServer.stop()
    }

    /** A finger's touch on a view a user can see (the gallery's tiles listen to touches, not clicks). */
    private fun touch(view: View) {
        AppRunner.assertTappable(view)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** The row at [position] of a list as a user reaches it: scrolled into view and laid out. */
    private fun shown(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        AppRunner.waitFor(50) { list.findViewHolderForAdapterPosition(position) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * The app from its launcher: home -> Collage (or Scrapbook) -> the two photos of the device's store -> Next.
     * [withStore]: the store's catalogue is synced and a background and a sticker pack are downloaded first, and
     * the selection's layout list gives the layout that an ad unlocks (free, from the start-up sync).
     */
    private fun openFromHome(scrapbook: Boolean, withStore: Boolean = false): Pair<HomeActivity, CollageActivity> {
        photo("photos/Camera/a.png", Color.RED); photo("photos/Camera/b.png", Color.BLUE)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PhotoStore.install(File(app.cacheDir, "photos/Camera"))
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        val home = AppRunner.start(2, 15_000).last().activity as HomeActivity
        if (withStore) downloadFromTheStore()
        AppRunner.tap(if (scrapbook) home.binding.actionFreestyle else home.binding.actionCollage)
        val selection = home.currentFragment as HomePhotoSelectionFragment
        val page = { selection.childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        val photos = { page()?.galleryPickAdapter?.items.orEmpty().withIndex().filter { it.value.uri.startsWith("content://media") } }
        AppRunner.waitFor(50) { photos().size == 2 && page()!!.binding!!.rcvGallery.childCount > 2 }
        photos().forEach { touch((shown(page()!!.binding!!.rcvGallery, it.index) as GalleryPickHolder).binding.rowImageView); settle() }
        if (withStore) {
            val layouts = selection.collageThumbsAdapter
            AppRunner.waitFor(50) { layouts.thumbs.any { it.free } }
            AppRunner.tap((shown(selection.binding!!.selectedImagesRecycler, layouts.thumbs.indexOfFirst { it.free }) as CollageThumbsHolder).binding.rowCollageThumb)
        }
        AppRunner.save(home, File("target/screens/collage-selection.png"))
        AppRunner.tap(home.binding.actionNext)
        AppRunner.waitFor(50) { shadowOf(home).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(CollageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        AppRunner.waitFor(50) { activity.shapeLayouts.isNotEmpty() }
        settle()
        return home to activity
    }

    /** The store's sync, then its downloads: background bg_1 (BackgroundDownloadTask) and sticker pack st_1 (downloadImages, stickerSaveAction). */
    private fun downloadFromTheStore() {
        VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
        VApp.jobManager.addJobInBackground(StickersJobs("page"))
        AppRunner.waitFor(50) { RoomDatabaseGst.getBackgroundsDao().getById("bg_1") != null && RoomDatabaseGst.getStickerDao().getSticker("st_1") != null }
        val background = RoomDatabaseGst.getBackgroundsDao().getById("bg_1")!!
        kotlinx.coroutines.runBlocking {
            BackgroundDownloadTask(app, background, Gson().fromJson(background.imagesList, Array<Data>::class.java).toCollection(ArrayList())) { _, _ -> }
        }
        val sticker = RoomDatabaseGst.getStickerDao().getSticker("st_1")!!
        app.downloadStickers(sticker, Gson().fromJson(sticker.imagesList, Array<Data>::class.java).toCollection(ArrayList())) { _, _ -> }
        AppRunner.waitFor(50) { RoomDatabaseGst.getSaveMaterialDao().getData("st_1") != null }
        assertEquals(listOf("bg_1", "st_1"), listOf("bg_1", "st_1").filter { RoomDatabaseGst.getSaveMaterialDao().getData(it) != null })
    }

    private fun near(p: Int, color: Int) =
        Math.abs(Color.red(p) - Color.red(color)) < 16 && Math.abs(Color.green(p) - Color.green(color)) < 16 && Math.abs(Color.blue(p) - Color.blue(color)) < 16

    /** How many pixels of the picture are (nearly) this colour. */
    private fun count(image: Bitmap, color: Int): Int {
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        return pixels.count { near(it, color) }
    }

    /** The blue photo above the red one (the second layout for two photos). */
    private fun blueOverRed(p: Bitmap) = near(p.getPixel(p.width / 8, p.height / 4), Color.BLUE) && near(p.getPixel(p.width / 8, p.height * 3 / 4), Color.RED)

    /** The picture an image view shows, once loaded. */
    private fun picture(view: android.widget.ImageView): Bitmap {
        AppRunner.waitFor(50) { view.drawable is android.graphics.drawable.BitmapDrawable }
        return (view.drawable as android.graphics.drawable.BitmapDrawable).bitmap
    }

    @Test
    fun fromHomeEachToolOfTheEditorShowsInTheSavedPictureThenTheResultScreensAndMyPhotos() {
        val (home, activity) = openFromHome(scrapbook = false, withStore = true)
        val b = activity.binding!!
        // Layout, the tool the collage opens with: the list holds the bundled layouts for two photos; the second
        // splits the square top and bottom.
        AppRunner.waitFor(50) { b.collageThumbsRecycler.isShown && b.collageThumbsRecycler.childCount > 1 }
        AppRunner.save(activity, File("target/screens/collage-editor.png"))
        val thumbs = (b.collageThumbsRecycler.adapter as CollageThumbsAdapter).thumbs
        assertEquals(activity.collageLayouts.size, thumbs.count { it.idOnline.startsWith("collage_2_") })
        AppRunner.tap((shown(b.collageThumbsRecycler, thumbs.indexOfFirst { it.idOnline == "collage_2_1" }) as CollageThumbsHolder).binding.rowCollageThumb)
        settle()
        assertEquals(1, activity.collageView!!.currentCollageIndex)
        // Border (the panel's second tab, only its bar shown): a wide seam between the two photos.
        AppRunner.tap(b.tabLayout3.getTabAt(1)!!.view)
        assertTrue(b.seekBar1.isShown && !b.collageThumbsRecycler.isShown && !b.seekBar4.isShown)
        AppRunner.assertTappable(b.seekBar1).let { b.seekBar1.progress = 60 }
        shadowOf(Looper.getMainLooper()).idle()
        AppRunner.save(activity, File("target/screens/collage-layout-tool.png"))
        AppRunner.tap(b.btnDone)
        settle()
        // Background: the gradients (entry 6), then the downloaded background bg_1 and its picture.
        AppRunner.tap(b.menuBackground)
        AppRunner.waitFor(50) { b.recyclerView1.childCount > 0 }
        AppRunner.tap((shown(b.recyclerView1, 6) as BackgroundHolder).binding.imageViewCollageIcon)
        AppRunner.waitFor(50) { b.recyclerView8.childCount > 1 }
        AppRunner.tap((shown(b.recyclerView8, 1) as GradientViewHolder).rowImage)
        assertTrue(activity.collageView!!.patternBackgrundPaint.shader is android.graphics.LinearGradient)
        // Done goes back to the entries; the colour entry (5) opens the palette, a colour paints the background.
        AppRunner.tap(b.btnBackgroundDone)
        assertTrue(b.recyclerView1.isShown && !b.recyclerView8.isShown)
        AppRunner.tap((shown(b.recyclerView1, 5) as BackgroundHolder).binding.imageViewCollageIcon)
        val palette = b.nestedScrollView.findViewById<RecyclerView>(R.id.recyclerView3)
        AppRunner.waitFor(50) { palette.childCount > 3 }
        AppRunner.save(activity, File("target/screens/collage-palette.png"))
        AppRunner.tap((shown(palette, 3) as com.syneno.snapcial.adapter.BackgroundColorAdapter.BackgroundColorHolder).binding.colorLayout)
        assertEquals(listOf(null, androidx.core.content.ContextCompat.getColor(app, com.syneno.snapcial.backgroundremover.util.collageColors[3])),
            activity.collageView!!.patternBackgrundPaint.let { listOf(it.shader, it.color) })
        AppRunner.tap(b.btnBackgroundDone)
        val bg = activity.backgroundAdapters.indexOfFirst { it._id == "bg_1" }
        AppRunner.tap((shown(b.recyclerView1, bg) as BackgroundHolder).binding.imageViewCollageIcon)
        AppRunner.waitFor(50) { (b.recyclerView2.adapter?.itemCount ?: 0) > 0 }
        AppRunner.tap(shown(b.recyclerView2, 0).itemView.findViewById<View>(R.id.image_view_collage_icon))
        AppRunner.tap(b.btnBackgroundDone) // back to the entries
        AppRunner.tap(b.btnBackgroundDone) // the panel closes
        // Sticker: the downloaded pack's page, its first sticker.
        AppRunner.tap(b.menuSticker)
        val pager = activity.assetPagerAdapterLazy.value
        AppRunner.waitFor(50) { pager.list.any { it.id == "st_1" } }
        AppRunner.assertTappable(b.viewPager2).let { b.viewPager2.setCurrentItem(pager.list.indexOfFirst { it.id == "st_1" }, false) }
        AppRunner.waitFor(50) { (pager.fragments[b.viewPager2.currentItem] as TemplateStickerFragment).adapter.itemCount > 0 }
        val stickers = (pager.fragments[b.viewPager2.currentItem] as TemplateStickerFragment).binding!!.rcvAsset
        AppRunner.tap((shown(stickers, 0) as TemplateAssetHolder).binding.image)
        AppRunner.waitFor(50) { activity.binding!!.frameLayout6.getChildAt(0) is StickerView }
        val sticker = (activity.binding!!.frameLayout6.getChildAt(0) as StickerView).stickerBitmap
        AppRunner.save(activity, File("target/screens/collage-sticker.png"))
        AppRunner.tap(b.btnCloseOptions)
        // Text: typed into the text editor, then its Done.
        AppRunner.tap(b.menuText)
        val editor = (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") as OpenTextEditorFragment).binding!!
        editor.editText.setText("Hello")
        AppRunner.save(activity, File("target/screens/collage-text.png"))
        AppRunner.tap(editor.actionDone)
        AppRunner.save(activity, File("target/screens/collage-menu.png"))
        val saved = save(activity)
        val w = saved.width
        val h = saved.height
        // The second layout (blue photo on top), the border's seam showing bg_1's picture, the sticker and the text (upper quarter).
        assertTrue(blueOverRed(saved))
        val background = BitmapFactory.decodeFile(File(app.getExternalFilesDir(null), "bg_1/bg_1_1.png").path)
        assertTrue(near(saved.getPixel(w / 8, h / 2), background.getPixel(0, 0)))
        assertTrue(count(saved, sticker.getPixel(sticker.width / 2, sticker.height / 2)) > 1000)
        assertTrue(Bitmap.createBitmap(saved, w / 8, h / 8, w * 3 / 4, h / 4).let { it.width * it.height - count(it, Color.BLUE) } > 1000)
        // The layout is free (its tag shows): the template suggestion screen shows the saved picture and shares it.
        val suggested = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateSuggestionActivity::class.java.name, suggested.component!!.className)
        val suggestion = Robolectric.buildActivity(TemplateSuggestionActivity::class.java, suggested).setup().get()
        assertTrue(blueOverRed(picture(suggestion.findViewById(R.id.imageFinal))))
        AppRunner.save(suggestion, File("target/screens/collage-suggestion.png"))
        AppRunner.tap(suggestion.findViewById(R.id.layoutMore))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        // The next save goes through the interstitial: the saved picture opens large; its share hands it to the chosen app.
        save(activity)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LargeImageActivity::class.java.name, next.component!!.className)
        val large = Robolectric.buildActivity(LargeImageActivity::class.java, next).setup().get()
        val page = { large.binding.viewPager.findViewById<android.widget.ImageView>(R.id.showImage) }
        AppRunner.waitFor(50) { page() != null }
        assertTrue(blueOverRed(picture(page())))
        AppRunner.save(large, File("target/screens/collage-large.png"))
        AppRunner.tap(large.binding.layoutInsta)
        val share = shadowOf(app).nextStartedActivity
        assertEquals("com.instagram.android", share.`package`)
        assertEquals(activity.imageUri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // My photos lists the saved picture; it opens large, and there it is deleted.
        AppRunner.tap(home.binding.actionMyCreation)
        val photos = Robolectric.buildActivity(MyPhotos::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = photos.supportFragmentManager.fragments.filterIsInstance<MyCreationFragment>().first()
        val id = Uri.parse(activity.imageUri).lastPathSegment
        AppRunner.waitFor(50) { fragment.adapter.items.any { Uri.parse(it.uri).lastPathSegment == id } }
        val position = fragment.adapter.items.indexOfFirst { Uri.parse(it.uri).lastPathSegment == id }
        val row = shown(fragment.binding!!.rcvListPhotos, position) as CreationHolder
        assertTrue(blueOverRed(picture(row.binding.secondImage)))
        AppRunner.save(photos, File("target/screens/my-photos.png"))
        AppRunner.tap(row.binding.secondImage)
        AppRunner.waitFor(50) { shadowOf(photos).peekNextStartedActivity() != null }
        val opened = Robolectric.buildActivity(LargeImageActivity::class.java, shadowOf(photos).nextStartedActivity).setup().get()
        val shownUri = opened.imageList[opened.binding.viewPager.currentItem].uri
        assertEquals(id, Uri.parse(shownUri).lastPathSegment)
        AppRunner.tap(opened.binding.layoutDelete)
        AppRunner.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        val stored = { app.contentResolver.query(Uri.parse(shownUri), null, null, null, null)?.use { it.count } ?: 0 }
        AppRunner.waitFor(50) { stored() == 0 }
        assertEquals(0, stored())
    }

    /** My photos' more button on a saved collage, then the dialog's Re-create: the collage goes back to home. */
    @Test
    fun myPhotosReCreateHandsTheSavedCollageBackToHome() {
        val (home, activity) = openFromHome(scrapbook = false)
        save(activity)
        AppRunner.tap(home.binding.actionMyCreation)
        val photos = Robolectric.buildActivity(MyPhotos::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = photos.supportFragmentManager.fragments.filterIsInstance<MyCreationFragment>().first()
        val id = Uri.parse(activity.imageUri).lastPathSegment
        AppRunner.waitFor(50) { fragment.adapter.items.any { Uri.parse(it.uri).lastPathSegment == id } }
        val position = fragment.adapter.items.indexOfFirst { Uri.parse(it.uri).lastPathSegment == id }
        AppRunner.tap((shown(fragment.binding!!.rcvListPhotos, position) as CreationHolder).binding.imageView)
        val dialog = photos.supportFragmentManager.findFragmentByTag("DialogReCreationFragment") as DialogReCreationFragment
        AppRunner.tap(dialog.requireView().findViewById(R.id.actionReCreate))
        AppRunner.waitFor(50) { photos.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(photos).resultCode)
        val info = Gson().fromJson(shadowOf(photos).resultIntent.getStringExtra("fileInfo"), FileInfo::class.java)
        // Home's Next then takes a selection of the collage's photo count and opens its layout.
        assertEquals(listOf("collage", 2, activity.collageView!!.currentCollageIndex), listOf(info.menu, info.count, info.index))
    }

    private fun showsBothPhotos(image: Bitmap): Boolean {
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        return pixels.any { Color.red(it) > 200 && Color.blue(it) < 60 } && pixels.any { Color.blue(it) > 200 && Color.red(it) < 60 }
    }

    @Test
    fun scrapbookFromHomeSavesBothPhotos() {
        val activity = openFromHome(scrapbook = true).second
        assertTrue(activity.hasPremium)
        assertTrue(showsBothPhotos(save(activity)))
    }

    @Test
    fun freeSavesCarryTheWatermarkAndProSavesDoNot() {
        val activity = open(scrapbook = false)
        val free = save(activity)
        saveAppSetting(133, "true")
        val pro = try { save(activity) } finally { saveAppSetting(133, "false") }
        // addWatermark: a quarter of the width in the bottom-right corner, 1/40 of the width from the edges.
        val w = free.width
        val x = w - w / 40 - w / 8
        val y = free.height - w / 40 - w / 8
        assertTrue(free.getPixel(x, y) != pro.getPixel(x, y))
        assertEquals(free.getPixel(w / 4, free.height / 4), pro.getPixel(w / 4, pro.height / 4))
    }

    @Test
    fun cropOfTheSelectedPhotoWritesTheCroppedPicture() {
        val activity = open(scrapbook = false)
        val view = activity.collageView!!
        val at = activity.shapeLayouts[view.currentCollageIndex].shapes[0].hitRegion.bounds
        AppRunner.assertTappable(view)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        assertEquals(0, view.shapeIndex)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRunner.tap(activity.filterBinding!!.btnCrop)
        AppRunner.waitFor(50) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The cropper gets the selected (red) photo as a file; its result comes back through purchaseCallback.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropActivity::class.java.name, request.component!!.className)
        val photo = BitmapFactory.decodeFile(request.getStringExtra("snapcial_temp_path"))
        assertEquals(Color.RED, photo.getPixel(photo.width / 2, photo.height / 2))
        // The cropper shows the photo; the user narrows the window to its middle and taps Done.
        val crop = Robolectric.buildActivity(CropActivity::class.java, request).setup().get()
        AppRunner.waitFor(50) { ShadowToast.getTextOfLatestToast() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        crop.viewBinding.cropImageView.cropRect = android.graphics.Rect(50, 50, 150, 150)
        AppRunner.tap(crop.findViewById<android.view.View>(R.id.button_crop_done))
        AppRunner.waitFor(50) { crop.isFinishing }
        val result = shadowOf(crop).resultIntent
        assertEquals("1:1", result.getStringExtra("ratio"))
        val cropped = BitmapFactory.decodeFile(result.getStringExtra("crop_path"))
        assertEquals(listOf(100, 100), listOf(cropped.width, cropped.height))
        assertEquals(Color.RED, cropped.getPixel(50, 50))
        // Back in the editor the cropped picture takes the selected slot.
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, result)
        AppRunner.waitFor(50) { activity.shapeLayouts[view.currentCollageIndex].shapes[0].bitmap.width == 100 }
        assertEquals(100, activity.shapeLayouts[view.currentCollageIndex].shapes[0].bitmap.width)
    }

    @Test
    fun theLayoutListOpensTheCollageWithTheTappedLayout() {
        photo("photos/Camera/a.png", Color.RED); photo("photos/Camera/b.png", Color.BLUE)
        PhotoStore.install(File(app.cacheDir, "photos/Camera"))
        saveAppSetting(133, "true") // a pro user: no interstitial before the editor
        maxSelectCount = 2 // the gallery's template mode asks for exactly this many photos
        val picked = "[{\"imageIdList\":1,\"orientationList\":0},{\"imageIdList\":2,\"orientationList\":0}]"
        val list = try {
            Robolectric.buildActivity(AllTemplateListActivity::class.java,
                Intent(app, AllTemplateListActivity::class.java).putExtra("photo", picked)).setup().get()
        } finally { saveAppSetting(133, "false") }
        val thumbs = list.findViewById<RecyclerView>(R.id.rcvCollageList)
        // The list is built half a second after start; rows are laid out on the next frames.
        AppRunner.waitFor(100) { thumbs.findViewHolderForAdapterPosition(1) != null }
        // Thumbs of the layouts for two photos, paged in as the list scrolls.
        assertTrue(shapeLayouts.all { it.shapes.size == 2 } && thumbs.adapter!!.itemCount in 2..shapeLayouts.size)
        AppRunner.tap(thumbs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rowCollageThumb))
        saveAppSetting(133, "true")
        try { AppRunner.tap(list.findViewById<View>(R.id.actionNext)) } finally { saveAppSetting(133, "false"); maxSelectCount = 15 }
        AppRunner.waitFor(50) { shadowOf(list).peekNextStartedActivity() != null }
        val collage = shadowOf(list).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, collage.component!!.className)
        assertEquals(1, collage.getIntExtra("collage_number", -1))
        assertEquals(2, JsonParser.parseString(collage.getStringExtra("photo")).asJsonArray.size())
        // Scrolled to the end of the first page, the next page's thumbs reach the list as rows inserted at its end.
        AppRunner.waitFor(100) { thumbs.adapter!!.itemCount == 10 }
        val inserted = ArrayList<Int>()
        thumbs.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted.add(start) }
        })
        thumbs.scrollToPosition(9)
        AppRunner.waitFor(100) { thumbs.adapter!!.itemCount > 10 }
        assertEquals((10 until thumbs.adapter!!.itemCount).toList(), inserted)
    }

    companion object {
        /** Lets what a tap started settle: 7.5 s of the app's clock, then until the app's background threads are idle. */
        @JvmStatic
        fun settle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7_500))
            AppRunner.awaitIdle()
        }

        /** Taps the save that shows (after the open tool panel's Done), then waits for the picture to be written; returns it. */
        @JvmStatic
        fun save(activity: CollageActivity): Bitmap {
            activity.imageUri = null
            val b = activity.binding!!
            // An open tool panel hides the menu: its Done first; then each tap of the save first closes one open panel.
            if (b.layoutToolsOptions.isShown) AppRunner.tap(b.btnDone).also { settle() }
            val button = { listOf(b.tvSave, b.btnSaveFree, b.btnSavePremium).first { it.isShown } }
            val panels = listOf(b.inflateFrameFilter, b.layoutStickersModule, b.layoutFrames)
            repeat(3) { if (panels.any { it.visibility == View.VISIBLE }) AppRunner.tap(button()) }
            AppRunner.tap(button())
            // imageUri is set on the app's IO thread; savedImageUri follows on the main thread, where the save goes on (next screen).
            AppRunner.waitFor(50) { activity.imageUri != null && activity.savedImageUri == activity.imageUri }
            val bytes = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver.openInputStream(Uri.parse(activity.imageUri))!!.use { it.readBytes() }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }
}
