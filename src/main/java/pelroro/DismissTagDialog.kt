/*
 * Dismisses the fragment's loading dialog when one is set; the stored table is not used by run.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.fragment.ViewHomeTagFragment

class DismissTagDialog(
    val fragment: ViewHomeTagFragment,
    val table: CategoryDataTable
) {
    fun run() {
        fragment.loadingDialog?.dismiss()
    }
}
