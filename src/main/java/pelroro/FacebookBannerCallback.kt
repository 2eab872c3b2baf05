package pelroro

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.syneno.snapcial.snapcialads.AdsUtility

/**
 * The Facebook banner goes to its own container; container here is the shared banner slot,
 * which is emptied and hidden whether or not the Facebook banner loaded.
 */
class FacebookBannerCallback(private val activity: Activity, private val container: LinearLayout) : AdsUtility.MyCallback {
    override fun onAdLoaded(adsLoaded: Boolean) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
