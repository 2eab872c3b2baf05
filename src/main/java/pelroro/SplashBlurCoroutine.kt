/*
 * Runs the splash start-up steps in order: it clears stored ad backup requests, fetches remote
 * config, starts a background offerings prefetch, loads the collage and then blurs a snapshot of
 * the window behind the progress layout. The config fetch and loadCollage are awaited, but the
 * prefetch is not.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.BlurBackgroundTarget
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.instance
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashBlurCoroutine(val activity: SplashActivity) {

    suspend fun run() {
        // This runs on the caller's dispatcher before any other step.
        RoomDatabaseGst.getAdsBackupRequestDao().deleteAll()
        if (instance != null) {
            // Remote config is fetched only when the app instance exists, and the fetch finishes
            // before the next step.
            withContext(Dispatchers.IO) {

                FetchRemoteConfigJob().run()
            }
        }
        // The prefetch runs in a new scope that is tied neither to the activity nor to the caller.
        // It is not cancelled with them and may still be running after run returns.
        CoroutineScope(Dispatchers.IO).launch {

            OfferingsPrefetcher().prefetch()
        }

        // The blur step waits until loadCollage has run on IO.
        withContext(Dispatchers.IO){
            loadCollage(activity)
        }

        // After each withContext block, execution returns to the caller's dispatcher, so the view
        // reads and drawing below rely on run being called from the main thread.
        val layoutProgress = activity.binding.layoutProgress
        val captureScreenShot = activity.window.decorView.rootView

        // Blur a snapshot of the current screen behind the progress layout
        if (captureScreenShot.width > 0 && captureScreenShot.height > 0) {
            val bitmap = Bitmap.createBitmap(
                captureScreenShot.width,
                captureScreenShot.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            captureScreenShot.draw(canvas)

            Glide.with(activity)
                .asBitmap()
                .load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(3)))
                .into(BlurBackgroundTarget(layoutProgress, activity))
        }
    }

}
