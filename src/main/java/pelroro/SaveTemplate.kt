/*
 * Prepares the template editor for saving by clearing sticker and text selection, closing the
 * first open panel and removing old save and text-editor fragments. When no preview bitmap is
 * supplied, it waits the activity's animation duration first. In free mode it hides the template
 * layout and adds a fresh SaveVariantBFragment, filling in its callback, premium flags, preview
 * bitmap and aspect-ratio text. Otherwise it shows the template layout and hands control to
 * checkRewardsAds.
 */
package pelroro

import com.syneno.snapcial.template.custom.TemplateRatio
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.commit

import com.syneno.isLiveAdsEnabled
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.fragment.SaveVariantBFragment
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateImageSticker
import com.syneno.snapcial.template.custom.TemplateTextSticker

import kotlinx.coroutines.delay

suspend fun saveTemplate(binding: ActivityTemplateBinding, activity: TemplateEditorActivity, freeMode: Boolean, previewBitmap: Bitmap?) {
        binding.progressA.visibility = View.VISIBLE
        // Only the first sticker flagged visible is hidden. If its view is missing, the null from
        // findViewById makes setState throw NullPointerException, which is swallowed.
        activity.stickerVisibility.entries.firstOrNull { it.value }?.key?.let { id ->
            try {
                activity.findViewById<TemplateImageSticker>(id).setState(View.INVISIBLE)
            } catch (_: NullPointerException) {
            }
        }
        // Every flag is cleared afterwards, so no sticker still counts as shown.
        activity.stickerVisibility.replaceAll { _, _ -> false }
        activity.hideStickerEditor(binding)
        // The selected text's frame and corner controls go, as a tap beside every text hides them (CollageTapListener).
        activity.addedTextIds.keys.forEach { id ->
            activity.findViewById<TemplateTextSticker?>(id)?.let { it.isEnabled = false; it.setControlsVisibility(View.INVISIBLE) }
        }
        activity.addedTextIds.replaceAll { _, _ -> false }
        when {
            // Only the first layout taller than 5 px gets its icon clicked. If the grid and item
            // layouts are both open, only playIcon fires.
            binding.gridLayout.height > 5 -> binding.playIcon.performClick()
            binding.itemLayout.height > 5 -> binding.backIcon.performClick()
            binding.stripLayout.height > 5 -> binding.shareIcon.performClick()
            binding.emptyLayout.height > 5 -> binding.likeIcon.performClick()
            binding.errorLayout.height > 5 -> binding.deleteIcon.performClick()
        }
        // Any earlier fragments are removed first, so the SaveFragment added below is the only one
        // with that tag.
        activity.removeFragmentByTag("SaveFragment")
        activity.removeFragmentByTag("OpenTextEditorFragment")
        // A supplied preview skips this wait. Without one, the wait comes before
        // captureTemplateBitmap runs below.
        if (previewBitmap == null) delay(activity.animationDuration)
        if (freeMode) {
            TemplateEditorActivity.setViewVisibleAnimated(binding.mainTemplateLayout, false)
            binding.progressA.visibility = View.GONE
            binding.topFrame.visibility = View.VISIBLE
            val saveFrag = SaveVariantBFragment()
            // allowStateLoss lets the commit go through even after the activity's state has been
            // saved.
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                add(R.id.fragmentContainer, saveFrag, "SaveFragment")
                addToBackStack("SaveFragment")
            }
            saveFrag.onActionSelected = TemplateEditorCallback(activity, binding, 9)
            activity.templateData?.let {
                // A purchasePremium of 1 marks the user as pro. The premium flag picks which
                // reward key decides showProOption. If templateData is null, both fields keep
                // their defaults.
                saveFrag.isPro = it.purchasePremium == 1
                saveFrag.showProOption = isLiveAdsEnabled(
                    if (it.premium == 1) "Reward_Premium" else "Reward_Watermark"
                )
            }
            saveFrag.previewBitmap = previewBitmap ?: activity.captureTemplateBitmap(binding.templateLayout)
            // For the original ratio, the text comes from app setting 92. It falls back to "" when
            // the DAO or the value is null.
            saveFrag.aspectRatio = when (activity.templateRatio) {
                TemplateRatio.RATIO_ORIGINAL -> RoomDatabaseGst.getAppSettingsDao()?.getValue(92) ?: ""
                TemplateRatio.RATIO_1_1      -> "1:1"
                TemplateRatio.RATIO_4_5      -> "4:5"
                TemplateRatio.RATIO_9_16     -> "9:16"
                TemplateRatio.RATIO_16_9     -> "16:9"
            }
        } else {
            // The non-free path shows the template layout again and passes callback kind 4 to the
            // reward-ads check.
            TemplateEditorActivity.setViewVisibleAnimated(binding.mainTemplateLayout, true)
            activity.checkRewardsAds(binding, false, TemplateEditorCallback2(4, activity))
        }
    }
