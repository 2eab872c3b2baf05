/*
 * Closes the fragment's downloading dialog when it exists, and does nothing when it is null.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.fragment.ViewHomeTagFragment

suspend fun dismissDialogCoroutine(fragment: ViewHomeTagFragment, categoryDataTable: CategoryDataTable){
    fragment.downloadingDialog?.dismiss()
}
