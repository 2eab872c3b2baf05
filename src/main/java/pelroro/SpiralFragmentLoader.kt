/*
 * Prepares a category's back image in the SPIRAL folder, either by locating an already stored file
 * or by saving it, then starts a story task for the category and finishes the selection on the
 * fragment's lifecycle scope.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.launchStoryTask
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.store.fragment.SpiralFragment
import java.io.File
import kotlinx.coroutines.launch

suspend fun SpiralFragment.spiralFragmentLoader(
    categoryDetailData: CategoryDataTable,
    checkExists: Boolean
) {
    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
    val rootPath = appSettingsDao?.getValue(5) ?: ""
    val separator = File.separator
    val thumb = categoryDetailData.thumb
    // With checkExists the file is only looked up, not saved; otherwise an empty backImage skips
    // saving and gives null.
    val filePath = if (checkExists) {
        requireActivity().getFileInFolder(
            "SPIRAL",
            categoryDetailData.backImage
        ).absolutePath
    } else {
        if (categoryDetailData.backImage.isNotEmpty()) {
            saveToFolder(
                requireActivity(),
                RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "",
                "SPIRAL",
                categoryDetailData.backImage
            )
        } else {
            null
        }
    }
    launchStoryTask(1, categoryDetailData.id, false)
    // The finisher runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
    // destroyed.
    lifecycleScope.launch {
        SpiralSelectionFinisher(this@spiralFragmentLoader, categoryDetailData).finish()
    }
}
