/*
 * Routes a view click to one of several handlers picked by the integer kind, casting the three
 * captured objects to the types that branch expects. Branches send a suggestion email, show a
 * rewarded ad, pass list item clicks on to their adapters, or gate asset use. Usable assets are
 * applied, premium ones open a purchase dialog and, when the purchase setting is off, free-flagged
 * ones go through fetchUrlForActivity with a reward callback. Everything else downloads directly.
 */
package pelroro

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.syneno.SpiralRoot
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.model.MaterialData
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.fragment.DownloadingFragmentDialog
import com.syneno.snapcial.fragment.DownloadingFragmentDialog.RewardedCallback
import com.syneno.snapcial.store.adapter.FilterAdapter
import com.syneno.snapcial.store.adapter.FilterAssetsAdapter
import com.syneno.snapcial.store.adapter.FontAdapter
import com.syneno.snapcial.store.adapter.FramesAdapter
import com.syneno.snapcial.store.adapter.SpiralAdapter
import com.syneno.snapcial.template.adapter.TemplateAssetAdapter
import com.syneno.snapcial.template.fetchUrlForActivity
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.instance
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shared click listener; [kind] selects which handler runs on the captured objects. */
class ClickDispatcher(val kind: Int, val target: Any?, val second: Any?, val third: Any?) : View.OnClickListener {

    // Alternate argument order used by some callers; the flag is not read.
    constructor(second: Any?, target: Any?, third: Any?, flag: Boolean, kind: Int) : this(kind, target, second, third)

    /**
     * Each branch casts target, second and third without checks, so a listener built with the
     * wrong kind or argument order throws ClassCastException on click; a kind with no branch, such
     * as 2, does nothing.
     */
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val activity = target as Activity
                val dialog = second as Dialog
                val suggestion = third as Ref.ObjectRef<*>
                // The whole branch is skipped while the activity is finishing, so the dialog is
                // neither dismissed nor a chooser started from an activity that is going away.
                if (!activity.isFinishing) {
                    dialog.dismiss()
                    // ACTION_SENDTO with a mailto: URI limits the chooser to mail handlers; the
                    // suggestion element is cast to String?, so a null suggestion is accepted.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    val recipients = arrayOf("support@photoapp.example")
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients)
                    intent.putExtra(Intent.EXTRA_CC, recipients)
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion About Photo Collage Maker Editor | ver 252 |")
                    intent.putExtra(Intent.EXTRA_TEXT, suggestion.element as String?)
                    // Starting only when some activity resolves the intent avoids
                    // ActivityNotFoundException on devices without a mail app.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(Intent.createChooser(intent, "Send mail"))
                    }
                }
            }

            1 -> {
                val dialog = second as Dialog
                val fragment = target as DownloadingFragmentDialog
                // The dialog is dismissed before either outcome, so it closes even when the ad is
                // unavailable and only the toast remains.
                dialog.dismiss()
                val app = instance
                // The ad is shown only when the app instance exists and reports a rewarded ad
                // ready; the callback gets the possibly null MaterialData and the fragment.
                if (app != null && app.isRewardedAdReady()) {
                    instance?.showRewardedAd(
                        RewardedCallback(third as MaterialData?, fragment),
                        fragment.requireActivity()
                    )
                } else {
                    Toast.makeText(fragment.requireContext(), "Reward Ads Fail.\nPlease try again after some time.", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> {
                val adapter = target as FilterAdapter
                val filter = second as Filter
                val holder = third as FilterAdapter.FilterViewHolder
                // The position is read from the holder at click time, not captured at bind time,
                // so it stays current if items shifted after binding.
                adapter.clickListener(filter, holder.adapterPosition)
            }

            4 -> {
                val holder = target as FilterAssetsAdapter.FilterAssetsViewHolder
                val adapter = second as FilterAssetsAdapter
                val filterAssets = third as FilterAssets
                val binding = holder.binding
                // Button text "Use" marks an asset that is already available, so it is applied;
                // any other text starts the unlock or download path.
                if (binding.btnAction.text == "Use") {
                    adapter.clickListener(filterAssets, holder.adapterPosition)
                } else {
                    // Setting 133 holds the purchase flag, setting 5 the asset base URL.
                    if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && filterAssets.free == 1) {
                        // A missing purchase value defaults to "false" and toBoolean accepts only
                        // "true" ignoring case, so a stored "1" counts as not purchased. With free
                        // == 1 the URL is base + "FILTER/" + homeThumbnail, and the result goes to
                        // RewardResultHandler with mode 0.
                        val root = adapter.context as SpiralRoot
                        val globalSpiralUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                        fetchUrlForActivity(
                            root,
                            CommonUtils2.concatThree(globalSpiralUrl, "FILTER/", filterAssets.homeThumbnail),
                            { rewarded, purchase -> RewardResultHandler(0, adapter, binding, filterAssets)(rewarded, purchase) }
                        )
                    } else {
                        // Purchased users, and assets whose free flag is not 1, download without
                        // the reward step.
                        adapter.downloadFilter(binding, filterAssets)
                    }
                }
            }

            5 -> {
                val holder = target as FontAdapter.FontViewHolder
                val adapter = second as FontAdapter
                val font = third as Font
                val binding = holder.binding
                if (binding.btnAction.text == "Use") {
                    adapter.clickListener(font, holder.adapterPosition, true)
                } else {
                    // Same gate as for filters, but with the "FONTS/" folder, the font thumbnail
                    // and RewardResultHandler mode 1.
                    if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && font.isFree == 1) {
                        val root = adapter.context as SpiralRoot
                        val globalSpiralUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                        fetchUrlForActivity(
                            root,
                            CommonUtils2.concatThree(globalSpiralUrl, "FONTS/", font.thumbnail),
                            { rewarded, purchase -> RewardResultHandler(1, adapter, binding, font)(rewarded, purchase) }
                        )
                    } else {
                        adapter.downloadFont(binding, font)
                    }
                }
            }

            6 -> {
                val adapter = target as FramesAdapter
                val homeData = second as FramesLatest
                val holder = third as FramesAdapter.FramesViewHolder
                // Frames and spiral categories just pass the item and its current position to the
                // adapter's onItemClick.
                adapter.onItemClick(homeData, holder.adapterPosition)
            }

            7 -> {
                val adapter = target as SpiralAdapter
                val categoryTable = second as CategoryTable
                val holder = third as SpiralAdapter.SpiralViewHolder
                adapter.onItemClick(categoryTable, holder.adapterPosition)
            }

            8 -> {
                val background = target as TemplateBackground
                val fragment = second as TemplateBackgroundFragment
                val binding = third as FragmentTemplateStickerBinding
                // The premium check runs first, so an item flagged both premium and free opens the
                // big purchase dialog, with PurchaseCallbackHandler given the binding and 15.
                if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && background.premium == 1) {
                    (fragment.requireActivity() as SpiralRoot).showBigPurchaseDialog(
                        TemplateBackgroundFragment::class.java.name, PurchaseCallbackHandler(binding, 15)
                    )
                } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && background.free == 1) {
                    // The reward URL uses only the first image, so this path needs a non-empty
                    // images list; an empty one throws IndexOutOfBoundsException.
                    val root = fragment.activity as SpiralRoot
                    val globalSpiralUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                    fetchUrlForActivity(
                        root,
                        CommonUtils2.concatThree(globalSpiralUrl, "TEMPLATEBACKGROUND/", (background.images[0] as Data).image_url),
                        { rewarded, purchase -> RewardResultHandler(3, fragment, binding, background)(rewarded, purchase) }
                    )
                } else {
                    // All image URLs are copied into a new list and downloaded by
                    // TemplateBackgroundDownloader in a coroutine on the main dispatcher.
                    val images = background.images
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.Main).launch(
                        block = { TemplateBackgroundDownloader(binding, fragment, background, ArrayList(images.map { it.image_url })).download() }
                    )
                }
            }

            9 -> {
                val isPurchased = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                val sticker = target as Sticker
                val fragment = second as TemplateStickerFragment
                // Premium stickers open the small purchase dialog; third is cast only in the other
                // path, so it goes unused here.
                if (!isPurchased && sticker.premium == 1) {
                    (fragment.requireActivity() as SpiralRoot).showSmallPurchaseDialog(
                        TemplateStickerFragment::class.java.name, StickerPurchaseCallback(fragment, 0)
                    )
                } else {
                    val isPurchasedNow = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                    val binding = third as FragmentTemplateStickerBinding
                    if (!isPurchasedNow && sticker.free == 1) {
                        val root = fragment.requireActivity() as SpiralRoot
                        val globalSpiralUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                        // The reward URL is built from the first item of the fragment's adapter
                        // rather than from the sticker, so the adapter list must not be empty.
                        fetchUrlForActivity(
                            root,
                            CommonUtils2.concatThree(
                                globalSpiralUrl, "STIKKER/",
                                ((fragment.adapter as TemplateAssetAdapter).items[0] as Data).image_url
                            ),
                            { rewarded, purchase -> RewardResultHandler(4, fragment, binding, sticker)(rewarded, purchase) }
                        )
                    } else {
                        // The image URL of every adapter item is passed to
                        // StickerProgressCoroutine, which runs as the coroutine body on the main
                        // dispatcher.
                        val list = (fragment.adapter as TemplateAssetAdapter).items
                        @Suppress("UNCHECKED_CAST")
                        CoroutineScope(Dispatchers.Main).launch(
                            block = StickerProgressCoroutine(binding, fragment, sticker, ArrayList(list.map { it.image_url }))
                        )
                    }
                }
            }

        }

    }

}
