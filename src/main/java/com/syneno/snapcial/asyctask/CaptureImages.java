/*
 * Saves a Bitmap to the gallery on a background thread. Back on the main thread, it registers the
 * file with the media scanner and reports the path through OnCapture. Any failure while saving
 * yields a null result, which leads to the failure callback instead.
 */
package com.syneno.snapcial.asyctask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.syneno.SaveBitmapKt;


/*
* Capture Image Controller*/
@SuppressLint("StaticFieldLeak")
public class CaptureImages extends AsyncTask {

    /**
     * A public constant that this class itself never reads.
     */
    public static final int NO_RESULT_CODE = 0;
    private final OnCapture listener;
    /**
     * Held for the whole task: it supplies the context for the save and for the media scan.
     */
    private final Activity activity;

    public CaptureImages(final Activity activity, final OnCapture listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The raw task gets its params as an Object[]; only index 0, a Bitmap, is saved.
        Object[] params = objects;
        // Raises this worker thread to display-urgent priority, so the save is scheduled ahead of
        // ordinary background work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
        try {
            // A missing or non-Bitmap params[0] throws; the exception is caught below and yields
            // null, just as a failed save does.
            return SaveBitmapKt.saveBitmapToGallery(activity, (Bitmap) params[0], "snapcial_", false).toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The cast holds because doInBackground returns either a String or null.
        String finalResult = (String) result;
        super.onPostExecute(finalResult);
        // A null result means the save failed; onCaptureFailed is then always called with that
        // null.
        if (finalResult != null) {
            try {
                // Scan errors are only logged, and onSuccess still fires with the saved path.
                MediaScannerConnection.scanFile(activity, new String[]{finalResult}, null, new MyMediaScannerConnectionClient());
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onSuccess(finalResult);
        } else {
            listener.onCaptureFailed(finalResult);
        }
    }
}
