/*
 * Dismisses the developer-option dialog on click, first passing the fragment's optional callback 1
 * for case 0, else 0.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.fragment.DialogDeveloperOptionFragment

class DialogOptionClickListener(
    private val fragment: DialogDeveloperOptionFragment,
    private val caseName: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseName) {
            // A null callback is skipped, yet dismiss still runs.
            0 -> {
                fragment.callback?.invoke(1)
                fragment.dismiss()
            }
            else -> {
                fragment.callback?.invoke(0)
                fragment.dismiss()
            }
        }
    }
}
