/*
 * Prepares a TemplateEditorActivity before the upgrade dialog opens. It shows progressA, hides the
 * sticker marked visible, clears all sticker flags, and closes the sticker editor and any open
 * panel. It then picks a ratio string from templateRatio, captures templateLayout as a bitmap and
 * passes both to showUpgradeDialog with a TemplateEditorCallback.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateImageSticker
import kotlin.NoWhenBranchMatchedException

fun TemplateEditorActivity.setupTemplateLayout(binding: ActivityTemplateBinding) {
    binding.progressA.visibility = View.VISIBLE
    // Only the first entry whose value is true is hidden. A NullPointerException from a missing
    // view is ignored.
    val onTrue  = stickerVisibility.entries.find { it.value }
    onTrue?.let {
        try {
            (findViewById<TemplateImageSticker>(it.key)).changeVisibility(View.INVISIBLE)
        } catch (e: NullPointerException) {
            // The sticker view may no longer exist
        }
    }

    stickerVisibility.replaceAll { _, _ -> false }
    hideStickerEditor(binding)
    // The first layout taller than 5 pixels decides which icon is clicked, so at most one click
    // happens.
    if(binding.gridLayout.height > 5) binding.playIcon.performClick() else if
        (binding.itemLayout.height > 5) binding.backIcon.performClick() else if
        (binding.stripLayout.height > 5) binding.shareIcon.performClick() else if
        (binding.emptyLayout.height > 5) binding.likeIcon.performClick() else if
        (binding.errorLayout.height > 5) binding.deleteIcon.performClick()
    val ratio : String = when (templateRatio.ordinal){
        0 ->{
            // Ordinal 0 reads app setting 92 and falls back to an empty string when the DAO or the
            // value is null.
            RoomDatabaseGst.getAppSettingsDao()?.getValue(92)?: ""
        }
        1 ->{
            "1:1"
        }
        2 ->{
            "9:16"
        }
        3 ->{
            "4:5"
        }
        4 ->{
            "16:9"
        }
        else ->{
            throw NoWhenBranchMatchedException()
        }
    }
    // resultBitmap is stored on the activity before the dialog receives it.
    resultBitmap = captureTemplateBitmap(binding.templateLayout)
    showUpgradeDialog(resultBitmap,ratio, TemplateEditorCallback(this, binding, 10))

}
