package pelroro

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.SpiralRoot
import com.syneno.collagelib.Utility
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.snapcial.cartoonify.CartoonifyActivity
import com.syneno.snapcial.cartoonify.adapter.CartoonEffectsAdapter
import org.json.JSONObject

/** Shows that the model works on the picture (stage 0: sent off, 1: waiting for the answer). */
class ShowProgressTask(val id: Int, val activity: CartoonifyActivity, val stage: Int) : Runnable {
    override fun run() {
        activity.findViewById<RelativeLayout>(R.id.layoutPreview).visibility = View.VISIBLE
        activity.findViewById<AppCompatImageView>(R.id.mainCartoonEffectsPreview).visibility = View.GONE
    }
}

/**
 * The model's answer: its "image" (base64) becomes the effect's picture and is shown; without one,
 * the preview stays and a message says the cartoon failed.
 */
class UploadResultTask(
    val activity: CartoonifyActivity, val response: String?, val id: Int, val sent: Bitmap?,
    val original: Bitmap?, val orientation: Int, val uri: Uri, val link: String
) : Runnable {
    override fun run() {
        val image = try {
            val bytes = Base64.decode(JSONObject(response ?: "").getString("image"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
        if (image == null) {
            Toast.makeText(activity, "Cartoon failed", Toast.LENGTH_SHORT).show()
            return
        }
        activity.effectsList.firstOrNull { it.index == id }?.bitmap = image
        activity.findViewById<AppCompatImageView>(R.id.mainCartoonEffectsPreview).apply {
            setImageBitmap(image)
            visibility = View.VISIBLE
        }
        activity.findViewById<RelativeLayout>(R.id.layoutPreview).visibility = View.GONE
        ShowTabsTask(activity).run()
    }
}

/** Shows the models as a grid; the current one is marked. */
class ShowTabsTask(val activity: CartoonifyActivity) : Runnable {
    override fun run() {
        val list = activity.findViewById<RecyclerView>(R.id.listCartoon)
        val adapter = CartoonEffectsAdapter(CartoonifyActivity.EffectClickListener(activity), null, activity.effectsList)
        activity.effectsList.firstOrNull { it.id == activity.selectedId }?.let { adapter.checkedItems[it.index] = true }
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = adapter
    }
}

/** The cartoon was saved: after the "Inter_Save" ad it opens large. */
class ShowSavedTask(val activity: CartoonifyActivity, val uri: Uri) : Runnable {
    override fun run() {
        val listener = CartoonifyActivity.SaveEffectsListener(activity, uri)
        val app = com.syneno.snapcial.instance
        if (app == null) listener.onAdSkipped()
        else app.runWithInterstitialAds(activity, "Inter_Save", false) { listener.onAdClosed() }
    }
}

class ShowSaveFailedTask(val activity: CartoonifyActivity) : Runnable {
    override fun run() {
        Toast.makeText(activity, "Failed", Toast.LENGTH_LONG).show()
    }
}

/** Save: free users are offered to remove the watermark first (PreviewSaveListener goes on). */
class SaveClickListener(val activity: CartoonifyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.effectsList.none { it.bitmap != null }) return
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_PRO) {
            activity.saveCartoonEffects()
        } else {
            activity.showRemoveWatermarkDialog(false, "Save photo", activity.getSelectedBitmap(),
                CartoonifyActivity.PreviewSaveListener(activity))
        }
    }
}

/** The leave dialog's confirming button: the dialog closes and the screen is left after the "Inter_Back" ad. */
class DialogButtonListener(val activity: CartoonifyActivity, val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val listener = CartoonifyActivity.GiftDialogListener(activity)
        val app = com.syneno.snapcial.instance
        if (app == null) listener.onAdSkipped()
        else app.runWithInterstitialAds(activity, "Inter_Back", false) { listener.onAdClosed() }
    }
}

/**
 * A native ad loaded: the cartoon screen keeps it for its leave dialog; with a container, the ad
 * is shown there (GlassCollage, background options).
 */
class NativeAdLoadedListener(val activity: Activity, val container: LinearLayout? = null) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (activity is CartoonifyActivity) activity.nativeAd = ad
        val layout = container ?: return
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
        with(SpiralRoot) { ad.populateNativeAdView(adView) }
        layout.visibility = View.VISIBLE
        layout.removeAllViews()
        layout.addView(adView)
    }
}
