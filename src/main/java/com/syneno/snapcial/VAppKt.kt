/*
 * Holds the process-wide instance that VApp.onCreate sets, plus companion extensions.
 * startUrlCheck launches FetchAllDataCoroutine on the IO dispatcher when the value under key 55
 * starts with http. logPurchaseEvent sends a PURCHASE analytics event and creates the
 * FirebaseAnalytics client on first use. getProcessName matches this pid among the running
 * processes for the WebView suffix in onCreate.
 */
package com.syneno.snapcial

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process

import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.revenuecat.purchases.Package

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.FetchAllDataCoroutine

var instance: VApp? = null
var sharedText: String=""


@SuppressLint("RestrictedApi")
fun VApp.Companion.startUrlCheck(){
    // A missing setting becomes empty text and launches nothing; each matching call starts a new
    // job that no lifecycle cancels.
    if (RoomDatabaseGst.getAppSettingsDao()?.getValue(55).orEmpty().startsWith("http")){
        CoroutineScope(Dispatchers.IO).launch {
            FetchAllDataCoroutine()(this)
        }
    }
}

fun VApp.Companion.logPurchaseEvent(app: VApp, purchasePackage: Package?, activityName: String, isSmallDialog: Boolean = false){
    if (app.firebaseAnalytics==null) {
        app.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        app.firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
        // The timeout is in milliseconds, so sessions end after 500 ms idle.
        app.firebaseAnalytics?.setSessionTimeoutDuration(500)
    }
    val bundle = Bundle()
    // Without a package, only activity_name and is_small_dialog are sent.
    if (purchasePackage!=null){
        val price = purchasePackage.product.price.formatted
        val productId = purchasePackage.product.id
        val duration = purchasePackage.product.name
        val currencyCode = purchasePackage.product.price.currencyCode
        bundle.putString("price",price)
        bundle.putString("product_id",productId)
        bundle.putString("duration",duration)
        bundle.putString("currency_code",currencyCode)
    }
    bundle.putString("activity_name", activityName)
    bundle.putBoolean("is_small_dialog", isSmallDialog)
    app.firebaseAnalytics?.logEvent("PURCHASE", bundle)
}

fun VApp.Companion.getProcessName(context: Context?): String? {
    if (context == null) return null
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (processInfo in manager.runningAppProcesses) {
        if (processInfo.pid == Process.myPid()) {
            return processInfo.processName
        }
    }
    // Reached when no running process matches this pid.
    return null
}
