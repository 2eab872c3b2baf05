package com.syneno.snapcial

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.inputmethod.EditorInfo
import com.syneno.snapcial.glasseffects.GlassCustomTextStickerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The glass collage's text: typed text becomes a sticker, and saving returns a 512x512 PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GlassTextStickerTest {

    @Test
    fun typedTextIsSavedAsAStickerFile() {
        val activity = Robolectric.buildActivity(GlassCustomTextStickerActivity::class.java).setup().get()
        activity.binding.glassMyText.setText("Glass")
        activity.binding.glassMyText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRunner.tap(activity.binding.saveCustomGlassSticker)
        AppRunner.waitFor(0) { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(arrayListOf("Glass"), result.resultIntent.getStringArrayListExtra("textData"))
        val bytes = File(result.resultIntent.getStringExtra("path")!!).readBytes()
        assertEquals(512, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }
}
