package pelroro;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Started by the legacy Notification.MyFirebaseMessagingService after it posts a silent (type 0)
 * message as notification 211: waits a moment, then takes that notification down again, so a
 * silent message does not stay in the shade.
 */
public class NotificationThread extends Thread {
    private static final int NOTIFICATION_ID = 211;
    private static final long SHOW_MILLIS = 3000L;

    private final NotificationManager notificationManager;

    public NotificationThread(Context context, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SHOW_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
