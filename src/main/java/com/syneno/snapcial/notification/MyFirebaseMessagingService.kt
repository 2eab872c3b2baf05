/*
 * Turns incoming FCM data messages into system notifications that open SplashActivity, and stores
 * new FCM tokens as an app setting. onMessageReceived parses the data map's string form, reads a
 * payload object, and picks one of three cases: a retry notification when payload has event, a
 * failure-style order notification when it lacks url, or an order notification with a picture
 * fetched by downloadBitmap. If that parsing throws, it retries with the raw map and shows a
 * simple body/title notification. Order and retry notifications share channel, request code and
 * notification id; simple ones use their own.
 */
package com.syneno.snapcial.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syneno.saveAppSetting
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.SplashActivity

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Messages with an empty data map are ignored; only JSONException is caught, at both levels.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.getData().isNotEmpty()) {
            try {
                // The map's string form is parsed, not the map itself, so any value this text
                // parse rejects sends the whole message to the catch below.
                val gson = remoteMessage.data.toString()
                val json = JSONObject(gson)
                val data = json.getJSONObject("payload")
                // msg and order_id are read before branching, so a payload missing either throws
                // and falls back, even when it carries event.
                val msg = data.getString("msg")
                val orderId = data.getString("order_id")
                // The event branch also needs title and login_id; if either is missing, the
                // message goes to the fallback and no retry notification is shown.
                if (data.has("event")) {
                    val title = data.getString("title")
                    val message = data.getString("msg")
                    val eventOrderId = data.getString("order_id")
                    val loginId = data.getString("login_id")
                    showRetryNotification(title, message, eventOrderId, loginId)

                } else if (!data.has("url")) {
                    showOrderNotification(msg, null, orderId, 0, true)

                } else {

                    val url = data.getString("url")
                    // Only presence counts: {"is_free": false} still yields 1.
                    val isFree = if (data.has("is_free")) 1 else 0
                    // Order 42 with url a.png requests "42/a.png" on top of the stored base URL; a
                    // null result just leaves out the picture.
                    val bitmap = downloadBitmap(orderId + File.separator + url)
                    showOrderNotification(msg, bitmap, orderId, isFree, false)

                }
            } catch (e: JSONException) {
                // Entered when a required key is missing or the string form does not parse; a
                // second failure, such as body without title, is swallowed and nothing is shown.
                try {
                    // The map itself, not its string form: "{body=Two words, ...}" is no JSON.
                    val json = JSONObject(remoteMessage.data as Map<*, *>)
                    if (json.has("body")) {
                        val body = json.getString("body")
                        val title = json.getString("title")
                        showSimpleNotification(body, title)
                    }
                } catch (e: JSONException) {

                }

            }
        }
    }

    /**
     * Posts an order notification titled with the app name; a tap opens SplashActivity with
     * is_fail (1 or 0), is_free and orderId extras.
     */
    private fun showOrderNotification(
        msg: String,
        bitmap: Bitmap?,
        orderId: String,
        isFree: Int,
        isFail: Boolean
    ) {

        val channelId = getString(R.string.default_notification_channel_id)
        val soundUri = Uri.parse(
            "android.resource://com.syneno.snapcial/" + R.raw.snapcial_notify
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val b = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(soundUri)
            .setContentText(msg)
        // Big-picture style only when a bitmap was downloaded; otherwise the text-only layout
        // stays.
        if (bitmap != null) b.setStyle(
            NotificationCompat.BigPictureStyle().bigPicture(
                bitmap
            )
        )
        b.setAutoCancel(true)
        b.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_notification
            )
        )

        val i = Intent(this, SplashActivity::class.java)
        i.putExtra("is_fail", if (isFail) 1 else 0)
        i.putExtra("is_free", isFree)
        i.putExtra("orderId", orderId)
        // Request code 0 and the same target for every order and retry notification, so
        // FLAG_UPDATE_CURRENT rewrites the extras of any earlier pending tap; tapping an older
        // notification opens with the newest extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pm = PendingIntent.getActivity(this, 0, i, flags)
        b.setContentIntent(pm)
        // On Android 8 and later the channel's importance, HIGH here, decides how the notification
        // alerts, not the builder's PRIORITY_DEFAULT.
        val channel = NotificationChannel(
            channelId,
            "AI Snapcial",
            NotificationManager.IMPORTANCE_HIGH
        )

        // Configure the notification channel.
        channel.enableLights(true)
        channel.enableVibration(true)
        // The pattern alternates off and on: no delay, vibrate 500 ms, pause 1000 ms.
        channel.vibrationPattern =
            longArrayOf(0, 500, 1000)
        channel.description =
            "Channel for notifications after screen unlock"
        channel.enableLights(true)

        channel.setSound(
            soundUri,
            Notification.AUDIO_ATTRIBUTES_DEFAULT
        )

        // The channel must exist before notify; it is created again with the same id on every
        // call.
        notificationManager.createNotificationChannel(channel)
        val notification = b.build()

        // Id 211 is shared with retry notifications, so a new order or retry notification replaces
        // whichever of them is showing.
        notificationManager.notify(211, notification)

    }

    /**
     * Same channel, request code and id as order notifications, but titled with the sender's
     * title; the tap extras carry event=retry, orderId and login_id instead of the order flags.
     */
    private fun showRetryNotification(
        title: String,
        msg: String,
        orderId: String,
        loginId: String
    ) {

        val channelId = getString(R.string.default_notification_channel_id)
        val soundUri = Uri.parse(
            "android.resource://com.syneno.snapcial/" + R.raw.snapcial_notify
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val b = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(soundUri)
            .setContentText(msg)
        b.setAutoCancel(true)
        b.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_notification
            )
        )

        val i = Intent(this, SplashActivity::class.java)
        i.putExtra("event", "retry")
        i.putExtra("orderId", orderId)
        i.putExtra("login_id", loginId)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pm = PendingIntent.getActivity(this, 0, i, flags)
        b.setContentIntent(pm)
        val channel = NotificationChannel(
            channelId,
            "AI Snapcial",
            NotificationManager.IMPORTANCE_HIGH
        )

        // Configure the notification channel.
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.vibrationPattern =
            longArrayOf(0, 500, 1000)
        channel.description =
            "Channel for notifications after screen unlock"
        channel.enableLights(true)

        channel.setSound(
            soundUri,
            Notification.AUDIO_ATTRIBUTES_DEFAULT
        )

        notificationManager.createNotificationChannel(channel)
        val notification = b.build()

        notificationManager.notify(211, notification)

    }

    /**
     * Own channel id, request code 1 and notification id 212, so simple messages neither rewrite
     * the order and retry tap extras nor replace their notification.
     */
    private fun showSimpleNotification(msg: String, title: String) {
        val channelId = getString(R.string.channel_id_simple)
        val soundUri = Uri.parse(
            "android.resource://com.syneno.snapcial/" + R.raw.snapcial_notify
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val b = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(soundUri)
            .setContentText(msg)
        b.setAutoCancel(true)
        b.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_notification
            )
        )

        val i = Intent(this, SplashActivity::class.java)
        i.putExtra("is_simple", 1)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pm = PendingIntent.getActivity(this, 1, i, flags)
        b.setContentIntent(pm)
        // LOW importance: on Android 8 and later this channel posts without sound, whatever sound
        // is set on it or the builder.
        val channel = NotificationChannel(
            channelId,
            "AI Snapcial",
            NotificationManager.IMPORTANCE_LOW
        )

        // Configure the notification channel.
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.vibrationPattern =
            longArrayOf(0, 500, 1000)
        channel.description =
            "Channel for notifications after screen unlock"
        channel.enableLights(true)

        channel.setSound(
            soundUri,
            Notification.AUDIO_ATTRIBUTES_DEFAULT
        )

        notificationManager.createNotificationChannel(channel)
        val notification = b.build()

        notificationManager.notify(212, notification)
    }

    override fun onNewToken(token: String) {
        // 33: app setting id of the Firebase token
        saveAppSetting(33, token)
    }

    companion object {

        /**
         * Fetches and decodes an image from the stored base URL joined with name. It returns null
         * on any failure: a joined URL without a scheme, a network or HTTP error, or bytes
         * BitmapFactory cannot decode.
         */
        private fun downloadBitmap(name: String): Bitmap? {
            var ans: Bitmap? = null
            try {
                var baseUrl = "";
                val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()

                if (appSettingsDao != null) {
                    // 28: app setting id of the server base URL
                    baseUrl = appSettingsDao.getValue(28) ?: ""
                }
                // Plain concatenation, so the stored base must end with a slash: a base ending in
                // /img/ plus 42/a.png gives /img/42/a.png.
                val url = baseUrl + name

                val connection = URL(url).openConnection() as HttpURLConnection

                try {
                    connection.doInput = true
                    connection.connect()

                    val elevatorInputSteam = connection.inputStream
                    // use closes the stream even if decoding throws; decodeStream returns null for
                    // data it cannot decode.
                    ans = elevatorInputSteam.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Disconnect runs whether or not reading succeeded.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // The failure is only printed; callers get null and show no picture.
                e.printStackTrace()
            }
            return ans
        }
    }
}
