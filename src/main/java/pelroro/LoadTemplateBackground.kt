/*
 * Looks up a template background by id in the local database and fetches it on the IO dispatcher
 * only when the DAO or the stored row is missing; every path that returns posts exactly one value
 * to the view model's background.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.template.viewModel.TemplateBackgroundViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTemplateBackground(
    id: String,
    viewModel: TemplateBackgroundViewModel
) {
    val dao = RoomDatabaseGst.getTemplateBackgroundDao()

    if (dao != null) {
        val background = dao.getBackground(id)
        if (background != null) {
            viewModel.background.postValue(background)
            return
        }
    }

    val fetchedBackground = withContext(Dispatchers.IO) {
        TemplateBackgroundFetcher(id).fetch()
    }

    if (fetchedBackground != null) {
        viewModel.background.postValue(fetchedBackground)
    } else {
        // A fetch that yields null posts an empty TemplateBackground, so observers still receive a
        // value.
        viewModel.background.postValue(TemplateBackground())
    }
}
