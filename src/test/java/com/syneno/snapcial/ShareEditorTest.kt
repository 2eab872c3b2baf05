/*
 * Runs three share targets under Robolectric with native graphics on a phone-sized screen. The
 * filter and beauty tests both go through shareThrough. It writes a 40x40 red PNG to the cache and
 * sends it to the target as an ACTION_SEND stream. It then presses Done on the newest TuFragment
 * twice and expects the activity to finish with RESULT_OK and a readable, non-empty result URI.
 * The camera test instead presses Done on the camera fragment and checks that the one path handed
 * to the media scanner decodes to a picture as wide as the camera's view.
 */
package com.syneno.snapcial

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AppCompatActivity
import com.syneno.snapcial.activity.OpenBeautyActivity
import com.syneno.snapcial.activity.OpenCameraActivity
import com.syneno.snapcial.activity.OpenFilterActivity
import com.syneno.storagePermissions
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
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.camera.TuCameraFragment

/** The filter and beauty share targets: a shared picture goes through the TuSDK stand-in's editors and comes back saved; the camera target saves a capture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ShareEditorTest {

    @Test
    fun aSharedPictureIsEditedAndReturnedAsASavedFile() = shareThrough(OpenFilterActivity::class.java)

    @Test
    fun aSharedPictureIsRetouchedAndReturnedAsASavedFile() = shareThrough(OpenBeautyActivity::class.java)

    @Test
    fun theCameraTargetSavesACaptureAndClosesTheCamera() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs posted fragment work, so the camera fragment is present before it is
        // looked up.
        val activity = Robolectric.buildActivity(OpenCameraActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if there is no camera fragment or if there is more than one.
        val camera = activity.supportFragmentManager.fragments.filterIsInstance<TuCameraFragment>().single()
        // The width is read while the fragment is still shown, because Done removes it; the saved
        // capture must match this width.
        val frameWidth = camera.requireView().width
        AppRunner.tap(camera.navigatorBar.doneButton)
        AppRunner.waitFor(0) { activity.supportFragmentManager.fragments.none { it is TuCameraFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is TuCameraFragment })
        // The capture was saved to the gallery and handed to the media scanner.
        val saved = Uri.parse(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().single())
        assertEquals(frameWidth, app.contentResolver.openInputStream(saved)!!.use { android.graphics.BitmapFactory.decodeStream(it) }.width)
    }

    private fun shareThrough(target: Class<out AppCompatActivity>) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The storage grant is made before the activity is built, so it is already in place when
        // the target reads the shared stream.
        shadowOf(app).grantPermissions(*storagePermissions)
        val photo = File(app.cacheDir, "shared.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val activity = Robolectric.buildActivity(target, share).setup().get()
        // Done on the first editor (filter or skin retouch), then Done on the multi editor that it opens.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            // last() takes the newest editor fragment, so the second pass reaches the multi editor
            // that the first Done opened rather than the first editor again.
            val editor = activity.supportFragmentManager.fragments.filterIsInstance<TuFragment>().last()
            AppRunner.tap(editor.navigatorBar.doneButton)
        }
        // Finishing marks the end of the flow: the result code and intent are read only after it.
        AppRunner.waitFor(0) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned data URI must open through the content resolver and hold at least one byte.
        assertTrue(app.contentResolver.openInputStream(shadowOf(activity).resultIntent.data!!)!!.use { it.readBytes() }.isNotEmpty())
    }
}
