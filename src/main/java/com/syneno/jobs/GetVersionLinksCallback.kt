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
import pelroro.ResponseNullChecker

class GetVersionLinksCallback(private val job: GetVersionJob) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>,response: Response<JsonObject>) {
        if (ResponseNullChecker.checkNotNull(call, "call", response, "response")) {
            var jsonResponse: JSONObject? = null
            var code = 0

            try {
                try {
                    // The Gson body is re-parsed through its string form. A null body or a
                    // non-JSON body throws, which leaves jsonResponse null and code 0, so nothing
                    // is stored.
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
                            name.setId(data.getString("_id"))
                            name.setBanner(data.getString("banner"))
                            name.setImage(data.getString("image"))
                            name.setTitle(data.getString("title"))
                            name.setLink(data.getString("link"))
                            // A missing version is stored as the literal string "null".
                            if (data.has("version")) {
                                val version = data.getString("version")
                                name.setVersion(version)
                            } else {
                                name.setVersion("null")
                            }
                            name.setEnable(data.getInt("enable"))
                            name.setMenu(data.getInt("ismenu"))
                            name.setBottomMenu(data.getInt("isBmenu"))
                            name.setDate(data.getString("date"))
                            // Rows are inserted one at a time. If a later element fails to parse,
                            // the loop stops, but earlier inserts stay.
                            RoomDatabaseGst.getGameDataDao().insert(name)
                        }

                        if (jsonArray.length() >= 3) {
                            // Index 3 is the fourth entry. It alone sets MainActivity's link flag
                            // and URL.
                            val data = jsonArray.getJSONObject(3)
                            val name = GameData()
                            name.setEnable(data.getInt("enable"))
                            name.setLink(data.getString("link"))

                            Log.e("Hello_Link", "onResponse: --> "+name.getTitle() )
                            Log.e("Hello_Link", "onResponse: --> "+name.getLink() )
                            // Any non-zero enable value turns the link on.
                            MainActivity.linkEnabled = name.getEnable() != 0
                            MainActivity.linkUrl = name.getLink()
                            Log.e("Hello_Link", "onResponse: ~~> "+MainActivity.linkEnabled )
                        }
                    } catch (e: JSONException) {

                    }
                }
            } finally {
                // InstallTrackJobs is queued whatever the parse outcome, but only once
                // checkNotNull has passed. onFailure queues nothing.
                VApp.jobManager.addJobInBackground(InstallTrackJobs())
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable)
    {

    }
}
