/*
 * Waits 250 ms, then, only if the fragment still has a binding, loads every font row from the
 * database into the view model's fonts value and hides the progress indicator.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentFont2Binding
import com.syneno.snapcial.store.fragment.FontFragment
import java.util.ArrayList
import kotlinx.coroutines.delay

internal suspend fun fontLoadLambda(fontFragment: FontFragment) {
    delay(250)
    // A null binding skips the whole body, so the indicator is also left as it is.
    val binding = fontFragment.binding as FragmentFont2Binding?
    if (binding != null) {
        val fonts = fontFragment.viewModel.fonts
        val database = RoomDatabaseGst.getDatabase()
        val fontDao = database?.getFontDao()
        val allFonts = fontDao?.getAll()
        // Any null along the chain (no database, no DAO, no rows) leads to an empty list, so fonts
        // is always assigned.
        if (allFonts != null) {
            fonts.value = allFonts
        } else fonts.value = ArrayList()
        binding.progressIndicator.visibility = View.GONE
    }
}
