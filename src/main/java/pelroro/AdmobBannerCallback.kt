package pelroro

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

/** A Google banner that fails to load leaves its container empty and hidden. */
class AdmobBannerCallback(private val activity: Activity, private val container: LinearLayout) : AdsLoad {
    override fun onAdFailed() {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
