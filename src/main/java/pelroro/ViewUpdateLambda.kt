/*
 * Runs one of ten handlers chosen by the case index given at construction, casting the captured
 * target, the payload and both call arguments to the types that case expects. Most handlers update
 * view bindings: download progress for background and sticker items and fragments, filter category
 * lists, pager pages and template freemium layouts. Others fill a coroutine context array through
 * a shared counter, return a crop result to the caller, or pick a subscription plan and press the
 * purchase dialog's continue button. An argument of the wrong type makes one of the casts throw.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Pair
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageView
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.Filter
import com.syneno.photoactivity.CropActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.databinding.FragmentFilterBinding
import com.syneno.snapcial.databinding.FragmentSpiralBinding
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.databinding.ItemBackgroundBinding
import com.syneno.snapcial.databinding.ItemStickerBinding
import com.syneno.snapcial.databinding.PurchaseNewDialogBinding
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.syneno.snapcial.store.OnStickerItemClickListener
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.adapter.FilterAssetsAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.FilterFragment
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.models.GoogleStoreProduct
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Shared two-argument callback; [caseIndex] selects which handler runs on the captured [target] and [payload].
 */
class ViewUpdateLambda(private val caseIndex: Int, private val target: Any?, private val payload: Any?) : Function2<Any?, Any?, Unit> {

    /**
     * Every branch ends by returning Unit; any index other than 0 to 8, negatives included, takes
     * the template branch at the end.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Unit {
        when (caseIndex) {
            0 -> {
                // arg1 says whether the download finished and arg2 is a whole percentage; here
                // payload, not target, holds the item binding.
                val isDone = arg1 as Boolean
                val progress = arg2 as Int
                val binding = payload as ItemBackgroundBinding

                binding.downloadProgress.visibility = View.VISIBLE
                binding.progressValueText.visibility = View.VISIBLE

                // With a maximum of 100 the raw percentage is the bar value, so a progress of 40
                // fills two fifths of the bar.
                binding.downloadProgress.max = 100F
                binding.downloadProgress.progress = progress.toFloat()
                binding.progressValueText.text = "$progress%"
                binding.downloadProgress.progressColor = Color.parseColor("#6C47FF")
                binding.downloadProgress.progressBackgroundColor = Color.parseColor("#FFFFFF")

                // Until the finished flag arrives the progress views stay visible on every call;
                // once it does they are hidden and the card shows its use label.
                if (isDone) {
                    binding.downloadCard.visibility = View.VISIBLE
                    binding.buttonText.text = "Use"
                    binding.downloadProgress.visibility = View.GONE
                    binding.progressValueText.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                // In this case payload is the fragment and target the binding, the reverse of the
                // item case above.
                val fragment = payload as BackgroundFragment
                val isDone = arg1 as Boolean
                val progress = arg2 as Int
                val binding = target as FragmentBackgroundBinding

                val progressBar = binding.downloadProgress

                progressBar.progress = progress
                val progressText: String = "$progress%"
                binding.progressText.text = progressText

                if (isDone) {
                    // Any exception from the view swap is caught and dropped, so a failure partway
                    // leaves some views changed and others not.
                    try {
                        // A fragment with no activity skips the swap, since getString needs an
                        // attached context.
                        if (fragment.activity != null) {
                            binding.downloadLayout.visibility = View.GONE
                            binding.downloadIcon.visibility = View.GONE
                            binding.downloadLabel.visibility = View.GONE
                            binding.downloadButton.setIconResource(0)
                            binding.downloadButton.visibility = View.VISIBLE
                            binding.downloadProgress.visibility = View.GONE
                            binding.progressText.visibility = View.GONE
                            binding.downloadButton.text = fragment.getString(R.string.use)
                            binding.progressText.text = "0%"
                        }
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
            2 -> {
                // Works as a fold step over a coroutine context: arg1 is the Unit accumulator and
                // arg2 is one element.
                val unit = arg1 as Unit
                val element = arg2 as CoroutineContext.Element
                // The post-increment hands back the old counter value, e.g. a counter at 2 fills
                // slot 2 and moves on to 3, so the array needs one slot per element folded.
                val index = (payload as Ref.IntRef).element++
                (target as Array<CoroutineContext>)[index] = element
                return Unit
            }
            3 -> {
                // arg1 is the saved crop path, and an empty path means the crop failed.
                val croppedFile: String = arg1 as String
                val ratio: String = arg2 as String
                val activity: CropActivity = target as CropActivity
                val result: CropImageView.CropResult = payload as CropImageView.CropResult
                // On success the activity returns the path together with the crop view's current
                // aspect ratio, then finishes; on failure it stays open and shows the error.
                if (croppedFile.isNotEmpty()) {
                    val currentRatio: Pair<Int, Int> = activity.viewBinding.cropImageView.aspectRatio
                    val selectedRatio: String = "${currentRatio.first}:${currentRatio.second}"
                    // The ratio is sent as "width:height", e.g. "16:9".
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("crop_path", croppedFile).putExtra("ratio", selectedRatio))
                    activity.finish()
                } else {
                    // If the result carries no error, the message part of the toast reads null.
                    Toast.makeText(activity, "Image crop failed: ${result.error?.message}", Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            4 -> {
                val filter = arg1 as Filter
                arg2 as Int
                val binding = target as FragmentFilterBinding
                val fragment = payload as FilterFragment

                // A category with no filters leaves the current layout alone and only shows a
                // toast.
                if(filter.filters.isNotEmpty()) {
                    binding.filterLayout.visibility = View.VISIBLE
                    binding.categoryLayout.visibility = View.GONE
                    binding.categoryName.text = filter.category
                    // The color code is stored without the hash, e.g. 6C47FF becomes #6C47FF; a
                    // malformed code makes parseColor throw IllegalArgumentException.
                    val color = Color.parseColor("#${filter.colorCode}")
                    binding.headerLayout.setBackgroundColor(color)
                    // The toolbar changes only when the host is the store activity.
                    if (fragment.activity is NewStoreActivity) {
                        (fragment.activity as NewStoreActivity).updateActionBar(false)
                        (fragment.activity as NewStoreActivity).setToolbarTitle(filter.category)
                    }
                    // For example, a category holding 12 filters reads "12 Filters".
                    val label = "${filter.filters.size} Filters"
                    binding.filterCount.text = label
                    val layoutManager = LinearLayoutManager(fragment.requireContext())
                    binding.filterList.layoutManager = layoutManager
                    // Each item tap notifies a listening host first, then hands the tapped filter
                    // and its position to PurchaseCallbackHandler case 5.
                    binding.filterList.adapter = FilterAssetsAdapter(
                        fragment.requireContext(),
                        filter.filters,
                        filter.colorCode,
                        filter.textColorCode
                    ) { apply, position ->

                        val listener = fragment.activity
                        if (listener is OnStickerItemClickListener) {
                            if (listener != null) {
                                listener.onStickerItemClick(true)
                            }
                        }
                        // Use: the filter goes back to the store's caller.
                        PurchaseCallbackHandler(fragment, 5).invoke(apply, position)
                    }

                    // The host is notified once when the list opens, and again on every item tap.
                    val listener = fragment.activity
                    if (listener is OnStickerItemClickListener) {
                        listener?.onStickerItemClick(true)
                    }
                }
                else
                {
                    Toast.makeText(fragment.context, "There is no more Filter", Toast.LENGTH_SHORT).show()
                }

                return Unit
            }
            5 -> {
                // arg1 is the package just picked and arg2 its base plan id, whose substrings
                // decide the renewal text.
                val currentPackage = arg1 as Package
                val basePlanId = arg2 as String
                val binding = target as PurchaseNewDialogBinding
                val dialog = payload as PurchaseNewDialog
                // The checks run in order and the first match wins: an id containing true shows
                // the trial text before any period is tested, one containing P6M gets the
                // half-year text, and any other id falls back to weekly.
                val autoRenewalStr: String = when {
                    basePlanId.contains("true", ignoreCase = false) -> dialog.trialPlanText
                    basePlanId.contains("P1Y", ignoreCase = false) -> dialog.getString(R.string.auto_renewal_year)
                    basePlanId.contains("P6M", ignoreCase = false) -> dialog.getString(R.string.auto_renewal_half_year)
                    basePlanId.contains("P3M", ignoreCase = false) -> dialog.getString(R.string.auto_renewal_quarter)
                    basePlanId.contains("P1M", ignoreCase = false) -> dialog.getString(R.string.auto_renewal_month)
                    else -> dialog.getString(R.string.auto_renewal_week)
                }

                binding.autoRenewalText.text = autoRenewalStr
                val banners = dialog.selectedPlan
                // A null or empty plan list changes nothing. Otherwise every plan whose base plan
                // id equals the picked one becomes the selected package, rebuilds the purchase
                // params and presses continue, so several matching plans press it more than once.
                banners?.takeIf { it.isNotEmpty() }?.forEach { banner ->
                    if ((currentPackage.product as GoogleStoreProduct).basePlanId == (banner.product as GoogleStoreProduct).basePlanId) {

                        dialog.selectedPackage = banner
                        // The !! throws when the product has no subscription options, and index 0
                        // throws on an empty list.
                        dialog.purchaseParamsBuilder = PurchaseParams.Builder(
                            dialog.requireActivity(), banner.product.subscriptionOptions!![0]
                        )
                        // When the dialog's binding is null, the click is skipped without any
                        // error.
                        dialog.getBinding()?.continueButton?.performClick()
                    }
                }

                return Unit
            }
            6 -> {
                val table = arg1 as CategoryTable?
                val position = arg2 as Int
                val binding = target as FragmentSpiralBinding
                // The pager replaces the category list before the page is chosen.
                binding.pagerLayout.visibility = View.VISIBLE
                binding.categoryLayout.visibility = View.GONE
                val viewPager = binding.viewPager
                val adapter = viewPager.adapter
                val fragment = payload as SpiralFragment
                if (adapter != null) {
                    // This cast throws if the pager holds any adapter other than
                    // BackgroundPagerAdapter.
                    val pagerAdapter = viewPager.adapter as BackgroundPagerAdapter
                    val listSize = pagerAdapter.categories.size
                    // A coroutine starts only when the category count is a multiple of 100, e.g.
                    // 0, 100 or 200; it runs in the fragment's lifecycle scope, which cancels it
                    // when that lifecycle is destroyed.
                    if (listSize % 100 == 0) {
                        fragment.lifecycleScope.launch {
                            pagerAdapter.categories
                        }
                    }
                }
                // False jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(position, false)
                // A listening host is told a pick happened after the page changes.
                val listener = fragment.activity
                if (listener is OnStickerItemClickListener) {
                    listener?.onStickerItemClick(true)
                }
                return Unit
            }
            7 -> {
                // Handles progress the same way as the background item case, but for a sticker
                // item binding.
                val isDone = arg1 as Boolean
                val progress = arg2 as Int
                val binding = payload as ItemStickerBinding

                binding.downloadProgress.visibility = View.VISIBLE
                binding.progressValueText.visibility = View.VISIBLE

                binding.downloadProgress.max = 100F
                binding.downloadProgress.progress = progress.toFloat()
                binding.progressValueText.text = "$progress%"
                binding.downloadProgress.progressColor = Color.parseColor("#6C47FF")
                binding.downloadProgress.progressBackgroundColor = Color.parseColor("#FFFFFF")

                if (isDone) {
                    binding.downloadCard.visibility = View.VISIBLE
                    binding.buttonText.text = "Use"
                    binding.downloadProgress.visibility = View.GONE
                    binding.progressValueText.visibility = View.GONE
                }
                return Unit
            }
            8 -> {
                // Mirrors the background fragment case for stickers; buttonText is the download
                // button itself, so setting its text relabels that button.
                val fragment = payload as StickerFragment
                val isDone = arg1 as Boolean
                val progress = arg2 as Int
                val binding = target as FragmentStickerBinding

                val progressBar = binding.downloadProgress
                val buttonText = binding.downloadButton

                progressBar.progress = progress
                val progressText: String = "$progress%"
                binding.progressText.text = progressText

                if (isDone) {
                    try {
                        // As in the background case, a detached fragment skips the swap.
                        if (fragment.activity != null) {
                            binding.downloadLayout.visibility = View.GONE
                            binding.downloadIcon.visibility = View.GONE
                            binding.downloadLabel.visibility = View.GONE
                            binding.downloadButton.setIconResource(0)
                            binding.downloadButton.visibility = View.VISIBLE
                            binding.downloadProgress.visibility = View.GONE
                            binding.progressText.visibility = View.GONE
                            buttonText.text = fragment.getString(R.string.use)
                            binding.progressText.text = "0%"
                        }
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
            else -> {
                // Only a true arg1 swaps the freemium layouts and triggers the download.
                val showDownload = arg1 as Boolean
                val progress = arg2 as String
                val fragment = target as TemplateBackgroundFragment
                val binding = payload as FragmentTemplateStickerBinding

                if (showDownload) {

                    // The visibility changes go through the fragment's nullable binding, so a null
                    // binding skips them, while the click below still runs on the captured payload
                    // binding.
                    fragment.binding?.layoutFreemium?.isVisible = false
                    fragment.binding?.layoutFreemiumDownload?.isVisible = true

                    // performClick runs the download layout's click listener as if the user had
                    // tapped it.
                    binding.layoutFreemiumDownload.performClick()
                }
                return Unit
            }
        }
    }
}
