/*
 * Posts templates of a type to the view model from the local database, else from
 * fetchTemplateList.
 */
package pelroro

import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import pelroro.fetchTemplateList

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.TemplateLoadCoroutine(type: Int, viewModel: CollageViewModel) {
    RoomDatabaseGst.getTemplateDataDao()?.getByType(type).apply {
        // A null DAO, null result or empty list takes the fallback.
        if (this == null || this.isEmpty()) {
            viewModel.templates.postValue(fetchTemplateList(0, type, ""))
        } else {
            viewModel.templates.postValue(this as ArrayList<*>)
        }
    }
}
