package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.view.ViewGroup
import com.syneno.sticker.StickerData
import com.syneno.sticker.StickerView

/**
 * Sticker events of the background and spiral editors: a touched sticker becomes the only selected
 * one in [container], and a copied sticker is added to it as a new sticker.
 */
class EditorStickerListener(private val container: ViewGroup) : StickerView.StickerViewSelectedListener {
    override fun onStickerCopied(bitmap: Bitmap) {
        val view = StickerView(container.context, bitmap, null, 0)
        view.setStickerViewSelectedListener(this)
        container.addView(view)
    }

    override fun onStickerEdited(stickerData: StickerData) {}

    override fun onStickerSelected(stickerView: StickerView) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? StickerView)?.setViewSelected(container.getChildAt(i) == stickerView)
        }
    }
}
