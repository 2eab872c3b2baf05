/*
 * Handles the result of a sticker purchase for a sticker fragment. Nothing happens unless
 * isPurchased is true. Type 1 first logs a purchase event named after the host activity and then
 * refreshes the entry pass layout. Every other type only refreshes the layout.
 */
package pelroro

import com.syneno.collagelib.CollageActivity
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.fragment.TemplateStickerFragment

class StickerPurchaseCallback(
    private val fragment: TemplateStickerFragment,
    private val type: Int
) : (String, Boolean) -> Unit {

    override fun invoke(sku: String, isPurchased: Boolean) {
        when (type) {
            0 -> {
                if (isPurchased) {
                    fragment.updateEntryPassLayout()
                }
            }
            1 -> {
                if (isPurchased) {
                    val stickerFragment = fragment
                    // requireActivity throws if the fragment is detached. A host that matches none
                    // of these four classes logs no event but still gets the refresh below.
                    when (stickerFragment.requireActivity()) {
                        is CollageActivity -> stickerFragment.requireActivity().trackHomeMenuClick("collage_sticker_purchase_success")
                        is BackgroundEffectEditorActivity -> stickerFragment.requireActivity().trackHomeMenuClick("bg_remove_sticker_purchase_success")
                        is SpiralEffectEditorActivity -> stickerFragment.requireActivity().trackHomeMenuClick("spiral_sticker_purchase_success")
                        is TemplateEditorActivity -> stickerFragment.requireActivity().trackHomeMenuClick("creative_collage_sticker_purchase_success")
                    }
                    stickerFragment.updateEntryPassLayout()
                }
            }
            else -> {
                if (isPurchased) {
                    fragment.updateEntryPassLayout()
                }
            }
        }
    }
}
