package pelroro

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.syneno.snapcial.snapcialads.AdsUtility

/** An AppLovin banner that fails to load leaves its container empty and hidden. */
class ApplovinBannerCallback(private val activity: Activity, private val container: LinearLayout) : AdsUtility.MyCallback {
    override fun onAdLoaded(adsLoaded: Boolean) {
        if (!adsLoaded) {
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }
}
