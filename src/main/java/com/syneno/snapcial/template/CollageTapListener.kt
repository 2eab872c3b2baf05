/*
 * Handles single taps on the template editor and decides what the tap selects. If one of five tool
 * panels is open, the tap closes it and stops there. Otherwise it confirms an open text editor
 * fragment, or clears every selection flag and hit-tests image stickers, then text stickers, then
 * image layers. Each pass runs only when the one before selected nothing. The count of selected
 * entries in each activity map sets isDirty, isEditing and isAnimating, and those flags decide at
 * the end which editor panels are shown. All selection state lives in the activity's maps, which
 * this listener rewrites on every tap.
 */
package com.syneno.snapcial.template

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.custom.TemplateBorderImageView
import com.syneno.snapcial.template.custom.TemplateImageSticker
import com.syneno.snapcial.template.custom.TemplateTextSticker
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import kotlinx.coroutines.launch
import pelroro.delayedFlagReset
import pelroro.disableDoodleAfterDelay
import pelroro.templateEditorDelay

class CollageTapListener(
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding,
    private val data: TemplateData
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Clear reset disable flag at the beginning of a new action
        if (activity.isDoodleEnabled) activity.isDoodleEnabled = false

        // A panel counts as open when its height is over 5 px. The first open panel, in the order
        // grid, item, strip, empty, error, is closed by clicking its icon. The tap then ends with
        // false, so no element is selected.
        if (binding.gridLayout.height > 5) {
            binding.playIcon.performClick()
            activity.hideStickerEditor(binding)
            activity.isDoodleEnabled = true
            activity.lifecycleScope.launch { disableDoodleAfterDelay(activity) }
            return false
        }
        if (binding.itemLayout.height > 5) {
            binding.backIcon.performClick()

            activity.hideStickerEditor(binding)
            activity.isDoodleEnabled = true
            activity.lifecycleScope.launch { disableDoodleAfterDelay(activity) }
            return false
        }
        if (binding.stripLayout.height > 5) {
            binding.shareIcon.performClick()

            activity.hideStickerEditor(binding)
            activity.isDoodleEnabled = true
            activity.lifecycleScope.launch { disableDoodleAfterDelay(activity) }
            return false
        }
        if (binding.emptyLayout.height > 5) {
            binding.likeIcon.performClick()

            activity.hideStickerEditor(binding)
            activity.isDoodleEnabled = true
            activity.lifecycleScope.launch { templateEditorDelay(activity) }
            return false
        }
        if (binding.errorLayout.height > 5) {
            binding.deleteIcon.performClick()

            activity.hideStickerEditor(binding)
            activity.isDoodleEnabled = true
            activity.lifecycleScope.launch { activity.delayedFlagReset() }
            return false
        }
        if (activity.isDoodleEnabled) {
            return false
        }

        val templateData = activity.templateData
        if (templateData != null) {
            // Shows each text sticker again unless its model is marked deleted, in which case it
            // is set to GONE.
            for (layout in templateData.templateJson.layoutText) {
                val sticker = activity.findViewById<TemplateTextSticker>(layout.idParent)
                val newVisibility = if (layout.isDelete) View.GONE else View.VISIBLE
                sticker.visibility = newVisibility
            }
        }
        // While the text editor fragment is shown, a tap only clicks its confirm button and
        // consumes the event. The selection state is left as it is.
        if (
            binding.fragmentContainer.visibility == View.VISIBLE
            && activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") != null
        ) {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment")
                        as OpenTextEditorFragment
            fragment.binding?.confirmButton?.performClick()
            return true
        }
        // Every selection flag is cleared before hit-testing, so at most the element hit by this
        // tap ends up selected.
        activity.addedTextIds.replaceAll { _, _ -> false }
        activity.stickerVisibility.replaceAll { _, _ -> false }
        activity.isDirty = false
        activity.isEditing = false

        if (activity.stickerModels.isNotEmpty()) {
            var didHandleFirstVisible = true
            // Stickers are walked in reverse list order, so the last-added sticker under the
            // finger wins. Only the first hit is handled, and every other sticker loses its
            // border.
            for (model in activity.stickerModels.asReversed()) {
                activity.stickerVisibility[model.id] = false
                val sticker = activity.findViewById<TemplateImageSticker?>(model.id) ?: continue
                if (didHandleFirstVisible && TemplateEditorActivity.isPointInsideView(sticker, e.rawX, e.rawY)) {
                    sticker.id
                    sticker.bringToFront()
                    val currentVisibility = activity.stickerVisibility[sticker.id] ?: false
                    activity.stickerVisibility[sticker.id] = !currentVisibility
                    if (activity.stickerVisibility.containsKey(sticker.id) && activity.stickerVisibility[sticker.id] == true) {
                        sticker.setBorderVisibility(View.VISIBLE)
                    } else {
                        sticker.setBorderVisibility(View.INVISIBLE)
                    }
                    didHandleFirstVisible = false
                } else {
                    sticker.setBorderVisibility(View.INVISIBLE)
                }
            }
        }
        // isDirty is true only when exactly one image sticker is selected.
        activity.isDirty = activity.stickerVisibility.values.count { it == true } == 1

        // Text stickers are hit-tested only when no image sticker was selected. Deleted entries
        // are skipped, and entries are walked in reverse so the topmost sticker wins.
        if (!activity.isDirty && data.templateJson.layoutText.isNotEmpty()) {
            var didHandleFirstVisible = true
            val layoutTextList = data.templateJson.layoutText

            for (model in layoutTextList.asReversed()) {
                if (model.isDelete) continue
                // ids whose view is not a text sticker are skipped
                try {
                    activity.addedTextIds[model.idParent] = false
                    val sticker = activity.findViewById<TemplateTextSticker?>(model.idParent) ?: continue
                    if (didHandleFirstVisible && TemplateEditorActivity.isPointInsideView(sticker, e.rawX, e.rawY)) {
                        try {
                            // As with image stickers, the entry was just set to false, so a hit
                            // always enables the sticker and shows its controls.
                            val currentVisibility = activity.addedTextIds[model.idParent] ?: false
                            activity.addedTextIds[model.idParent] = !currentVisibility
                            if (activity.addedTextIds.containsKey(model.idParent) && activity.addedTextIds[model.idParent] == true) {
                                sticker.isEnabled = true
                                sticker.setControlsVisibility(View.VISIBLE)
                            } else {
                                sticker.isEnabled = false
                                sticker.setControlsVisibility(View.INVISIBLE)
                            }
                        } catch (ex: ClassCastException) {
                        }
                        didHandleFirstVisible = false
                    } else {
                        sticker.isEnabled = false
                        sticker.setControlsVisibility(View.INVISIBLE)
                    }
                } catch (ex: ClassCastException) {
                }
            }
        }
        // isEditing is true only when exactly one text sticker is selected.
        activity.isEditing = activity.addedTextIds.values.count { it == true } == 1

        // Image layers are tested only when no sticker of either kind is selected, and in forward
        // list order. A layer is picked only if it already has an entry set to false. A layer
        // whose entry is true fails the test, gets false, and loses its border, so tapping a
        // selected layer deselects it.
        if (!activity.isEditing && !activity.isDirty) {
            var didHandleFirstVisible = true
            for (model in data.templateJson.imageLayers) {
                val imageView = activity.findViewById<AppCompatImageView?>(model.id) ?: continue
                val isVisible = activity.imageLayerVisibility

                if (
                    didHandleFirstVisible &&
                    isVisible.containsKey(model.id) && isVisible[model.id] == false
                    && TemplateEditorActivity.isPointInsideView(imageView, e.rawX, e.rawY)
                ) {
                    activity.imageLayerVisibility[model.id] = true
                    // currentMatrix is reset, and imageMatrix ends up holding the tapped view's
                    // imageMatrix. The new Matrix assigned just before it is replaced immediately.
                    activity.currentMatrix = Matrix()
                    activity.imageMatrix = Matrix()
                    activity.imageMatrix = imageView.imageMatrix
                    val borderId = model.idBoarder
                    // Any old border with this id is removed before the new one is added, so two
                    // borders never share the id.
                    activity.removeViewById(binding, borderId)
                    val borderView = TemplateBorderImageView(activity)
                    borderView.id = borderId
                    // The border copies the image view's size, position and rotation so that it
                    // outlines the layer.
                    val layoutParams = FrameLayout.LayoutParams(imageView.width, imageView.height)
                    borderView.setX(imageView.getX())
                    borderView.setY(imageView.getY())
                    borderView.rotation = imageView.rotation
                    binding.toolbarPanel.addView(borderView, layoutParams)
                    didHandleFirstVisible = false
                } else {
                    activity.imageLayerVisibility[model.id] = false
                    activity.removeViewById(binding, model.idBoarder)
                }
            }
        }
        // isAnimating is true only when exactly one image layer is selected.
        activity.isAnimating = activity.imageLayerVisibility.values.count { it == true } == 1

        // Branches in priority order. An image sticker hides both editors. A text sticker shows
        // the text editor. An image layer shows the image editor. With nothing selected, every
        // editor is hidden and the options bar is shown.
        if (activity.isDirty) {
            activity.hideTextEditor(binding)
            activity.hideImageEditor(binding)
        } else if (activity.isEditing) {
            // Only the first open panel, in the same fixed order, is closed by its icon click.
            if (binding.gridLayout.height > 5) {
                binding.playIcon.performClick()
            } else if (binding.itemLayout.height > 5) {
                binding.backIcon.performClick()
            } else if (binding.stripLayout.height > 5) {
                binding.shareIcon.performClick()
            } else if (binding.emptyLayout.height > 5) {
                binding.likeIcon.performClick()
            } else if (binding.errorLayout.height > 5) {
                binding.deleteIcon.performClick()
            }
            if (binding.scrollImageEditorLayout.visibility == View.VISIBLE) {
                activity.hideImageEditor(binding)
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollImageEditorLayout, false)
            }
            TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, true)
            TemplateEditorActivity.setViewVisibleAnimated(binding.scrollTextEditorLayout, true)
            TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, false)
        } else if (activity.isAnimating) {
            if (binding.gridLayout.height > 5) {
                binding.playIcon.performClick()
            } else if (binding.itemLayout.height > 5) {
                binding.backIcon.performClick()
            } else if (binding.stripLayout.height > 5) {
                binding.shareIcon.performClick()
            } else if (binding.emptyLayout.height > 5) {
                binding.likeIcon.performClick()
            } else if (binding.errorLayout.height > 5) {
                binding.deleteIcon.performClick()
            }
            activity.hideTextEditor(binding)
            TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, true)
            TemplateEditorActivity.setViewVisibleAnimated(binding.scrollImageEditorLayout, true)
            if (binding.scrollOptionsLayout.visibility == View.VISIBLE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, false)
            }
        } else {
            if (binding.gridLayout.height > 5) {
                binding.playIcon.performClick()
            } else if (binding.itemLayout.height > 5) {
                binding.backIcon.performClick()
            } else if (binding.stripLayout.height > 5) {
                binding.shareIcon.performClick()
            } else if (binding.emptyLayout.height > 5) {
                binding.likeIcon.performClick()
            } else if (binding.errorLayout.height > 5) {
                binding.deleteIcon.performClick()
            }
            if (binding.layoutTextEditorColorFonts.visibility == View.VISIBLE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.layoutTextEditorColorFonts, false)
            }
            if (binding.actionRatioClose.visibility == View.VISIBLE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, false)
            }
            if (binding.scrollTextEditorLayout.visibility == View.VISIBLE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollTextEditorLayout, false)
            }
            if (binding.scrollImageEditorLayout.visibility == View.VISIBLE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollImageEditorLayout, false)
            }
            // The options bar is shown only if it is GONE, which avoids re-running the animation
            // when it is already visible.
            if (binding.scrollOptionsLayout.visibility == View.GONE) {
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, true)
            }
        }
        // SimpleOnGestureListener returns false by default, so this path does not consume the tap.
        return super.onSingleTapUp(e)
    }

    companion object {
        const val IDLE_STATE = 0
    }
}
