/*
 * Acts as a three-argument callback whose work depends on kind. Kind 0 launches photoSaveCoroutine
 * in the MyPhotos host's lifecycle scope with the file info, id, delete flag and payload bundle.
 * Any other kind loads a template by id into a TemplateEditorActivity. It sets the save or premium
 * button, pads the picked images up to the layer count and hands out fresh view ids. It then
 * applies the template's aspect ratio to the hint panel and resets the edit state. Arguments that
 * don't match a branch's casts throw ClassCastException.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import com.syneno.snapcial.template.adapter.highlightIds
import com.syneno.snapcial.template.custom.TemplateRatio
import com.syneno.snapcial.template.pojo.TemplateModel
import kotlinx.coroutines.launch

class TemplateLoadTask(
    val host: SpiralRoot,
    val payload: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any> {

    /**
     * The parameters are untyped, so callers must pass FileInfo, String and Boolean for kind 0 and
     * String, String and TemplateLayoutOptionsHolder otherwise; host and payload must match the
     * same way.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val fileInfo = p1 as FileInfo
                val fileId = p2 as String
                val deleteMode = p3 as Boolean
                MyPhotos.NO_RESULT
                val photos = host as MyPhotos
                (payload as Bundle).let { bundle ->
                    photos.lifecycleScope.launch {
                        // The flag goes on to photoSaveCoroutine as its first argument.
                        if (deleteMode) {
                            photoSaveCoroutine(deleteMode, photos,
                                fileId,
                                fileInfo,
                                bundle
                            )
                        } else {
                            photoSaveCoroutine(deleteMode, photos,
                                fileId,
                                fileInfo,
                                bundle
                            )
                        }
                    }
                }
            }
            else -> {

                val templateId = p1 as String
                val categoryId = p2 as String
                val holder = p3 as TemplateLayoutOptionsHolder
                val activity = host as TemplateEditorActivity
                // Every highlight is cleared before the loaded template's id is marked below, so
                // at most one entry is true afterward.
                for ((key) in highlightIds) {
                    highlightIds[key] = false
                }
                // nextId restarts at 11111 on every load; the loops below hand out consecutive ids
                // from it.
                activity.nextId = 11111
                val dao = RoomDatabaseGst.getTemplateDataDao()
                if (dao != null) {
                    // With no DAO or no record, nothing else changes beyond the cleared highlights
                    // and the reset nextId.
                    val data = dao.getData(templateId)
                    if (data != null) {
                        val adsPlay = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                        val binding = payload as ActivityTemplateBinding
                        // Premium content is gated only when the key 133 setting isn't true.
                        // INVISIBLE hides the save button but keeps its space, while GONE in the
                        // other branch frees the premium button's space.
                        if (!adsPlay.toBoolean() && (data.premium == 1 || data.purchasePremium == 1)) {
                            binding.saveButton.visibility = View.INVISIBLE
                            binding.premiumButton.visibility = View.VISIBLE
                        } else {
                            binding.saveButton.visibility = View.VISIBLE
                            binding.premiumButton.visibility = View.GONE
                        }
                        highlightIds[data.id] = true
                        val images = activity.selectedImages
                        // The second check implies the first, so padding happens only when there
                        // are more image layers than picked images. For example, 4 layers and 1
                        // image give missing = 3, and the list ends as four copies of the first
                        // image, with the path list padded the same way.
                        if (images.size != data.templateJson.imageLayers.size
                            && data.templateJson.imageLayers.size > images.size
                        ) {
                            val missing = data.templateJson.imageLayers.size - images.size
                            // reuse the first picked image for layers that have none
                            for (i in 0 until missing) {
                                // With no picked images, images[0] throws and the catch swallows
                                // it, so each pass does nothing and the list stays short of the
                                // layer count.
                                try {
                                    images.add(images[0])
                                    val paths = activity.selectedImagePaths
                                    paths.add(paths[0])
                                } catch (e: IndexOutOfBoundsException) {
                                }
                            }
                        }
                        // Old toolbar views are removed before the new template's ids are
                        // assigned.
                        binding.toolbarPanel.removeAllViews()
                        binding.hintPanel.requestLayout()
                        // Each text layer takes two consecutive ids, its own and then its
                        // parent's, followed by one per background label. For example, starting
                        // from 11111, a text with one label gets 11111, 11112 and 11113.
                        data.templateJson.layoutText.forEach {
                            it.id = activity.nextId
                            activity.nextId++
                            it.idParent = activity.nextId
                            activity.nextId++
                            it.textBgLabel.forEach {
                                it.id = activity.nextId
                                activity.nextId++
                            }
                        }
                        // Image layers continue from where the texts stopped. Each takes one id
                        // for itself, one for its frame only when a frame exists, and one for its
                        // border, so no id repeats within a load.
                        data.templateJson.imageLayers.forEach { it2 ->
                            it2.id = activity.nextId
                            activity.nextId++
                            if (it2.frame != null) {
                                it2.frame!!.id = activity.nextId
                                activity.nextId++
                            }
                            it2.idBoarder = activity.nextId
                            activity.nextId++
                        }
                        activity.templateData = data
                        activity.isRotating = true
                        // Only these four ratio strings are handled; any other value leaves
                        // templateRatio, the hint panel's constraints and the collage as they
                        // were.
                        when (data.templateJson.ratio) {
                            "1:1" -> {
                                activity.templateRatio = TemplateRatio.RATIO_1_1
                                binding.hintPanel.layoutParams.let { parent->
                                    parent as ConstraintLayout.LayoutParams
                                    parent.dimensionRatio = "1:1"
                                    // A width and height of 0 mean match constraints, which
                                    // ConstraintLayout needs before it applies dimensionRatio.
                                    parent.width = 0
                                    parent.height = 0
                                    // Reassigning the params makes the panel take the new ratio,
                                    // and the requestLayout after it remeasures the panel.
                                    binding.hintPanel.layoutParams = parent
                                }
                                binding.hintPanel.requestLayout()
                                activity.clearCollage(binding, true)
                            }
                            "4:5" -> {
                                activity.templateRatio = TemplateRatio.RATIO_4_5
                                binding.hintPanel.layoutParams.let { parent->
                                    parent as ConstraintLayout.LayoutParams
                                    parent.dimensionRatio = "4:5"
                                    parent.width = 0
                                    parent.height = 0
                                    binding.hintPanel.layoutParams = parent
                                }
                                binding.hintPanel.requestLayout()
                                activity.clearCollage(binding, true)
                            }
                            "9:16" -> {
                                // This branch leaves the panel's current width and height alone,
                                // so the 9:16 ratio is applied only if one of them is already 0.
                                activity.templateRatio = TemplateRatio.RATIO_9_16
                                binding.hintPanel.layoutParams.let { parent->
                                    parent as ConstraintLayout.LayoutParams
                                    parent.dimensionRatio = "9:16"
                                    binding.hintPanel.layoutParams = parent
                                }
                                binding.hintPanel.requestLayout()
                                activity.clearCollage(binding, true)
                            }
                            "16:9" -> {
                                activity.templateRatio = TemplateRatio.RATIO_16_9
                                binding.hintPanel.layoutParams.let { parent->
                                    parent as ConstraintLayout.LayoutParams
                                    parent.dimensionRatio = "16:9"
                                    parent.width = 0
                                    parent.height = 0
                                    binding.hintPanel.layoutParams = parent
                                }
                                binding.hintPanel.requestLayout()
                                activity.clearCollage(binding, true)
                            }
                        }

                        // A freshly loaded template starts out unedited and unsaved.
                        activity.isEdited = false
                        activity.isSaved = false
                        activity.filterListAdapter.setSelectedPosition(1)

                        activity.updateRatioIcons(binding, true)
                    }
                }
            }
        }

        // Unit is returned for every kind, including when no template was found.
        return Unit
    }
}
