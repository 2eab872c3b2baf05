/*
 * Downloads the listed images under the sticker's id and sends each download callback value
 * through a DispatchLambda built with 12, the result callback and the sticker.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.Sticker
import com.syneno.snapcial.template.downloadImages

class StickerTemplateApplier(
    private val context: Context,
    private val sticker: Sticker,
    private val list: ArrayList<String>,
    private val function: Function2<Sticker?, Boolean?, Unit>,
) {
    suspend fun apply() {
        downloadImages(list, context, true, sticker.id) { DispatchLambda(12, function, sticker).invoke(it) }
    }
}
