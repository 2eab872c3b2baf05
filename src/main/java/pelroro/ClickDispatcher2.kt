package pelroro

import android.view.View
import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment

/**
 * kind selects the click action; target must match the type that branch casts to. Kinds not
 * listed do nothing.
 */
class ClickDispatcher2(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val b = target
        when (kind) {
            0 -> {
                val obj = (b as StickerAdapter)
                (obj.context as SpiralRoot).showBigPurchaseDialog(obj.context.javaClass.name, PurchaseCallbackHandler(obj, 13))
            }
            // Same big purchase dialog as kind 0, but named after the host activity's class
            // instead of the adapter's context class.
            1 -> {
                val obj = (b as StickerFragment)
                (obj.requireActivity() as SpiralRoot).showBigPurchaseDialog(obj.requireActivity().javaClass.name, PurchaseCallbackHandler(obj, 14))
            }
            2 -> {
                val obj = (b as TemplateStickerFragment)
                (obj.requireActivity() as SpiralRoot).showSmallPurchaseDialog(TemplateStickerFragment::class.java.name, StickerPurchaseCallback(obj, 1))
            }
            3 -> {
                ((b as ActivityTemplateSuggestionBinding)).layoutPreview.setVisibility(View.GONE)
            }
            4 -> {
                val obj = (b as BackgroundFragment)
                (obj.requireActivity() as SpiralRoot).showBigPurchaseDialog(obj.requireActivity().javaClass.name, PurchaseCallbackHandler(obj, 1))
            }
        }
    }
}
