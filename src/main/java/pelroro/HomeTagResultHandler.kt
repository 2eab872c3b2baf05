/*
 * Opens the asset behind a tapped home tag. If the material is already saved, it looks up a
 * template or category row by the tag's asset id and passes it to the HomeActivity. Otherwise it
 * launches loadMaterial on the root activity's lifecycle scope, and a TagHomeDataHandler finishes
 * the work when loading ends.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomeTagFragment
import kotlinx.coroutines.launch

class HomeTagResultHandler(
    val fragment: HomeTagFragment
) : Function1<TageHomeResTable, Unit> {
    override fun invoke(p0: TageHomeResTable) {
        // A null DAO gives null here, so the tag falls through to the download branch.
        val savedMaterial = RoomDatabaseGst.getSaveMaterialDao()?.getData(p0.assetsId)
        if (savedMaterial != null) {
            // Any menuType other than "template" is handled as a category lookup.
            if (p0.menuType == "template") {
                val template = RoomDatabaseGst.getTemplateDataDao()?.getData(p0.assetsId)
                if (template != null && fragment.getActivity() is HomeActivity) {
                    (fragment.getActivity() as HomeActivity).openTemplate(template.id, template.templateJson)
                }
            } else {
                val category = RoomDatabaseGst.getCategoryDataTableDao()?.getById(p0.assetsId)
                if (category != null && fragment.getActivity() is HomeActivity) {
                    (fragment.getActivity() as HomeActivity).openCategory(p0.menuType, category)
                }
            }
        } else {
            val root = fragment.getActivity() as SpiralRoot
            root.lifecycleScope.launch {
                loadMaterial(
                p0.menuType,
                p0.assetsId,
                root,
                TagHomeDataHandler(fragment, p0)
            ) }
        }
    }
}
