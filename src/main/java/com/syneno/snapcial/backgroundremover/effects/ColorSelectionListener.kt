/*
 * Routes a background choice from the panel into the editor's collageView state, then swaps the
 * toolbars and asks for a redraw. onColorSelected treats three reserved color ids as actions:
 * launching an image picker, sampling a color from a one-time canvas snapshot, and tiling the
 * activity's selected bitmap. Any other id becomes a solid fill. onGradientSelected either sets
 * background mode 2 for the empty thumbnail or builds a linear gradient sized from the view. Both
 * methods write the same collageView fields (backgroundPaint, backgroundMode, colorPick,
 * colorPickerView), so most branches detach the picker and clear what an earlier choice left
 * behind.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syneno.appOpenDisabled
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlin.math.cos
import kotlin.math.sin

/**
 * Applies the swatch or gradient picked in the background panel to the activity's collageView.
 * colorRes is a color resource id, and three ids are reserved for actions other than a plain
 * color.
 */
class ColorSelectionListener(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) : ColorBackgroundListener {

    override fun onColorSelected(colorRes: Int) {
        // Hide appBarLayout2 first; every branch ends the same way, by hiding appBarLayout4 and
        // showing appBarLayout3.
        binding.appBarLayout2.visibility = View.INVISIBLE

        if (R.color.bg_color_1_1 == colorRes) {
            // Detach the sampling picker and turn off color-pick mode before leaving for the
            // external image chooser.
            activity.collageView?.colorPickerView?.let { (it.parent as? ViewGroup)?.removeView(activity.collageView?.colorPickerView) }
            activity.collageView?.colorPick = false

            appOpenDisabled = true
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)) {
                activity.pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                activity.openDocumentLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                })
            }
        } else if (R.color.bg_color_1_2 == colorRes) {
            // Color-sampling mode clears both background layers, turns colorPick on and uses mode
            // 0.
            val x = activity.collageView
            if (x != null) {
                x.backgroundFront = null
                x.backgroundBack = null
                x.colorPick = true
                x.backgroundMode = 0

                // Capture the current canvas once so a color can be sampled from it
                if (x.snapshot == null) {
                    // The snapshot is taken only while it is null, so later calls reuse the first
                    // capture. If drawingCache returns null, the snapshot stays null and the
                    // capture is tried again on the next call.
                    x.owner.binding.constraintLayout1.isDrawingCacheEnabled = true
                    x.snapshot = x.owner.binding.constraintLayout1.drawingCache?.let {
                        Bitmap.createBitmap(
                            it
                        )
                    }
                    x.owner.binding.constraintLayout1.isDrawingCacheEnabled = false
                }
                // The picker view is inflated only once, keyed on inflater being null. Passing
                // attachToRoot false leaves adding it to colorPickerContainer for the end of this
                // branch.
                if (x.inflater == null) {
                    x.inflater = LayoutInflater.from(x.owner)
                    x.colorPickerView = x.inflater?.inflate(
                        R.layout.row_color_picker,
                        x.owner.binding.colorPickerContainer,
                        false
                    )

                    x.colorPickImage =
                        x.colorPickerView?.findViewById<AppCompatImageView>(R.id.imgColorPick)
                }

                val bitmap = x.snapshot
                // Sampling runs only when there is a snapshot and x and y fall inside it. The
                // pixel read is always the snapshot's center: a 1080x1920 snapshot reads (540,
                // 960).
                if (bitmap != null && x.x >= 0 && x.x < bitmap.width && x.y >= 0 && x.y < bitmap.height) {
                    try {
                        // Color.rgb drops the pixel's alpha, so the fill and the tint are fully
                        // opaque. If getPixel throws IllegalArgumentException, the previous paint
                        // and tint are kept.
                        val pixel = bitmap.getPixel(
                            bitmap.width / 2,
                            bitmap.height / 2
                        )

                        x.owner.collageView?.backgroundMode = 0
                        // A fresh SRC paint replaces any gradient or bitmap shader left from an
                        // earlier choice.
                        x.owner.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                        x.owner.collageView?.backgroundPaint?.let {
                            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                            it.color = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
                        }
                        x.colorPickImage?.setColorFilter(
                            Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)),
                            PorterDuff.Mode.SRC_IN
                        )
                    } catch (_: IllegalArgumentException) {
                    }
                }

                x.owner.collageView?.postInvalidateOnAnimation()

                // Center the picker on the snapshot and keep it inside the canvas bounds
                x.colorPickerView?.let {
                    // The picker is centered on the snapshot's middle. A 1080-wide snapshot and a
                    // 200-wide picker give x = 540 - 100 = 440. Before the picker has been laid
                    // out, its width is 0, so its corner rather than its center lands on the
                    // middle.
                    val centerX = it.width / 2
                    val centerY = it.height / 2

                    if (bitmap != null) {
                        it.x = (bitmap.width / 2 - centerX).toFloat()
                    } else {
                        it.x = 0f
                    }

                    if (bitmap != null) {
                        it.y = (bitmap.height / 2 - centerY).toFloat()
                    } else {
                        it.y = 0f
                    }

                    // Clamp the picker so it stays fully inside constraintLayout1.
                    it.x = it.x.coerceIn(
                        0f,
                        x.owner.binding.constraintLayout1.width.toFloat() - it.width
                    )
                    it.y = it.y.coerceIn(
                        0f,
                        x.owner.binding.constraintLayout1.height.toFloat() - it.height
                    )
                }

                (x.colorPickerView?.parent as? ViewGroup)?.removeView(x.colorPickerView)

                // The view is first removed from any current parent, because addView rejects a
                // child that already has one.
                x.owner.binding.colorPickerContainer.addView(x.colorPickerView)
            }
        } else if (R.color.bg_color_1_3 == colorRes) {
            if (activity.collageView?.colorPickerView != null) {
                activity.collageView?.colorPickerView?.let { (it.parent as? ViewGroup)?.removeView(activity.collageView?.colorPickerView) }
            }

            activity.collageView?.backgroundFront = null
            activity.collageView?.backgroundBack = null
            activity.collageView?.colorPick = false
            // Mode -1 uses a white paint. When selectedBitmap is set, a REPEAT BitmapShader tiles
            // it both ways; without a bitmap the fill stays plain white.
            activity.collageView?.backgroundMode = -1

            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            activity.collageView?.backgroundPaint?.color = Color.WHITE

            activity.selectedBitmap?.let {
                val shader = BitmapShader(
                    it,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
                activity.collageView?.backgroundPaint?.shader = shader
            }
        } else {
            if (activity.collageView?.colorPickerView != null) {
                activity.collageView?.colorPickerView?.let { (it.parent as? ViewGroup)?.removeView(activity.collageView?.colorPickerView) }
            }

            activity.collageView?.backgroundFront = null
            activity.collageView?.backgroundBack = null
            activity.collageView?.colorPick = false
            activity.collageView?.backgroundMode = 0

            // Any other id is a plain color resource, resolved through ContextCompat. The SRC
            // xfermode makes the fill replace what is underneath instead of blending with it.
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            activity.collageView?.backgroundPaint?.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.SRC)
            activity.collageView?.backgroundPaint?.color = ContextCompat.getColor(activity, colorRes)
        }

        binding.appBarLayout4.visibility = View.GONE
        binding.appBarLayout3.visibility = View.VISIBLE

        activity.collageView?.postInvalidateOnAnimation()
    }

    override fun onGradientSelected(color: GradiantColor) {
        binding.appBarLayout2.visibility = View.INVISIBLE
        activity.collageView?.colorPick = false

        // The empty thumbnail only switches to mode 2. The current paint and layers are kept.
        if (R.drawable.empty == color.thumbnail) {
            activity.collageView?.backgroundMode = 2
        } else {
            if (activity.collageView?.colorPickerView != null) {
                activity.collageView?.colorPickerView?.let { (it.parent as? ViewGroup)?.removeView(activity.collageView?.colorPickerView) }
            }

            activity.collageView?.backgroundFront = null
            activity.collageView?.backgroundBack = null
            activity.collageView?.backgroundMode = 0

            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            // The gradient runs from the view's top-right corner (width, 0) to height·(cos, sin)
            // of the angle. At 90° on a 1000x2000 view, that is from (1000, 0) to about (0, 2000).
            // LinearGradient requires colors and stops to be the same length.
            val angleRad = Math.toRadians(color.angle.toDouble())

            val endX = (activity.collageView?.height!! * cos(angleRad)).toFloat()
            val endY = (activity.collageView?.height!! * sin(angleRad)).toFloat()

            val gradient = LinearGradient(
                activity.collageView?.width!!.toFloat(),
                0f,
                endX,
                endY,
                color.colors.toIntArray(),
                color.stops.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            activity.collageView?.backgroundPaint?.shader = gradient
        }

        binding.appBarLayout4.visibility = View.GONE
        binding.appBarLayout3.visibility = View.VISIBLE

        activity.collageView?.postInvalidateOnAnimation()
    }

}
