package pelroro

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.syneno.db.rooms.CustomAdvertisement

/**
 * Call-to-action of an in-house ad: opens the advertised app's install link. style is the
 * variant that set it up (0 BannerAds or HomeNativeAds, 1 BannerAdsLarge or NativeAds); all open
 * the same link.
 */
class AdClickListener(
    private val advertisement: CustomAdvertisement,
    private val context: Context,
    private val style: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.install))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
