/*
 * Packs several unrelated UI and ad actions into one no-argument function object and picks the
 * action by an integer tag fixed at construction. owner and payload are untyped, and each branch
 * casts them to the types it needs, so a caller must pair the tag with matching objects or invoke
 * throws ClassCastException. The branches restore editor screens after text editing, launch the
 * template editor with photos serialized by Gson, load ads and save backup ad ids. invoke always
 * returns Unit, so calling it is useful only for its side effects.
 */
package pelroro

import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.gson.Gson
import com.syneno.saveAdBackupIds
import com.syneno.canvastext.CanvasTextView
import com.syneno.collagelib.CollageActivity
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.snapcialads.InterstitialAdsManager
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateTextSticker

/**
 * owner and payload swap roles between branches: tag 0 takes the binding as owner and the activity
 * as payload, while tag 1 takes the activity as owner and the binding as payload.
 */
class MultiActionFunction(
    private val tag: Int,
    private val owner: Any?,
    private val payload: Any?
) : () -> Any? {

    override fun invoke(): Any? {

        // Every branch falls through and returns Unit.
        when(tag){
            // Restores the background-effect editor's normal screen. It shows the image, app bar
            // and bottom layout, hides the text editor container, deactivates the active text
            // view, clears selectedTextId so no text counts as selected, and makes every text view
            // visible again.
            0 -> {
                val target = payload as BackgroundEffectEditorActivity
                val bindingItem = owner as ActivityBackgroundEffectsBinding

                    bindingItem.imageView1.visibility = VISIBLE
                    (target.supportActionBar)?.setDisplayHomeAsUpEnabled( true)
                    bindingItem.appBarLayout.visibility = VISIBLE
                    bindingItem.linearLayout2.visibility = VISIBLE
                    (target.getEffectsBinding()).textEditorContainer.visibility = GONE
                    target.collageView?.setActiveTextView(false)
                    target.selectedTextId = ""
                    target.textLayout?.textViews?.forEach { x ->
                        (x as CanvasTextView).visibility = VISIBLE
                    }


            }
            1 -> {
                val target = owner as CollageActivity
                val binding = payload as ActivityCollageBinding

                // launchLoadTask is started before the visibility checks below.
                target.launchLoadTask()

                val mainLayout = binding.collageMainLayout
                // A hidden main layout or a pending change forces a refresh. When fromSource is
                // empty, that refresh comes from clicking relativeLayout17. The pending flag is
                // cleared either way, so the next call does not repeat it.
                if (mainLayout.getVisibility() == GONE || target.hasPendingChange) {
                    if (target.fromSource.isEmpty()) {
                        binding.relativeLayout17.performClick()
                    }
                    target.hasPendingChange = false
                }

                target.restoreFrameSelection()
                // The main layout is shown and the progress indicator hidden whichever path was
                // taken above.
                mainLayout.visibility = VISIBLE
                binding.progressIndicator1.visibility = GONE

            }
            // Opens the template editor for templateId with the selected media as JSON. Nothing
            // happens when cropResultLauncher is null, and an IllegalStateException thrown while
            // launching is caught and dropped.
            2 -> {
                val target = owner as CollageActivity
                val templateId = payload as String
                try {
                    target.cropResultLauncher?.let { launcher ->
                        val intent = Intent(
                            target,
                            TemplateEditorActivity::class.java
                        )
                            .putExtra(
                                "photo",
                                Gson().toJson(target.selectedMedia)
                            )
                            .putExtra(
                                "id",
                                templateId
                            )
                            .putExtra(
                                "is_from_suggestion",
                                true
                            )
                        launcher.launch(intent)
                    }
                } catch (_: IllegalStateException) {
                }


            }
            // With an ad id, backup ids are saved and the payload is passed on, cast as
            // ExitOrSplashAction, inside a CallbackRunner. Without an ad id, only the payload runs
            // as a fallback, and a null payload means nothing happens.
            3 -> {
                val adId = owner as String?
                val fallback = payload as (() -> Unit)?

                if (adId != null) {
                    saveAdBackupIds(adId, false, CallbackRunner(1, payload as ExitOrSplashAction))
                } else {
                    // if there is no AD ID → only fallback
                    fallback?.invoke()
                }

            }
            // Launches the template editor with at most the first five selected images plus the
            // activity's templateId; for example, eight selected images send only the first five
            // as JSON. It is skipped when intentLauncher is null.
            5 -> {
                val target = owner as HomeActivity
                target.intentLauncher?.let { launcher ->
                    val list = (payload as HomePhotoSelectionFragment).selectedImages

                    // take only first 5 items when list is bigger than 5
                    val limitedList = if (list.size <= 5) list else list.take(5)

                    val intent = Intent(
                        target,
                        TemplateEditorActivity::class.java
                    )
                        .putExtra(
                            "photo",
                            Gson().toJson(limitedList)
                        )
                        .putExtra(
                            "id",      // Intent extra key
                            target.templateId
                        )

                    launcher.launch(intent)
                }

            }
            // The result of loadAdsForPlacement for adsName is passed into loadAdsFromConfig under
            // the same name.
            6 -> {
                val target = owner as InterstitialAdsManager
                val adsName = payload as String
                target.loadAdsFromConfig(
                    adsName,
                    loadAdsForPlacement(target.context, adsName)
                )


            }
            else -> {
                // Reached by tag 4 and by any tag without its own branch. It shows the app bar,
                // hides the top frame, and animates the bottom bar, the ratio close button and
                // both option panels into view.
                val binding = (owner as ActivityTemplateBinding)
                val target = payload as TemplateEditorActivity

                binding.appBar.visibility = VISIBLE
                binding.topFrame.visibility = GONE
                TemplateEditorActivity.setViewVisibleAnimated(binding.layoutBottomBar, true)
                TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, true)
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, true)
                TemplateEditorActivity.setViewVisibleAnimated(binding.scrollTextEditorLayout, true)
                // Each text sticker from the template data is shown unless its model is marked
                // deleted; with no template data, the stickers are left as they are.
                target.templateData?.let { data ->
                    for (model in data.templateJson.layoutText) {
                        target.findViewById<TemplateTextSticker>(model.idParent)
                            .setVisibility(if (model.isDelete) GONE else VISIBLE)
                    }
                }


            }
        }
        // Unit is returned explicitly because the function type promises Any?.
        return Unit
    }
}
