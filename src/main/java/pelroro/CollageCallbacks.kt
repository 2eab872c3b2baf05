/*
 * Handles colour-bar changes, taps on canvas text and background picks for a collage screen by
 * writing the chosen values into the shared CollageActivity state and its collage view. A colour
 * change clears the gradient state, then stores and applies the colour. A text tap hides the edit
 * menus, records the text's uuid in currentFilterName and opens the editor on the UI thread. A
 * background change applies the image at path as a pattern, or defers it through
 * pendingBackgroundAction.
 */
package pelroro

import android.graphics.BitmapFactory
import android.view.View
import com.syneno.aspectRatio
import com.syneno.canvastext.SingleTap
import com.syneno.canvastext.TextData
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.TextEditorOpenListener
import com.syneno.collagelib.extension.setPatternColor
import com.syneno.collagelib.OnBgChange
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.collagelib.extension.setPatternBitmap
import com.syneno.common_libs.ColorSeekBar
import com.syneno.snapcial.databinding.ActivityCollageBinding

class CollageCallbacks(
    val activity: CollageActivity,
    val binding: ActivityCollageBinding,
    val mode: Int
) : ColorSeekBar.OnColorChangeListener, SingleTap, OnBgChange {

    /**
     * Takes binding before activity and forwards to the primary constructor, so callers can pass
     * either order.
     */
    constructor(
        binding: ActivityCollageBinding,
        activity: CollageActivity,
        mode: Int
    ) : this(activity, binding, mode)

    /**
     * Clears the gradient angle, colours and matrix so the chosen solid colour replaces any
     * gradient.
     */
    override fun onColorChanged(color: Int) {
        // The same layout is also shown on every background change, so both listeners reveal it
        // before doing anything else.
        binding.relativeLayout13.visibility = View.VISIBLE
        activity.gradientAngle = 0.0
        activity.gradientColors = IntArray(0)
        activity.matrixValues = FloatArray(0)
        activity.selectedColor = color
        // The activity fields are updated even when collageView is null, so the colour is kept for
        // later use.
        if (activity.collageView != null) {
            setPatternColor(activity.collageView!!, color)
        }
    }

    override fun onTap(textData: TextData) {
        val selectedWord = textData.text
        activity.hideEditMenus()
        activity.currentFilterName = textData.uuid

        // The text editor opens for textData on the UI thread after the menus are hidden and
        // currentFilterName holds the tapped text's uuid.
        activity.runOnUiThread(
            Runnable { TextEditorOpenListener(activity, binding).onOpenEditor(textData) }
        )
    }

    /**
     * color picks the path: 0 applies the decoded file as a pattern at once; a nonzero colour with
     * zoom true saves the bitmap asynchronously and parks a BackgroundEffectSpinController; zoom
     * false applies directly. A null color, or a null zoom with a nonzero colour, throws at `!!`
     * and is caught, leaving only the index and visibility updates done.
     */
    override fun onBackgroundChange(path: String?, color: Int?, zoom: Boolean?) {
        if (mode == 2) {
            activity.selectedBackgroundIndex = color
            binding.relativeLayout13.visibility = View.VISIBLE
            try {
                activity.selectedBackgroundIndex = color
                if (color!! == 0) {
                    if (activity.collageView != null) {
                        activity.collageView!!.setPatternBitmap(
                            activity, BitmapFactory.decodeFile(path),
                            BitmapFactory.decodeFile(path), color!!
                        )
                    }

                } else {
                    if (zoom!!) {
                        activity.saveBitmapAsync(BitmapFactory.decodeFile(path), aspectRatio)
                        // The trailing 1 marks a mode-2 request; the other branch passes 0, which
                        // is the only difference between the branches apart from the catch type.
                        activity.pendingBackgroundAction =
                            BackgroundEffectSpinController(
                                activity,
                                binding,
                                path ?: "",
                                color!!,
                                1
                            )
                    } else {
                        if (activity.collageView != null) {
                            activity.collageView!!.setPatternBitmap(
                            activity, BitmapFactory.decodeFile(path),
                                BitmapFactory.decodeFile(path), color!!
                            )
                        }
                    }
                }
            } catch (th: Throwable) {
                // This branch catches Throwable, so errors such as OutOfMemoryError from decoding
                // are also swallowed here, unlike the Exception-only catch below.
                th.printStackTrace()
            }
        } else {
            binding.relativeLayout13.visibility = View.VISIBLE
            try {
                activity.selectedBackgroundIndex = color
                if (color!! == 0) {
                    if (activity.collageView != null) {
                        activity.collageView!!.setPatternBitmap(
                            activity, BitmapFactory.decodeFile(path),
                            BitmapFactory.decodeFile(path), color!!
                        )
                    }

                } else {
                    if (zoom!!) {
                        activity.saveBitmapAsync(BitmapFactory.decodeFile(path), aspectRatio)
                        activity.pendingBackgroundAction = BackgroundEffectSpinController(
                            activity,
                            binding,
                            path ?: "",
                            color!!, 0
                        )
                    } else {
                        if (activity.collageView != null) {
                            activity.collageView!!.setPatternBitmap(
                            activity, BitmapFactory.decodeFile(path),
                                BitmapFactory.decodeFile(path), color!!
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
