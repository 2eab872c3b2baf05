/*
 * Turns incoming Firebase messages into a single big-picture notification. When the message
 * carries data, it first schedules a dispatcher job handled by MyJobService. It reads "type",
 * "message", "image" and "picture" from the data map and downloads both images on the calling
 * thread before building the notification. Tapping the notification opens MainActivity with the
 * message as an extra. Type 0 posts without sound, lights or vibration and then starts a
 * NotificationThread. onNewToken saves each refreshed token to shared preferences.
 */
package com.syneno.snapcial.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pelroro.NotificationThread;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Bitmap bigPicture,picture;
    /**
     * Defaults to 1 and is overwritten by every received message, either with the parsed "type" or
     * with 1 on a parse failure.
     */
    public int notificationType = 1;

    /**
     * Opens a connection, decodes the response body with BitmapFactory and returns the bitmap. It
     * returns null when the link is null or malformed, when any I/O error occurs, or when the
     * bytes cannot be decoded. The connection is disconnected in every case.
     */
    public Bitmap downloadBitmap(String link) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(link);
            connection = (HttpURLConnection)
                    url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The job is scheduled only when the data map is non-empty; its tag and service are fixed.
        if (remoteMessage.getData().size() > 0) {
            GooglePlayDriver driver = new GooglePlayDriver(this);
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(driver);

            // Create a new job
            Job.Builder jobBuilder = dispatcher.newJobBuilder();
            // the JobService that will be called
            jobBuilder.setService(MyJobService.class);
            // uniquely identifies the job
            jobBuilder.setTag("my-job-tag");
            dispatcher.schedule(jobBuilder.build());

        }
        remoteMessage.getNotification();

            try {
                // Integer.parseInt throws NumberFormatException for both a missing (null) and a
                // non-numeric value, so either case gives type 1. For example, "0" gives 0 and
                // "abc" gives 1.
                notificationType = Integer.parseInt(remoteMessage.getData().get("type"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                notificationType = 1;
            }

        final String urlMSG = remoteMessage.getData().get("message");
        final String urlIMG = remoteMessage.getData().get("image");
        final String urlPIC = remoteMessage.getData().get("picture");


        // Either bitmap may be null when its key is missing or the download fails. These calls
        // block until both requests finish.
        bigPicture = downloadBitmap(urlIMG);
        picture = downloadBitmap(urlPIC);

        Bitmap bitmap = picture;
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(urlMSG);

        // Any type other than 0 adds the default notification sound, default lights and a pattern
        // that waits 1000 ms and then vibrates for 1000 ms.
        if (notificationType != 0) {

            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // DEFAULT_LIGHTS also sets Notification.FLAG_SHOW_LIGHTS.
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
            notificationBuilder.setVibrate(new long[]{1000, 1000});
        }
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bigPicture);
        notificationBuilder.setStyle(bigPicStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setLargeIcon(bitmap);

        Intent notificationIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

        notificationIntent.putExtra("message",urlMSG);
        // Request code 0 and FLAG_UPDATE_CURRENT make every notification reuse one PendingIntent.
        // Its "message" extra is replaced by the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // does not change its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 211 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(211 /* ID of notification */, notificationBuilder.build());

        if (notificationType == 0) {
            // Started only for type 0, after the silent notification has been posted, and handed
            // the same NotificationManager.
            new NotificationThread(MyFirebaseMessagingService.this, notificationManager).start();
        }

    }
    
    @Override
    public void onNewToken(String refreshedToken) {
        Log.e("token ", "refreshed");
        // The latest token overwrites "regId" in the private "NotifyTokenGen" preferences; apply
        // writes it asynchronously.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("NotifyTokenGen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("regId", refreshedToken);
        editor.apply();
    }
}
