/*
 * After the save interstitial, this shows a toast naming the save folder and opens the saved
 * picture in LargeImageActivity, passed as "iimage" with isVideo false.
 */
package pelroro

import android.content.Intent
import android.widget.Toast
import com.syneno.collagelib.CollageActivity
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.R

/** After the save interstitial: tells where the picture went and opens it large. */
class CollageActivityRunnable(private val activity: CollageActivity, private val kind: Int) : Runnable {
    override fun run() {
        // If imageUri is still null, neither the toast nor the large view appears.
        val uri = activity.imageUri ?: return
        Toast.makeText(
            activity,
            "Image has been saved to the " + activity.resources.getString(R.string.directory) + " folder.",
            Toast.LENGTH_LONG
        ).show()
        // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result target on to the large view.
        activity.startActivity(
            Intent(activity, LargeImageActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .putExtra("iimage", uri)
                .putExtra("isVideo", false)
        )
    }
}
