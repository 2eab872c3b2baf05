/*
 * Refreshes the home entries and then the game links from the server, storing them in Realm as
 * TB_HOME and TB_GAME_DATA rows. onRun enqueues a home request and returns at once, and its
 * finally block queues GetVersionJob(false) without waiting. A successful HTTP response first
 * clears every TB_HOME row, then upserts each parsed entry, then calls getLinks for a second
 * request that upserts game links. JSON errors are swallowed without logging, and failed calls do
 * nothing.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.table.TB_GAME_DATA
import com.syneno.db.table.TB_HOME
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.VApp
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs the network and stays queued across process restarts.
 */
class HomeDataJobs : Job(Params(Priority.HIGH).requireNetwork().persist()) {

    override fun onAdded() {

    }

    /**
     * Returns right after enqueuing; both responses are handled later in callbacks.
     */
    @Throws(Throwable::class)
    override fun onRun() {
        try {

            val `object` = JsonObject()
            `object`.addProperty("event_name", "home")

            val apiClient = defaultApiClient()
            apiClient?.request(`object`)
                ?.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.isSuccessful()) {

                            // The delete runs before the body is checked. A body that fails to
                            // parse or whose code is not 200 therefore leaves TB_HOME empty until
                            // the next good fetch.
                            val realm = Realm.getDefaultInstance()
                            // Clear the stored home entries before saving the new ones
                            realm.executeTransaction { it.delete(TB_HOME::class.java) }
                            try {
                                val `object` = JSONObject(response.body().toString())
                                val code = `object`.getInt("code")

                                if (code == 200) {

                                    val data = `object`.getJSONArray("data")
                                    if (data.length() > 0) {
                                        // Each entry gets its own transaction; a malformed entry
                                        // is dropped without logging and the loop goes on.
                                        for (i in 0 until data.length()) {

                                            val eobject1 = data.getJSONObject(i)

                                            try {
                                                /** send Data to database realm  */
                                                val category = TB_HOME()
                                                // The row ID comes from the foregn_id key, not _id.
                                                // home_pos, position, is_free and enable must be
                                                // present as integers.
                                                category.setID(eobject1.getString("foregn_id"))
                                                category.setHOME_POS(eobject1.getInt("home_pos"))
                                                category.setTITLE(eobject1.getString("title"))
                                                category.setTHUMBNAIL(
                                                    eobject1.getString("thumbnail")
                                                )
                                                category.setIMAGES_DATA(
                                                    eobject1.getString("images_data")
                                                )
                                                category.setDATE(eobject1.getString("date"))
                                                // at_home is optional: when it is absent, the setter
                                                // is skipped and the field keeps TB_HOME's default.
                                                if (eobject1.has("at_home")) {
                                                    category.setAT_HOME(
                                                        eobject1.getString("at_home")
                                                    )
                                                }
                                                category.setPOSITION(eobject1.getInt("position"))
                                                category.setIS_FREE(eobject1.getInt("is_free"))
                                                category.setENABLE(eobject1.getInt("enable"))
                                                // The table was just cleared, so if two entries in
                                                // one response share an ID, only the later one
                                                // remains.
                                                realm.executeTransaction { it.copyToRealmOrUpdate(category) }

                                            } catch (e: JSONException) {
                                            }

                                        }


                                    }
                                }
                            } catch (e: JSONException) {
                            } finally {
                                // Closes this instance before getLinks opens its own. getLinks
                                // runs on every successful HTTP response, even when parsing failed
                                // or code was not 200.
                                realm?.close()
                                getLinks()
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                    }
                })

        } finally {
            // Queued as soon as onRun ends, before either response arrives, and even when no
            // request could be made.
            VApp.jobManager.addJobInBackground(GetVersionJob(false))

        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // Job requirement failed, didn't make it :(
    }

    /**
     * Only exceptions thrown directly in onRun reach this method; exceptions from the callbacks do
     * not.
     */
    override fun shouldReRunOnThrowable(
        throwable: Throwable, runCount: Int, maxRunCount: Int
    ): RetryConstraint? {
        // An error occurred in onRun.
        return null
    }

    /**
     * Requests event_name game_link and upserts each entry as a TB_GAME_DATA row. Old links are
     * not deleted, so links missing from a response stay stored. There is no per-entry catch: the
     * first entry with a missing required key ends the loop, and the entries saved before it
     * remain.
     */
    private fun getLinks() {
        val `object` = JsonObject()
        `object`.addProperty("event_name", "game_link")

        val apiClient = defaultApiClient()
        apiClient?.request(`object`)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful()) {
                        try {
                            val `object` = JSONObject(response.body().toString())
                            val code = `object`.getInt("code")

                            if (code == 200) {
                                // Opened only for code 200 and closed in the finally below.
                                val realm = Realm.getDefaultInstance()
                                try {
                                    val data = `object`.getJSONArray("data")

                                    if (data.length() > 0) {
                                        for (i in 0 until data.length()) {

                                            val jsonObject1 = data.getJSONObject(i)

                                            val tbdata = TB_GAME_DATA()

                                            tbdata.ID = (jsonObject1.getString("_id"))
                                            tbdata.BANNER = (jsonObject1.getString("banner"))
                                            tbdata.IMAGE = (jsonObject1.getString("image"))
                                            tbdata.TITLE = (jsonObject1.getString("title"))
                                            tbdata.LINK = (jsonObject1.getString("link"))
                                            // A missing version is stored as the text "null"
                                            // rather than a null value.
                                            if (jsonObject1.has("version")) {
                                                tbdata.VERSION = (jsonObject1.getString("version"))
                                            } else {
                                                tbdata.VERSION = ("null")
                                            }
                                            // enable, ismenu and isBmenu must be integers or
                                            // numeric strings, or the loop stops here.
                                            tbdata.ENABLE = (jsonObject1.getInt("enable"))
                                            tbdata.ISMENU = (jsonObject1.getInt("ismenu"))
                                            tbdata.ISBMENU = (jsonObject1.getInt("isBmenu"))
                                            tbdata.DATE = (jsonObject1.getString("date"))

                                            realm?.executeTransaction { it.copyToRealmOrUpdate(tbdata) }

                                        }
                                    }
                                } catch (e: JSONException) {
                                } finally {
                                    realm?.close()
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                }
            })
    }
}
