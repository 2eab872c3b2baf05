package pelroro

import android.view.View
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment

/**
 * kind selects the click action; target must match the type that branch casts to, and every kind
 * above 7 falls to the last branch.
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
                ((b as ActivityTemplateSuggestionBinding)).overlayLayout.setVisibility(View.GONE)
            }
            4 -> {
                val popup = b as ToolTipPopup
                // The tooltip action runs only when CrashShieldHandler.b returns false, and any
                // throwable goes to CrashShieldHandler.a instead of escaping onClick.
                if (!CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ToolTipPopup::class.java, e)
                    }
                }
            }
            5 -> {
                com.applovin.impl.j1.a(b as com.applovin.impl.j1, v)
            }
            6 -> {
                com.applovin.impl.r1.e(b as com.applovin.impl.r1, v)
            }
            7 -> {
                com.inmobi.media.x2.a(b as com.inmobi.media.x2, v)
            }
            else -> {
                com.applovin.impl.z0.g(b as com.applovin.impl.z0, v)
            }
        }
    }
}
