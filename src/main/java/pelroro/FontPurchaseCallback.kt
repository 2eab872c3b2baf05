package pelroro

import com.syneno.SpiralRoot
import com.syneno.snapcial.store.adapter.FontAdapter
import kotlin.Unit
import kotlin.Function2

class FontPurchaseCallback(val adapter: FontAdapter, val kind: Int) :
    Function2<Boolean, String, Unit> {
    override fun invoke(premium: Boolean, pos: String) {
        when (kind) {
            0 -> {
                // The adapter's context must be a SpiralRoot or the cast throws. Both kinds act
                // alike, and a non-premium result does nothing.
                if (premium) {
                    (adapter.context as SpiralRoot).showPurchaseSuccessDialog(true)
                }
            }

            else -> {
                if (premium) {
                    (adapter.context as SpiralRoot).showPurchaseSuccessDialog(true)
                }
            }
        }
    }
}
