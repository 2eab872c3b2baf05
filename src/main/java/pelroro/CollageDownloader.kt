/*
 * Downloads one collage layout by id, converts it to a CollageModel and stores it in the Room
 * database, reporting progress through callback. download reads the base URL from app settings,
 * posts the id, and copies layout fields from the reply. It then turns each shape rectangle into
 * four normalized corner points and fetches every mask file, trying each up to three times.
 * Progress is posted as ranges: 0 to 15 for the request and parsing, up to 40 for shapes, and up
 * to 100 for masks, or a jump to 100 when there are none.
 */
package pelroro

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.pojo.Axis
import com.bramerel.collagelist.pojo.CollageModel
import com.bramerel.collagelist.pojo.CollageOnlineData
import com.bramerel.collagelist.pojo.PointModel
import com.bramerel.collagelist.pojo.ShapeOnlineData
import com.bramerel.collagelist.postRangeCallback
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * callback is passed to every postRangeCallback call along with a start and end percentage;
 * appContext is handed to MaskDownloadTask for each mask.
 */
class CollageDownloader(
    private val callback:(Int)->Unit, private val collageId: String, private val appContext: Context) {

    /**
     * Returns null when there is no client, no response, or a mask fails all attempts. Otherwise
     * returns Unit, including for an unsuccessful response, which inserts nothing.
     */
    suspend fun download(): Unit? {
        postRangeCallback(0, 5, callback);

        // The value read for 55 is put in front of api/collage/; a null DAO or value gives an
        // empty prefix.
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "";
        val apiService = createApiClient(baseUrl.plus("api/collage/"))
        // A null apiService skips the request and leaves response null, which makes download
        // return null below.
        val response = apiService?.submitPayload(JsonObject().apply { addProperty("_id", collageId) })
        postRangeCallback(5, 10, callback);
        if (response == null) return null
        if (response.isSuccessful) {
            // The body is turned back into text with toString and parsed again; collageJson holds
            // the layout, while the top level holds the id, image count, thumbnail and flags.
            val data = JsonParser.parseString(response.body().toString()).asJsonObject
            val gson = Gson()
            val resData = data.get("collageJson").asJsonObject
            val type = object : TypeToken<CollageOnlineData>() {}.type

            // Convert resData to CollageOnlineData
            val collagePathData: CollageOnlineData = gson.fromJson(resData, type)
            val collageModel = CollageModel()
            collageModel.idOnline = data.get("_id").asString
            collageModel.imageCount = data.get("imageCount").asInt
            collageModel.thumb = data.get("thumbnail").asString
            // Optional flags count as true only when present and equal to 1; a missing position
            // defaults to 0.
            collageModel.enable = data.has("enable") && data.get("enable").asInt == 1
            collageModel.premium = data.has("is_purchase_premium") && data.get("is_purchase_premium").asInt == 1
            collageModel.free = data.has("is_premium") && data.get("is_premium").asInt == 1
            collageModel.position = if (data.has("position")) data.get("position").asInt else 0
            collageModel.clearIndex = collagePathData.clearIndex
            collageModel.concave = collagePathData.concave
            collageModel.useLine = collagePathData.useLine
            collageModel.radius = collagePathData.radius
            collageModel.margin = collagePathData.margin
            collageModel.border = collagePathData.border
            collageModel.padding = collagePathData.padding
            collageModel.paddingShow = collagePathData.paddingShow
            collageModel.radiusShow = collagePathData.radiusShow
            collageModel.borderColor = collagePathData.borderColor
            collageModel.backgroundColor = collagePathData.backgroundColor
            collageModel.backgroundImage = collagePathData.backgroundImage
            postRangeCallback(10, 15, callback);
            val pointModels = ArrayList<PointModel>()
            var index = 0
            val shapes = collagePathData.shape
            val shapeCount = shapes.size

            // Each shape rectangle becomes corners in the order top-left, bottom-left,
            // bottom-right, top-right, with both x and y divided by the layout width. Example:
            // width 1000 and a shape at x 100, y 200, width 300, height 400 give (0.1,0.2),
            // (0.1,0.6), (0.4,0.6), (0.4,0.2).
            for (shapeIndex in 0 until shapeCount) {
                val arrayList: ArrayList<Axis?> = ArrayList<Axis?>()
                val shapeData: ShapeOnlineData = shapes[shapeIndex]
                val corners = arrayOfNulls<Axis>(4)
                var x = shapeData.x / collagePathData.width.toFloat()
                var y = shapeData.y / collagePathData.width.toFloat()
                corners[0] = Axis(x, y)
                x = shapeData.x / collagePathData.width.toFloat()
                y = (shapeData.y.toFloat() + shapeData.height) / collagePathData.width.toFloat()
                corners[1] = Axis(x, y)
                x = (shapeData.x.toFloat() + shapeData.width) / collagePathData.width.toFloat()
                y = (shapeData.y.toFloat() + shapeData.height) / collagePathData.width.toFloat()
                corners[2] = Axis(x, y)
                x =  (shapeData.x.toFloat() + shapeData.width) / collagePathData.width.toFloat()
                y = (shapeData.y.toFloat() / collagePathData.width.toFloat())
                corners[3] = Axis(x, y)
                arrayList.addAll(corners)
                // All four slots are filled above, so filterNotNull keeps four points.
                val point = PointModel(ArrayList(arrayList.filterNotNull()))
                pointModels.add(point)
                ++index
                // Shape progress spans 0 to 25; with 4 shapes, the second gives (2/4)*25 = 12,
                // posting 26 to 27.
                val progress = ((index.toFloat() / collagePathData.shape.size) * 25).toInt()

                postRangeCallback(14+progress, 15+progress, callback);
            }

            collageModel.shapeList = pointModels
            if(collagePathData.mask.size>0){

            collageModel.maskPair = collagePathData.mask;
            val maskUrls = collagePathData.mask.map { it.mask }
            val totalItems = maskUrls.size

            maskUrls.forEachIndexed { maskIndex, maskUrl ->
                var isDownloaded = false
                var attempts = 0
                val maxAttempts = 3

                // Each mask gets up to three MaskDownloadTask runs on the IO dispatcher, with a
                // one-second pause after every failure, the last one included.
                while (!isDownloaded && attempts < maxAttempts) {
                    attempts++
                    isDownloaded = withContext(Dispatchers.IO, MaskDownloadTask(appContext, maskUrl))
                    if (!isDownloaded) {
                        delay(1000L) // Wait for 1 second before retrying
                    }
                }

                // Each successful mask advances progress, and the model is stored once the last
                // mask is in. A mask that fails all attempts ends the download with null and
                // stores nothing. With one mask, progress reaches 99..100.
                if (!isDownloaded) return null
                if (maskIndex == totalItems - 1) {
                        collageModel.downloaded = true;
                        RoomDatabaseGst.getCollageModelDao()?.insert(collageModel)
                }

                        // Example: with 3 masks, finishing the second gives (2/3)*75 = 50, posting
                        // 74 to 75.
                        val progress = (((maskIndex + 1).toFloat() / totalItems) * 75).toInt()
                      postRangeCallback( 24+progress,  25+progress, callback)

            }

            }else{
                // There are no masks to fetch, so the model is stored at once and progress jumps
                // from 26 to 100.
                collageModel.downloaded = true;
                RoomDatabaseGst.getCollageModelDao()?.insert(collageModel)

                postRangeCallback(26, 100, callback);
            }

        }
        return Unit
    }
}
