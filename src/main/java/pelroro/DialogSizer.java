package pelroro;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Sizes a dialog's window and shows it; the old store pages call it for their watch-video dialog.
 */
public final class DialogSizer {
    private DialogSizer() {
    }

    /** Reads the display's metrics, gives the dialog's window width x height and shows it. */
    public static void show(Display display, Dialog dialog, int width, int height) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }
}
