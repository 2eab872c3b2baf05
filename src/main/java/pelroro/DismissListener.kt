/*
 * One dismiss listener serves several dialog owners. The kind number picks which type the target
 * is cast to and what runs when the dialog closes. Kinds 1 and 2 close fragment dialogs with state
 * loss allowed, while 0, 3 and every other value pass the target and the dialog to static helpers.
 */
package pelroro

import android.content.DialogInterface
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.syneno.snapcial.fragment.RemoveWatermarkDialogFragment
import com.vungle.ads.internal.presenter.NativeAdPresenter

class DismissListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        // A target whose type does not match its kind fails the cast with ClassCastException.
        when (kind) {
            0 -> NativeAdPresenter.b(target as NativeAdPresenter, di)
            1 -> {
                val f = target as PurchaseOfferDialogFragment
                val dialog = f.dialog
                // Dismiss only while this fragment's dialog still exists, is showing and the
                // fragment is attached. This leaves a closed or detached fragment untouched.
                if (dialog != null && dialog.isShowing && f.isAdded) {
                    f.dismissAllowingStateLoss()
                }
            }
            2 -> {
                val f = target as RemoveWatermarkDialogFragment
                // The flag is set before dismissing, so it is already in place when the fragment's
                // dismissal logic runs.
                f.dismissParent = true
                f.dismissAllowingStateLoss()
            }
            3 -> com.applovin.impl.adview.a.s(target as com.applovin.impl.adview.a, di)
            else -> com.applovin.impl.k.d(target as com.applovin.impl.k, di)
        }
    }
}
