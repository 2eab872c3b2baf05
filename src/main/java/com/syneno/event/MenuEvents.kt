package com.syneno.event

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one tap or result of a menu, under its event name, to analytics. */
fun trackHomeMenuClick(context: Context, eventName: String) {
    FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle())
}

@JvmName("trackHomeMenuClickOn")
fun Context.trackHomeMenuClick(eventName: String) = trackHomeMenuClick(this, eventName)
