package pelroro

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** A native banner that fails to load leaves its container empty and hidden. */
class NativeBannerAdListener(private val host: Any, private val container: LinearLayout) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
