package com.syneno.snapcial.template.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** A picture sticker on the template canvas (an asset path "stickers/..." or a file path). */
class TemplateImageSticker(context: Context) : TemplateStickerView(context) {

    private var imageView: AppCompatImageView? = null

    override fun getMainView(): View? {
        imageView?.let { return it }
        val view = AppCompatImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView = view
        return view
    }

    /** A file path, an "android_asset/..." path or a URL of the asset server. */
    fun setImage(path: String) {
        val view = imageView ?: return
        Glide.with(context).load(if (path.startsWith("android_asset")) "file:///$path" else path).into(view)
    }

    fun setState(visibility: Int) = setControlsVisibility(visibility)

    fun changeVisibility(visibility: Int) = setControlsVisibility(visibility)
}
