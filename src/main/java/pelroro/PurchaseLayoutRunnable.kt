/*
 * Adjusts the purchase dialog's layout when run, with kind choosing the change. Kind 0 pins
 * iconFive to the parent's top end corner and shows it. Any other kind shows iconFive and anchors
 * the scroll view to the parent's bottom. Both branches cast the layout params to RelativeLayout
 * ones, so a view in any other parent throws ClassCastException.
 */
package pelroro

import android.view.View
import android.widget.RelativeLayout
import com.syneno.snapcial.databinding.DialogPurchaseBinding

class PurchaseLayoutRunnable(
    val binding: DialogPurchaseBinding,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                binding.iconFive.let {
                    val params: RelativeLayout.LayoutParams =
                        it.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    // Reassigning the params is what makes the view pick up the added rules.
                    it.layoutParams = params
                    it.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.iconFive.visibility = View.VISIBLE
                binding.scrollView.let {
                    val params: RelativeLayout.LayoutParams =
                        it.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    // Only the scroll view gets a new rule in this branch; iconFive keeps its
                    // current position.
                    it.layoutParams = params
                }
            }

        }
    }
}
