/*
 * Puts the latest collage frames into the view model's LiveData. Rows already in the frames DAO
 * are posted at once. Otherwise FramesLatestFetcher runs on the IO dispatcher, and on success the
 * DAO is read again.
 */
package pelroro

import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.customTabOpen
import com.syneno.db.rooms.dao.RoomDatabaseGst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCollageFramesCoroutine(
    private val viewModel: CollageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = RoomDatabaseGst.getFramesLatestDao()
        val cached = dao?.getAll()
        // A missing DAO and a null result both count as no cache, so either one leads to the
        // fetch.
        if (cached != null) {
            viewModel.framesLiveData.postValue(cached)
            return
        }

        val customTabFlag = customTabOpen
        val success = withContext(Dispatchers.IO) { FramesLatestFetcher(this).fetch() }

        // On failure nothing is posted, so observers keep their previous value; after a successful
        // fetch with no rows they get an empty list.
        if (success) {
            val freshData = RoomDatabaseGst.getFramesLatestDao()?.getAll()
            if (freshData != null) {
                viewModel.framesLiveData.postValue(freshData)
            } else {
                viewModel.framesLiveData.postValue(arrayListOf<Any>())
            }
        }
    }
}
