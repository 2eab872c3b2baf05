/*
 * Keeps one row's views and its material so the download can begin later, once the ad ends; run
 * only forwards them to the fragment's startDownload.
 */
package pelroro

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.syneno.model.MaterialData
import com.syneno.snapcial.fragment.ViewAllMaterialFragment

/** Starts one row's download on the main thread after its rewarded ad (VideoAdRewardListener). */
class StartDownloadRunnable(
    private val imageView: ImageView, private val layoutUse: LinearLayout,
    private val layoutProgress: RelativeLayout, private val percentText: AppCompatTextView,
    private val actionText: AppCompatTextView, private val progressBar: RoundCornerProgressBar,
    private val material: MaterialData?, private val fragment: ViewAllMaterialFragment
) : Runnable {
    override fun run() {
        // The arguments go in a different order from the constructor's, and the material may be
        // null and is passed on as it is.
        fragment.startDownload(material, percentText, progressBar, layoutUse, actionText, imageView, layoutProgress)
    }
}
