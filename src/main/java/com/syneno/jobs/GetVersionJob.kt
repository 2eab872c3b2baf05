/*
 * Reports the app's version from a persisted, network-only background job and chains further
 * requests off the reply. onRun sends a version event over the default client and hands
 * StoreAdsDataCallback a lambda. When that lambda runs and the app instance reports being online,
 * it sends an sku_ai event through a client built from a stored setting, and a game_link event
 * whose reply GetVersionLinksCallback handles. A null client silently skips its request.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.mainActivity
import com.syneno.retrofit.createApiClient
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.isOnline

class GetVersionJob(force: Boolean) : Job(defaultParams()) {

    companion object {
        private fun defaultParams(): Params {

            val priority = Priority.BACKGROUND
            return Params(priority).requireNetwork().persist()
        }
    }

    override fun onAdded() {}

    override fun onRun() {
        val callback: (Boolean) -> Unit = {
            val isOnline = instance?.isOnline() == true
            if (isOnline) {
                val mainActivity = mainActivity

                // A missing setting falls back to an empty string instead of skipping client
                // creation.
                val client = createApiClient(RoomDatabaseGst.getAppSettingsDao().getValue(27) ?: "")
                val forAi = JsonObject().apply { addProperty("event_name", "sku_ai") }
                client?.sendEvent(forAi)?.enqueue(SkuAiCallback())

                val getVersion =  JsonObject().apply{
                    addProperty("event_name", "game_link")
                }
                // this is the job, because the apply block has closed and the lambda has no
                // receiver.
                defaultApiClient()?.sendEvent(getVersion)?.enqueue(GetVersionLinksCallback(this))

            }
        }
        val versionObj = JsonObject().apply {
            addProperty("event_name", "version")
            addProperty("code", "136")
            addProperty("country", "in")
        }

        val buildClient = defaultApiClient()
        buildClient?.sendEvent(versionObj)?.enqueue(StoreAdsDataCallback(callback))
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
