package com.syneno.event

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.syneno.snapcial.instance
import org.json.JSONObject

/**
 * Sends one event with its properties to Mixpanel. The client is created on the first event and
 * then reused from the app, as the purchase log does with analytics.
 */
fun sendMixpanelEvent(context: Context, params: JSONObject, eventName: String) {
    val app = instance ?: return
    if (app.mixpanelApi == null) {
        app.mixpanelApi = MixpanelAPI.getInstance(context.applicationContext, "YOUR_MIXPANEL_TOKEN", true)
    }
    app.mixpanelApi?.track(eventName, params)
}
