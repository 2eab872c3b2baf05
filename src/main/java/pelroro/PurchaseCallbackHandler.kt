/*
 * Routes one two-argument callback to many UI targets. The constructor's `kind` picks a branch,
 * and that branch fixes the types of `target`, `p1` and `p2`. Most branches read `p1` as a success
 * or finished flag and, when it is true, show a purchase success dialog, record an analytics
 * event, refresh adapters or update a download row. Kinds 10, 11 and any other value not listed
 * fall to the final branch, which expects a `TemplateSuggestionActivity`. A target or argument of
 * the wrong type for its kind fails with a ClassCastException at the cast.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.SpiralRoot
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.FilterAssets
import com.syneno.event.trackHomeMenuClick
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.saveAppSetting
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.databinding.ItemFilterAssetsBinding
import com.syneno.snapcial.databinding.ItemFontBinding
import com.syneno.snapcial.store.adapter.BackgroundAdapter
import com.syneno.snapcial.store.adapter.FilterAssetsAdapter
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.FilterFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.TemplateSuggestionActivity
import com.syneno.snapcial.template.menu.adapter.MenuTemplatePagerAdapter
import com.syneno.snapcial.template.pojo.TemplateModel
import com.syneno.snapcial.textmodule.adapter.FontsAdapter

/**
 * Both `target` and `kind` are fixed at construction. Each call must pass arguments whose runtime
 * types match what that kind's branch casts them to.
 */
class PurchaseCallbackHandler(private val target: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0: the adapter's `context` must be a `SpiralRoot`. With a false flag nothing
            // visible happens, but the casts still run and can still throw.
            0 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val adapter = target as BackgroundAdapter
                if (showHideLoading) {
                    (adapter.context as SpiralRoot).showPurchaseSuccessDialog(true)
                }
            }
            // Kind 1 returns before casting the target, so a false flag never touches the
            // fragment. `requireActivity()` throws IllegalStateException if the fragment is not
            // attached.
            1 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String?
                if (!showHideLoading) return
                val fragment = target as BackgroundFragment
                (fragment.requireActivity() as SpiralRoot).showPurchaseSuccessDialog(true)
            }
            // Kind 2: the target is cast before the flag check, so a wrong target type throws even
            // when the flag is false.
            2 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val fragment = target as DoodleViewDialogFragment
                if (!showHideLoading) return
                // Any exception from the setting save, the adapter refreshes, tracking or
                // `resetPanels` is caught and discarded. A failure part-way skips every later
                // step, so if the save throws, neither adapter is refreshed.
                try {
                    saveAppSetting(133, "true")
                    fragment.rainbowAdapter?.notifyDataSetChanged()
                    fragment.paintAdapter?.notifyDataSetChanged()
                    // The event name depends on the host's type, and the first matching `is` wins.
                    // A host of any other type records nothing but still reaches `resetPanels`.
                    when (fragment.context) {
                        is CollageActivity -> fragment.context?.trackHomeMenuClick("collage_doodle_purchase_success")
                        is BackgroundEffectEditorActivity -> fragment.context?.trackHomeMenuClick("bg_remove_doodle_purchase_success")
                        is SpiralEffectEditorActivity -> fragment.context?.trackHomeMenuClick("spiral_doodle_purchase_success")
                        is TemplateEditorActivity -> fragment.context?.trackHomeMenuClick("creative_collage_doodle_purchase_success")
                        else -> {}
                    }
                    // Runs last, and only if nothing above threw.
                    fragment.resetPanels()
                } catch (e: Exception) {}
            }
            // Kind 3 updates a filter download row. `p2` is a percentage on a 0–100 scale: 42 puts
            // the bar at 42 of 100 and the label at "42%". A true flag then means the download is
            // done.
            3 -> {
                val showHideLoading = p1 as Boolean
                val progress = p2 as Int
                val binding = target as ItemFilterAssetsBinding
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.max = 100f
                binding.progressBar.setProgress(progress)
                val p = "$progress%"
                binding.tvPercent.text = p
                binding.progressBar.setProgressColor(Color.parseColor("#6C47FF"))
                binding.progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"))
                // The finished state is applied after the progress values, so the final call fills
                // the bar and then hides it, showing the downloaded view labelled "Use".
                if (showHideLoading) {
                    binding.downloadedView.visibility = View.VISIBLE
                    binding.tvStatus.text = "Use"
                    binding.progressBar.visibility = View.GONE
                    binding.tvPercent.visibility = View.GONE
                }
            }
            // Kind 4 behaves like kind 0, but for a `FilterAssetsAdapter`.
            4 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val adapter = target as FilterAssetsAdapter
                if (showHideLoading) {
                    (adapter.context as SpiralRoot).showPurchaseSuccessDialog(true)
                }
            }
            // Kind 5 turns a tapped `FilterAssets` into a `FileInfo` built from its `cId` and
            // hands it to the fragment's listener. If the listener is null, nothing happens.
            5 -> {
                val item = p1 as FilterAssets
                val position = p2 as Int
                val fragment = target as FilterFragment
                fragment.itemClickListener?.invoke(FileInfo(item.cId, 0, 0, 2, null, "Filter"))
            }
            // Kind 6 is the font-row version of kind 3. It also makes `tvPercent` visible
            // explicitly before updating it.
            6 -> {
                val showHideLoading = p1 as Boolean
                val progress = p2 as Int
                val binding = target as ItemFontBinding
                binding.progressBar.visibility = View.VISIBLE
                binding.tvPercent.visibility = View.VISIBLE
                binding.progressBar.max = 100f
                binding.progressBar.setProgress(progress)
                binding.tvPercent.text = "$progress%"
                binding.progressBar.setProgressColor(Color.parseColor("#6C47FF"))
                binding.progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"))
                if (showHideLoading) {
                    binding.downloadedView.visibility = View.VISIBLE
                    binding.tvStatus.text = "Use"
                    binding.progressBar.visibility = View.GONE
                    binding.tvPercent.visibility = View.GONE
                }
            }
            // Kind 7 only records an analytics event chosen by the adapter's context type. It
            // shows no dialog.
            7 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val adapter = target as FontsAdapter
                if (showHideLoading) {
                    when (val context = adapter.context) {
                        is CollageActivity -> context.trackHomeMenuClick("collage_fonts_purchase_success")
                        is BackgroundEffectEditorActivity -> context.trackHomeMenuClick("bg_remove_fonts_purchase_success")
                        is SpiralEffectEditorActivity -> context.trackHomeMenuClick("spiral_fonts_purchase_success")
                        is TemplateEditorActivity -> context.trackHomeMenuClick("creative_collage_fonts_purchase_success")
                        else -> {}
                    }
                }
            }
            // Kind 8: on success the target activity itself shows the dialog. `p2` may be null.
            8 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String?
                if (!showHideLoading) return
                (target as LargeImageActivity).showPurchaseSuccessDialog(true)
            }
            // Kind 9 passes the selected template name and an optional model straight to the
            // adapter's `selectionCallback`.
            9 -> {
                val selectedTemplate = p1 as String
                val templateModel = p2 as TemplateModel?
                val adapter = target as MenuTemplatePagerAdapter
                adapter.selectionCallback(selectedTemplate, templateModel)
            }
            // Kind 12: the settings screen shows the dialog only when the flag is true, but the
            // target is cast first.
            12 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val activity = target as SettingActivity
                if (!showHideLoading) return
                activity.showPurchaseSuccessDialog(true)
            }
            // Kind 13 behaves like kind 0, but for a `StickerAdapter`.
            13 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val adapter = target as StickerAdapter
                if (showHideLoading) {
                    (adapter.context as SpiralRoot).showPurchaseSuccessDialog(true)
                }
            }
            // Kind 14 behaves like kind 1, but for a `StickerFragment`.
            14 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String?
                if (!showHideLoading) return
                val fragment = target as StickerFragment
                (fragment.requireActivity() as SpiralRoot).showPurchaseSuccessDialog(true)
            }
            // Kind 15: on success it runs the click listener attached to `layoutFreemiumDownload`,
            // just as a user tap would.
            15 -> {
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val binding = target as FragmentTemplateStickerBinding
                if (showHideLoading) {
                    binding.layoutFreemiumDownload.performClick()
                }
            }
            // Kind 16 forwards both booleans unchanged to a stored lambda. Generic parameter types
            // are erased on the JVM, so the cast checks only that the target is a two-argument
            // function, and wrong parameter types would surface only inside the call.
            16 -> {
                val showHideLoading = p1 as Boolean
                val callback = p2 as Boolean
                val callbackRef = target as (Boolean, Boolean) -> Unit
                callbackRef(showHideLoading, callback)
            }
            else -> {
                // Covers kinds 10, 11 and every other unlisted value.
                val showHideLoading = p1 as Boolean
                val message = p2 as String
                val activity = target as TemplateSuggestionActivity
                if (showHideLoading) {
                    val intent = activity.intent
                    // The extras are checked in order and only the first true one is tracked. If
                    // both `open_collage` and `open_filter` are set, only the collage event is
                    // sent.
                    if (intent != null) {
                        if (intent.getBooleanExtra("open_collage", false)) {
                            activity.trackHomeMenuClick("save_screen_collage_purchase_success")
                        } else if (intent.getBooleanExtra("open_background", false)) {
                            activity.trackHomeMenuClick("save_screen_bg_remove_purchase_success")
                        } else if (intent.getBooleanExtra("open_spiral", false)) {
                            activity.trackHomeMenuClick("save_screen_spiral_purchase_success")
                        } else if (intent.getBooleanExtra("open_template", false)) {
                            activity.trackHomeMenuClick("save_screen_creative_collage_purchase_success")
                        } else if (intent.getBooleanExtra("open_filter", false)) {
                            activity.trackHomeMenuClick("save_screen_filter_purchase_success")
                        }
                    }
                    // The dialog is shown even when the intent is null or no extra matches.
                    activity.showPurchaseSuccessDialog(true)
                }
            }
        }
    }
}
