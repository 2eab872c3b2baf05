/*
 * Dispatches reward and purchase results for several store and template screens. kind decides how
 * the untyped owner, binding and item, and the two invoke arguments, are cast. In the asset kinds,
 * the second flag is checked first and opens a purchase dialog, the first flag starts a download,
 * and with both flags false a toast is shown. Kind 2 instead opens a frame's detail view at a
 * position. A mismatch between kind and the passed types fails with ClassCastException.
 */
package pelroro

import android.view.View
import android.widget.Toast

import com.syneno.SpiralRoot
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.Sticker
import com.syneno.model.Data
import com.syneno.snapcial.databinding.FragmentFrameBinding
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.databinding.ItemFilterAssetsBinding
import com.syneno.snapcial.databinding.ItemFontBinding
import com.syneno.snapcial.store.OnStickerItemClickListener
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.adapter.FilterAssetsAdapter
import com.syneno.snapcial.store.adapter.FontAdapter
import com.syneno.snapcial.store.fragment.FrameFragment
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import com.syneno.snapcial.template.pojo.TemplateBackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardResultHandler(
    val kind: Int,
    val owner: Any?,
    val binding: Any?,
    val item: Any?
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val boolean = first as Boolean
                val rewarded = second as Boolean
                val filterAdapter = owner as FilterAssetsAdapter
                val filterBinding = binding as ItemFilterAssetsBinding
                val filterAssets = item as FilterAssets
                val context = filterAdapter.context
                // Order matters here. With first = true and second = true, the purchase dialog is
                // shown and no download starts; first = true with second = false downloads the
                // filter.
                when {
                    // The adapter's context must be a SpiralRoot, and the dialog is keyed by that
                    // context's class name.
                    rewarded -> (context as SpiralRoot).showBigPurchaseDialog(
                        context.javaClass.name,
                        PurchaseCallbackHandler(filterAdapter, 4)
                    )
                    boolean -> filterAdapter.downloadFilter(filterBinding, filterAssets)
                    else -> Toast.makeText(
                        context,
                        "Something Wrong, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }

            1 -> {
                val boolean = first as Boolean
                val rewarded = second as Boolean
                val fontAdapter = owner as FontAdapter
                val fontBinding = binding as ItemFontBinding
                val font = item as Font
                val context = fontAdapter.context
                when {
                    // Same decision as kind 0, but with a font download and FontPurchaseCallback.
                    rewarded -> (context as SpiralRoot).showBigPurchaseDialog(
                        context.javaClass.name,
                        FontPurchaseCallback(fontAdapter, 0)
                    )
                    boolean -> fontAdapter.downloadFont(fontBinding, font)
                    else -> Toast.makeText(
                        context,
                        "Something Wrong, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }

            2 -> {
                // Here first is a FramesLatest and second a position. binding is the list of
                // frames and item is the FragmentFrameBinding, so the title comes from
                // binding[position], not from first.
                val frame = first as FramesLatest
                val position = second as Int
                val fragment = owner as FrameFragment
                // Only a NewStoreActivity host gets the action bar and title change; other hosts
                // still get the detail view.
                if (fragment.activity is NewStoreActivity) {
                    (fragment.activity as NewStoreActivity).updateActionBar(false)
                    (fragment.activity as NewStoreActivity).setToolbarTitle(
                        (binding as List<FramesLatest>)[position].title
                    )
                }
                position.toString()
                val frameBinding = item as FragmentFrameBinding
                // Shows the detail layout in place of the list and moves the pager to position
                // without a smooth scroll.
                frameBinding.detailLayout.visibility = View.VISIBLE
                frameBinding.listLayout.visibility = View.GONE
                frameBinding.viewPager.setCurrentItem(position, false)
                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(true)
                return Unit
            }

            3 -> {
                val boolean = first as Boolean
                val rewarded = second as Boolean
                val backgroundFragment = owner as TemplateBackgroundFragment
                val backgroundBinding = binding as FragmentTemplateStickerBinding
                val background = item as TemplateBackground
                when {
                    // Unlike kinds 0 and 1, the dialog key is TemplateBackgroundFragment's class
                    // name, and it is the host activity, not an adapter context, that must be a
                    // SpiralRoot.
                    rewarded -> (backgroundFragment.activity as SpiralRoot).showBigPurchaseDialog(
                        TemplateBackgroundFragment::class.java.name,
                        PurchaseCallbackHandler(backgroundBinding, 15)
                    )
                    boolean -> {
                        // Image URLs come from the background's own images and are copied into a
                        // new ArrayList; the download runs in a fresh Main-dispatcher scope.
                        val images: ArrayList<Data> = background.images
                        CoroutineScope(Dispatchers.Main).launch(
                            block = { TemplateBackgroundDownloader(
                                backgroundBinding,
                                backgroundFragment,
                                background,
                                ArrayList(images.map { it.image_url })
                            ).download() }
                        )
                    }
                    else -> Toast.makeText(
                        backgroundFragment.activity,
                        "Something Wrong, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }

            else -> {
                val boolean = first as Boolean
                val rewarded = second as Boolean
                val stickerFragment = owner as TemplateStickerFragment
                when {
                    // This kind uses the small purchase dialog and requireActivity, which throws
                    // if the fragment is detached.
                    rewarded -> (stickerFragment.requireActivity() as SpiralRoot).showSmallPurchaseDialog(
                        TemplateStickerFragment::class.java.name,
                        StickerPurchaseCallback(stickerFragment, 2)
                    )
                    boolean -> {
                        // URLs are taken from every item in the fragment's adapter, while the
                        // Sticker passed as item goes to StickerProgressCoroutine separately.
                        val assets = stickerFragment.adapter.items
                        CoroutineScope(Dispatchers.Main).launch(
                            block = StickerProgressCoroutine(
                                binding as FragmentTemplateStickerBinding,
                                stickerFragment,
                                item as Sticker,
                                ArrayList(assets.map { it.image_url })
                            )
                        )
                    }
                    else -> Toast.makeText(
                        stickerFragment.requireActivity(),
                        "Something Wrong, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }
        }
    }
}
