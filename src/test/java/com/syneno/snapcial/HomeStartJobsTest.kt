package com.syneno.snapcial

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syneno.collagelib.CollageActivity
import com.syneno.contentserver.ContentServer
import com.syneno.saveAppSetting
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Home's own jobs from the launcher: the start-up sync, Next on the photo selection, results handed on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HomeStartJobsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stopServer() = ContentServer.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** A later run from the launcher (splash straight to home), content server on. */
    private fun startHome(): HomeActivity {
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        return AppRunner.start(2, 15_000).last().activity as HomeActivity
    }

    private fun photos(vararg colors: Int) = File(app.cacheDir, "photos/Camera").also { dir ->
        dir.mkdirs()
        colors.forEachIndexed { i, c ->
            File(dir, "$i.png").outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        PhotoStore.install(dir)
    }

    /** Taps the gallery's photo tiles one by one, as a finger would, and returns what was tapped. */
    private fun tapPhotos(home: HomeActivity, count: Int): List<String> {
        val selection = home.currentFragment as HomePhotoSelectionFragment
        val page = { selection.childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        val isPhoto = { d: GalleryData -> d.uri.startsWith("content://media") }
        waitFor { (page()?.galleryPickAdapter?.items?.count(isPhoto) ?: 0) >= count && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        return items.filter(isPhoto).take(count).map { photo ->
            val tile = page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(items.indexOf(photo)) as GalleryPickHolder
            val now = SystemClock.uptimeMillis()
            val picked = selection.selectedImages.size
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            tile.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            waitFor { selection.selectedImages.size > picked }
            photo.uri
        }
    }

    @Test
    fun nextWantsAPhotoThenOpensTheCollageWithThePickedPhotos() {
        photos(Color.RED, Color.GREEN, Color.BLUE)
        val home = startHome()
        home.binding.actionCollage.performClick()
        home.binding.actionNext.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.gallery_select_one), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
        val picked = tapPhotos(home, 3)
        assertEquals("Select 3 to 20 photo", home.binding.actionBarTitle.text.toString())
        home.binding.actionNext.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val collage = shadowOf(home).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, collage.component!!.className)
        assertEquals(picked, com.google.gson.Gson().fromJson(collage.getStringExtra("photo"), Array<GalleryData>::class.java).map { it.uri })
    }
}
