package com.syneno.snapcial.snapcialads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener
import com.syneno.snapcial.snapcialads.pojo.Value

class InterstitialAds {
    var loaded: Boolean = false
    var listener: InterstitialAdsListener? = null
    var adList = ArrayList<Value>()
    var context: Context? = null
    var adTitle = ""
    var adDescription = ""

    val broadcastReceiver = BroadcastListener()
    var broadcastAction = ""


    /**
     * Closes the ad when broadcastAction arrives, then unregisters itself, so onAdClosed fires at
     * most once per registration.
     */
    inner class BroadcastListener : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            intent.action
            val action = intent.action
            val ctx = this@InterstitialAds.context
            // Nothing happens until context is set. A null listener also keeps the receiver
            // registered.
            if (action == broadcastAction && ctx != null) {
                if (listener != null) {
                    listener!!.onAdClosed()
                    LocalBroadcastManager
                            .getInstance(ctx)
                            .unregisterReceiver(broadcastReceiver)
                }
            }
        }
    }

    /**
     * Queues one patch of the ad page for ShowInterstitialAds: the element with this id gets data as
     * its content (attr "innerHTML") or as the named attribute. ShowInterstitialAds selects by
     * Value.id, so it holds the id's selector.
     */
    fun addValue(id: String, attr: String, data: String) {
        adList.add(Value().also {
            it.id = "#$id"
            it.attr = attr
            it.data = data
        })
    }

}
