/*
 * Returns the cached home tags, first refreshing that cache from the discover-list endpoint when
 * stored app setting 70 differs from lastPurchaseTime. The refresh sends a JSON body whose sort
 * key is built from setting 77, then reads the response's code and data array. It clears both tag
 * tables, inserts the enabled entries, and saves lastPurchaseTime into setting 70 so later calls
 * skip the network. Failures are logged and swallowed, so the method falls back to whatever the
 * table already holds.
 */
package pelroro

import android.util.Log
import com.google.gson.JsonObject
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastPurchaseTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import java.io.IOException
import java.util.concurrent.TimeoutException
import org.json.JSONObject

class TagsDiscoverFetcher {

    /**
     * Fixed at true, so every dis_ branch of the sortMode choice is skipped and the cache read at
     * the end uses getData().
     */
    val discoverMode = true

    suspend fun fetch(): java.util.ArrayList<TagsHomeTable> {
        var arrayListTagsHome = java.util.ArrayList<TagsHomeTable>()
        // A missing DAO or missing setting 70 falls back to the current time before the
        // comparison.
        val lastRefreshTime = RoomDatabaseGst.getAppSettingsDao()?.getValue(70)?.toLong()
            ?: System.currentTimeMillis()
        // The refresh runs only when the marker saved after the last stored fetch no longer
        // matches lastPurchaseTime; otherwise the code goes straight to the cached read.
        if (lastPurchaseTime != lastRefreshTime) {
            try {
                val jsonObject = JsonObject();
                val sort = JsonObject();
                val sortValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position"
                // With discoverMode true, this is setting 77 itself, or "position" when the
                // setting is absent or empty; for example, setting 77 = "rank" gives the body
                // {"sort":{"rank":1}}.
                val sortMode =
                    if (sortValue.isEmpty()) if (!discoverMode) "dis_position" else "position" else if (!discoverMode) {
                        "dis_" + (RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position")
                    } else RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position";
                sort.addProperty(sortMode, 1);
                jsonObject.add("sort", sort);

                jsonObject.addProperty("test_mode", "");
                // The base URL comes from setting 55; if that is absent, the URL is just
                // "api/tag/discoverlist/".
                val baseUrl =
                    "${RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""}api/tag/discoverlist/";
                // A null client leaves call null, so the block below is skipped and only the
                // cached data is returned.
                val call = createApiClient(baseUrl)?.submitPayload(jsonObject);

                call?.let { effectResponse ->
                    val response = effectResponse.raw();
                    if (response.isSuccessful) {
                        // The body's string form is parsed as JSON; if it is not a JSON object,
                        // this throws, and the generic catch logs it.
                        var responseJSONObject = JSONObject("${effectResponse.body()}");
                        val responseCode = responseJSONObject.getInt("code");
                        if (responseCode == 200) {
                            val dataArray = responseJSONObject.getJSONArray("data");
                            val tagsList = java.util.ArrayList<TagsHomeTable>();
                            // An empty data array leaves the tables and setting 70 untouched, so
                            // the next call fetches again.
                            if (dataArray.length() > 0) {
                                // Both tables are cleared before any insert, so an exception
                                // mid-loop leaves only the rows inserted so far and setting 70
                                // unsaved.
                                RoomDatabaseGst.getTagsHomeDao()?.delete();
                                RoomDatabaseGst.getTageHomeResTableDao()?.delete();
                                for (index in 0 until dataArray.length()) {
                                    val jsonObj = dataArray.getJSONObject(index);
                                    val enable = jsonObj.getInt("enable");
                                    // Entries whose enable is not 1 are neither stored nor listed;
                                    // a missing enable, _id, title or filter throws and ends the
                                    // loop.
                                    if (enable == 1) {
                                        val tagHomeTable = TagsHomeTable();
                                        tagHomeTable.id = jsonObj.getString("_id");
                                        tagHomeTable.title = jsonObj.getString("title");
                                        // Prefers the field named by setting 77 and falls back to
                                        // "position"; with setting 77 = "rank",
                                        // {"rank":3,"position":7} gives 3.
                                        tagHomeTable.position = if (jsonObj.has(
                                                RoomDatabaseGst.getAppSettingsDao()?.getValue(77)
                                                    ?: "position"
                                            )
                                        ) jsonObj.getInt(
                                            RoomDatabaseGst.getAppSettingsDao()?.getValue(77)
                                                ?: "position"
                                        ) else jsonObj.getInt("position");
                                        // Does the same lookup with a "dis_" prefix, such as
                                        // "dis_rank", then falls back to dis_position and finally
                                        // 0, so an absent field never throws here.
                                        tagHomeTable.discoverPosition = if (jsonObj.has(
                                                "dis_" + (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                                    77
                                                ) ?: "position")
                                            )
                                        ) jsonObj.getInt(
                                            "dis_" + (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                                77
                                            ) ?: "position")
                                        ) else jsonObj.optInt(
                                            "dis_position",
                                            0
                                        );
                                        tagHomeTable.filter = jsonObj.getString("filter");

                                        RoomDatabaseGst.getTagsHomeDao()?.insert(tagHomeTable);
                                        tagsList.add(tagHomeTable);
                                    }
                                }
                                // The marker is stored only after a successful, non-empty
                                // response, which is what lets the check above skip later
                                // refreshes.
                                saveAppSetting(70, "$lastPurchaseTime");
                            }
                        }
                    }
                };
            } catch (e: TimeoutException) {
                // Timeout and IO errors each get their own log tag; in every case the method still
                // returns the cached rows.
                Log.e("TimeoutException", "snapcial", e);
            } catch (e: IOException) {
                Log.e("IOException", "snapcial", e);
            } catch (e: Exception) {
                Log.e("Exception", "snapcial", e);
            }
        }
        // The cache is read whether or not the refresh succeeded.
        val cachedTags = if (discoverMode) RoomDatabaseGst.getTagsHomeDao()?.getData() else RoomDatabaseGst.getTagsHomeDao()?.getDiscoverData();
        if (!cachedTags.isNullOrEmpty()) {
            // A null or empty result keeps the new empty list, so the method never returns null.
            arrayListTagsHome = cachedTags as java.util.ArrayList<TagsHomeTable>;
        }
        return arrayListTagsHome
    }
}
