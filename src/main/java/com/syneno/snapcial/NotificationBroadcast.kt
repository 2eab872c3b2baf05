/*
 * Relays a cancel tap from the download notification as a new broadcast on the downloading action,
 * with the extra network_error set to true.
 */
package com.syneno.snapcial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // When context is null, the safe call below skips the send, so nothing is relayed.
        if (action == context?.getString(R.string.notiy_ai_downloading_cancel)) {
            context?.sendBroadcast(
                Intent().putExtra("network_error", true)
                    .setAction(context.getString(R.string.notiy_ai_downloading))
            )

        }
    }
}
