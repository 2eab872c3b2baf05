/*
 * Shows a WatchRewardsFragment dialog for the given image URL after removing any fragment already
 * tagged "WatchRewardsFragment". It does nothing once the fragment manager has saved its state,
 * and any exception is swallowed.
 */
package pelroro

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.syneno.snapcial.template.fragment.WatchRewardsFragment

suspend fun showWatchRewardsDialog(
    activity: AppCompatActivity,
    uri: String,
    callback: (Any?, Any?) -> Any?
) {
    val fragmentManager = activity.getSupportFragmentManager()
    // DialogFragment.show commits without allowing state loss and would throw after state is
    // saved, so it is skipped then.
    if (!fragmentManager.isStateSaved) {

        try {

            val transaction: FragmentTransaction = fragmentManager.beginTransaction()

            val previous = fragmentManager.findFragmentByTag(
                "WatchRewardsFragment"
            )

            previous?.run {
                transaction.remove(
                    this
                )
            }

            // The removal is committed in its own transaction before show starts another one.
            transaction.commitAllowingStateLoss()

            val fragment = WatchRewardsFragment()

            fragment.imageUrl = uri

            // The caller's callback is wrapped in PurchaseCallbackHandler with code 16.
            fragment.resultCallback = PurchaseCallbackHandler(callback, 16)

            fragment.setStyle(2, 0)

            fragment.show(
                fragmentManager,
                "WatchRewardsFragment"
            )

        } catch (e: Exception) {
        }

    }
}
