/*
 * Resolves a chosen sticker filename and hands it to the fragment's onItemSelected, with 0 and
 * null as the other arguments.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import java.io.File

class StickerFilePathResolver(private val fragment: TemplateStickerFragment) : Function1<String, Unit> {
    override fun invoke(filename: String) {
        val id = fragment.arguments?.getString("id") ?: ""
        // For ids "s1" and "s2", the bare filename is passed on unchanged.
        if (id == "s1" || (fragment.arguments?.getString("id") ?: "") == "s2") {
            fragment.onItemSelected?.invoke(filename, 0, null)
            return
        }

        // Look the sticker up in the database
        val sticker = RoomDatabaseGst.getStickerDao()?.getSticker(fragment.arguments?.getString("id") ?: "")
        if (sticker != null) {
            // The path filesDir/<sticker id>/filename is sent only when both the sticker and its
            // saved material exist; otherwise nothing is called.
            val savedData = RoomDatabaseGst.getSaveMaterialDao()?.getData(sticker.id)
            if (savedData != null) {
                fragment.onItemSelected?.invoke("${fragment.context?.filesDir}${File.separator}${sticker.id}${File.separator}$filename", 0, null)
            }
        }
    }
}
