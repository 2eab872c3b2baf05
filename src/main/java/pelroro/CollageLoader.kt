/*
 * Reloads the collage table from the bundled collage/collage.json asset. The stored rows are
 * deleted first, and the asset is parsed with Gson and its entries inserted only when that
 * deleteAll result (0 if the DAO is null) is below 619.
 */
package pelroro

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.BooleanDeserializer
import com.bramerel.collagelist.pojo.CollageResponse
import com.syneno.db.rooms.dao.RoomDatabaseGst
import java.io.IOException
import java.nio.charset.Charset

internal suspend fun loadCollage(context: Context) {
    // deleteAll runs on every call, even when the count check then skips the reload.
    if ((RoomDatabaseGst.getCollageModelDao()?.deleteAll() ?: 0) < 619) {
        try {
            val input = context.assets.open("collage/collage.json")
            val bytes = ByteArray(input.available())
            input.read(bytes)
            input.close()
            val gsonBuilder: GsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanDeserializer())
            val collageListModel: CollageResponse = gsonBuilder.create().fromJson(
                String(bytes, Charset.forName("UTF-8")),
                object : TypeToken<CollageResponse>() {}.type
            )
            // Each parsed entry is flagged downloaded before insertAll stores the list.
            for (collageModel in collageListModel.collage) {
                collageModel.downloaded = true
            }
            RoomDatabaseGst.getCollageModelDao()?.insertAll(collageListModel.collage)
        } catch (e: IOException) {
        }
    }
}
