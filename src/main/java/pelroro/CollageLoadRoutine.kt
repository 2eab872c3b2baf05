/*
 * Reads the collage models for photoFrameIndex from the DAO and posts them to
 * viewModel.collageList. A missing DAO or a null result posts nothing.
 */
package pelroro

import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst

suspend fun loadCollageModels(
    photoFrameIndex: Int,
    viewModel : CollageViewModel
) {
    val collageModelDao = RoomDatabaseGst.getCollageModelDao() ?: return
    val list = collageModelDao.deleteByType(photoFrameIndex)
    list?.let {
        viewModel.collageList.postValue(it as ArrayList)
    }

}
