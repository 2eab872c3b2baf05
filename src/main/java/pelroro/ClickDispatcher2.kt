/*
 * Routes view clicks by kind to one of several screens. Kinds 0, 1, 2 and 4 open a purchase dialog
 * on the hosting SpiralRoot, with a callback that holds on to the adapter or fragment. Kind 3 only
 * hides a preview layout.
 */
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
        when (kind) {
            0 -> {
                // The adapter's context must itself be a SpiralRoot or the cast fails. The
                // context's class name becomes the dialog's first argument.
                val adapter = target as StickerAdapter
                (adapter.context as SpiralRoot).showBigPurchaseDialog(adapter.context.javaClass.name, PurchaseCallbackHandler(adapter, 13))
            }
            1 -> {
                // requireActivity throws if the fragment is detached, so the click must arrive
                // while it is attached, and the activity must be a SpiralRoot.
                val fragment = target as StickerFragment
                (fragment.requireActivity() as SpiralRoot).showBigPurchaseDialog(fragment.requireActivity().javaClass.name, PurchaseCallbackHandler(fragment, 14))
            }
            2 -> {
                // Unlike kinds 0, 1 and 4, this branch opens the small dialog and passes the
                // fragment's own class name instead of the activity's.
                val fragment = target as TemplateStickerFragment
                (fragment.requireActivity() as SpiralRoot).showSmallPurchaseDialog(TemplateStickerFragment::class.java.name, StickerPurchaseCallback(fragment, 1))
            }
            // This branch needs no dialog or callback; it only changes the binding's view
            // visibility.
            3 -> {
                (target as ActivityTemplateSuggestionBinding).layoutPreview.setVisibility(View.GONE)
            }
            4 -> {
                val fragment = target as BackgroundFragment
                (fragment.requireActivity() as SpiralRoot).showBigPurchaseDialog(fragment.requireActivity().javaClass.name, PurchaseCallbackHandler(fragment, 1))
            }
        }
    }
}
