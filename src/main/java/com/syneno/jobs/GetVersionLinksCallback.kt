/*
 * Handles the game_link reply by storing each listed game and setting the main screen's link
 * switch. The body is read as text into a JSONObject. Only a reply whose code is 200 has its data
 * array copied, element by element, into GameData rows through the Room DAO, and the fourth
 * element alone sets MainActivity.linkEnabled and linkUrl. Parse failures end processing quietly.
 */
package com.syneno.jobs

import android.util.Log
import com.google.gson.JsonObject
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.MainActivity
import com.syneno.snapcial.VApp
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetVersionLinksCallback(private val job: GetVersionJob) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>,response: Response<JsonObject>) {
        run {
            var jsonResponse: JSONObject? = null
            // Zero marks "not parsed": if the body parses but lacks code, getInt throws after
            // jsonResponse is set, so code stays 0 and the data is skipped.
            var code = 0

            try {
                try {
                    // A null body becomes the text null, which does not parse as an object, so
                    // jsonResponse stays null.
                    jsonResponse = JSONObject("${response.body()}")
                    code = jsonResponse.getInt("code")

                } catch (e: JSONException) {

                }

                if (jsonResponse != null && code == 200) {
                    try {
                        val jsonArray = jsonResponse.getJSONArray("data")
                        for (i in 0 until jsonArray.length()) {
                            val data = jsonArray.getJSONObject(i)
                            val name = GameData()
                            name.id = (data.getString("_id"))
                            name.banner = (data.getString("banner"))
                            name.image = (data.getString("image"))
                            name.title = (data.getString("title"))
                            name.link = (data.getString("link"))
                            // A game without a version key is stored with the literal string null,
                            // not a null field.
                            if (data.has("version")) {
                                val version = data.getString("version")
                                name.version = (version)
                            } else {
                                name.version = ("null")
                            }
                            name.enable = (data.getInt("enable"))
                            name.menu = (data.getInt("ismenu"))
                            name.bottomMenu = (data.getInt("isBmenu"))
                            name.date = (data.getString("date"))
                            // Rows are inserted one at a time, so a JSONException at element 5
                            // leaves elements 0 to 4 saved and skips the remaining rows and the
                            // link step.
                            RoomDatabaseGst.getGameDataDao().insert(name)
                        }

                        if (jsonArray.length() > 3) {
                            val data = jsonArray.getJSONObject(3)
                            val name = GameData()
                            name.enable = (data.getInt("enable"))
                            name.link = (data.getString("link"))

                            Log.e("Hello_Link", "onResponse: --> "+name.title )
                            Log.e("Hello_Link", "onResponse: --> "+name.link )
                            // Any non-zero enable turns the link on: 1 or 2 give true, and 0 gives
                            // false.
                            MainActivity.linkEnabled = name.enable != 0
                            MainActivity.linkUrl = name.link
                            Log.e("Hello_Link", "onResponse: ~~> "+MainActivity.linkEnabled )
                        }
                    } catch (e: JSONException) {

                    }
                }
            } finally {
                // InstallTrackJobs is queued whatever the parse outcome. onFailure queues
                // nothing.
                VApp.jobManager.addJobInBackground(InstallTrackJobs())
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable)
    {

    }
}
