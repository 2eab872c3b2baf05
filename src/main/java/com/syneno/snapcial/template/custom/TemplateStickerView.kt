package com.syneno.snapcial.template.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.snapcial.R
import pelroro.StickerEditorClickHandler

/**
 * A movable layer of the template canvas: the content view from [getMainView], a border and three
 * corner controls (edit, duplicate, scale/rotate). [listener] gets 0 (edit), 2 (duplicate) or 1
 * (the other control), as StickerEditorClickHandler hands them on.
 */
abstract class TemplateStickerView(context: Context) : FrameLayout(context) {

    var listener: ((Int) -> Unit)? = null
    val border = View(context)
    var scale: AppCompatImageView? = null
    var rotate: AppCompatImageView? = null
    var edit: AppCompatImageView? = null
    private var preset = 0

    abstract fun getMainView(): View?

    init {
        clipChildren = false
        getMainView()?.let { addView(it) }
        border.background = GradientDrawable().apply { setStroke(3, Color.WHITE); setColor(Color.TRANSPARENT) }
        addView(border, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        edit = control(R.drawable.ic_edit_text_sticker, Gravity.TOP or Gravity.START, 0)
        rotate = control(R.drawable.ic_rounded_add_photo_alternate, Gravity.TOP or Gravity.END, 1)
        scale = control(R.drawable.ic_scale_scapbook, Gravity.BOTTOM or Gravity.END, 2)
        setControlsVisibility(View.INVISIBLE)
    }

    private fun control(icon: Int, gravity: Int, event: Int): AppCompatImageView {
        val size = resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt()
        val view = AppCompatImageView(context)
        view.setImageResource(icon)
        view.setOnClickListener(StickerEditorClickHandler(this, event))
        addView(view, LayoutParams(size, size, gravity))
        return view
    }

    fun setCallback(callback: (Any?) -> Unit) {
        listener = { callback(it) }
    }

    /** Shows or hides the border and the corner controls (the selected state). */
    fun setControlsVisibility(visibility: Int) {
        border.visibility = visibility
        edit?.visibility = if (preset and 1 != 0) View.GONE else visibility
        rotate?.visibility = visibility
        scale?.visibility = visibility
    }

    fun setBorderVisibility(visibility: Int) = setControlsVisibility(visibility)

    /** Preset flags of the controls; bit 1 hides the edit control. */
    fun applyPreset(flags: Int) {
        preset = flags
        setControlsVisibility(border.visibility)
    }
}
