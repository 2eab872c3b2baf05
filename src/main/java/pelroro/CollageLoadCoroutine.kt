/*
 * Loads a collage by id from the Room DAO and posts it to collageLiveData. If the DAO is null or
 * no row matches, it posts a new empty CollageModel instead.
 */
package pelroro

import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst

suspend fun CollageViewModel.collageLoadCoroutine(id: String) {
    RoomDatabaseGst.getCollageModelDao()
        ?.getById(id)
        .let { collageModel ->
            if (collageModel != null) {
                collageLiveData.postValue(collageModel)
            } else {
                collageLiveData.postValue(CollageModel())
            }
        }
}
