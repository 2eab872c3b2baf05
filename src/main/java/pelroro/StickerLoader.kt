/*
 * Fills the view model's selectedImages with stickers. It uses cached rows from the Room DAO when
 * any exist; otherwise it runs syncStickers on the IO dispatcher and posts the stored rows, or an
 * empty list when the sync reports no data.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerLoader(private val viewModel: TemplateEditorViewModel) {

    suspend fun load() {

        // An empty list counts as no cache, so it leads to a sync rather than being posted.
        RoomDatabaseGst.getStickerDao()?.getData()?.takeIf { it.isNotEmpty() }?.let {
            viewModel.selectedImages.postValue(it as java.util.ArrayList<com.syneno.db.rooms.Sticker>);
            return;

        }

        val isData = withContext(Dispatchers.IO) {
                syncStickers()
            }
        if (isData) {
            viewModel.selectedImages.postValue(RoomDatabaseGst.getStickerDao()?.getData() as java.util.ArrayList<com.syneno.db.rooms.Sticker>);
        } else viewModel.selectedImages.postValue(arrayListOf<com.syneno.db.rooms.Sticker>());

    }
}
