package pelroro

import com.syneno.snapcial.AllLog
import com.syneno.snapcial.snapcialads.AdsUtility

/** Logs whether the banner of caller kind loaded ("kind: true"). */
class SharedAdCallback(private val kind: Int) : AdsUtility.MyCallback {
    override fun onAdLoaded(adsLoaded: Boolean) {
        AllLog.log("$kind: $adsLoaded")
    }
}
