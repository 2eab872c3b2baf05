/*
 * On each ACTION_USER_PRESENT broadcast, sent when the user unlocks the device, shows a fixed-text
 * notification with the app's custom sound that opens SplashActivity. It creates its channel on
 * every broadcast before notifying. It uses request code 2 and notification id 0, apart from the
 * codes and ids the messaging service uses.
 */
package com.syneno.snapcial.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.syneno.snapcial.R
import com.syneno.snapcial.activity.SplashActivity

class ScreenUnlockReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action == Intent.ACTION_USER_PRESENT) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            val soundUri = Uri.parse(
                "android.resource://com.syneno.snapcial/" + R.raw.snapcial_notify
            )

            // Create the notification content
            val b = NotificationCompat.Builder(context, "my_channel_id")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Device Unlocked")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(soundUri)
                .setContentText("Your device has been unlocked. Check the new updates!")
            b.setAutoCancel(true)
            b.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_notification
                )
            )


            // Build the intent to open for the notification action
            val notificationIntent = Intent(context, SplashActivity::class.java)

            // Set the PendingIntent to begin when the notification is clicked
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            // Own request code, so FLAG_UPDATE_CURRENT leaves the extras of the messaging
            // service's pending intents for the same target intact.
            val pendingIntent = PendingIntent.getActivity(
                context,
                2,
                notificationIntent,
                flags
            )
            // The tap intent carries no extras, so SplashActivity gets none of the order, retry or
            // simple markers. FLAG_IMMUTABLE is added only from Android 12, where a PendingIntent
            // needs an explicit mutability flag.
            b.setContentIntent(pendingIntent)

            // Create the notification channel
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // On Android 8 and later the channel's sound and default importance govern alerting;
            // the builder's setSound applies only below that.
            val notificationChannel = NotificationChannel("my_channel_id", "My Channel", importance)
            notificationChannel.setSound(
                soundUri,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            // The channel must exist before notify, so it is created here first.
            notificationManager.createNotificationChannel(notificationChannel)

            // Show the notification
            val notification = b.build()

            // Id 0 differs from 211 and 212, so unlock notifications replace only each other.
            notificationManager.notify(0, notification)
        }
    }

}
