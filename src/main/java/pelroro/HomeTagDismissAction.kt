/*
 * Dismisses the fragment's downloading dialog, doing nothing when that dialog is null.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.fragment.ViewHomeTagFragment

inline fun homeTagDismissAction(viewHomeTagFragment: ViewHomeTagFragment, it: CategoryDataTable) {
    viewHomeTagFragment.downloadingDialog?.dismiss()
}
