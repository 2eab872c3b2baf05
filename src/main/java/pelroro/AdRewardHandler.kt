/*
 * Handles the outcome of a reward or purchase prompt for one store list item, keyed by viewType: 0
 * treats the adapter, binding and item as a background, and any other value treats them as a
 * sticker. A purchase request opens the purchase dialog. Otherwise a granted reward hides the
 * item's download controls and starts its download through a ViewUpdateLambda, and a denied reward
 * shows a toast.
 */
package pelroro

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.syneno.SpiralRoot
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.Sticker
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.ItemBackgroundBinding
import com.syneno.snapcial.databinding.ItemStickerBinding
import com.syneno.snapcial.store.adapter.BackgroundAdapter
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.downloadBackgrounds
import com.syneno.snapcial.store.downloadStickers

/**
 * adapter and binding must match viewType, because invoke casts them without checks and a mismatch
 * throws ClassCastException; item may be null.
 */
class  AdRewardHandler(
    val adapter: RecyclerView.Adapter<*>,
    val binding: ViewBinding,
    val item: Any?,
    val homeData: HomeData,
    val viewType: Int
) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(isRewarded: Boolean, needsPurchase: Boolean) {
        when (viewType) {
            0 -> {
                val bgAdapter = adapter as BackgroundAdapter
                val bgBinding = binding as ItemBackgroundBinding

                // needsPurchase is checked first, so it overrides isRewarded; this dialog callback
                // refreshes the whole list only when purchased is true.
                if (needsPurchase) {
                    (bgAdapter.context as SpiralRoot).showBigPurchaseDialog(
                        bgAdapter.context::class.java.name,
                        { purchased, _ -> if (purchased) bgAdapter.notifyDataSetChanged() }
                    )
                } else {
                    // A null item skips the download silently, without a toast, because the safe
                    // call ends the chain.
                    if (isRewarded) {
                        (item as Backgrounds?)?.let { bg ->
                            bgBinding.downloadCard.visibility = View.GONE
                            bgBinding.freemiumRow.visibility = View.GONE
                            // The images data from homeData and a ViewUpdateLambda built from this
                            // adapter and binding go with the background to the download.
                            bgAdapter.context.downloadBackgrounds(
                                bg,
                                homeData.imagesData,
                                ViewUpdateLambda(0, bgAdapter, bgBinding)
                            )
                        }
                    } else {
                        // Reached only when no purchase is needed and no reward was granted.
                        Toast.makeText(
                            bgAdapter.context,
                            "Something Wrong, Please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                val stickerAdapter = adapter as StickerAdapter
                val stickerBinding = binding as ItemStickerBinding

                // Unlike the background branch, this dialog callback ignores both results, so the
                // list is not refreshed after a purchase.
                if (needsPurchase) {
                    (stickerAdapter.context as SpiralRoot).showBigPurchaseDialog(
                        stickerAdapter.context::class.java.name,
                        { _, _ -> }
                    )
                } else {
                    // Same steps as the background branch, with the item cast to Sticker.
                    if (isRewarded) {
                        (item as Sticker?)?.let { sticker ->
                            stickerBinding.downloadCard.visibility = View.GONE
                            stickerBinding.freemiumRow.visibility = View.GONE
                            // ViewUpdateLambda gets 7 here, where the background branch
                            // passes 0, together with the sticker adapter and binding.
                            stickerAdapter.context.downloadStickers(
                                sticker,
                                homeData.imagesData,
                                ViewUpdateLambda(7, stickerAdapter, stickerBinding)
                            )
                        }
                    } else {
                        Toast.makeText(
                            stickerAdapter.context,
                            "Something Wrong, Please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
