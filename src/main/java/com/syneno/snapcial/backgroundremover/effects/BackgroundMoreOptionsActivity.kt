/*
 * Hosts the background editor: it shows either a scan preview while the background is removed or
 * the image given by path, then hands further loading to a delayed loader. The listeners in this
 * package keep its bitmaps in step: originalBitmap faded by the opacity bar becomes
 * processedBitmap, a picked gradient is held in gradientBitmap, and overlayBitmap carries the
 * cut-out foreground. Saving merges background and foreground off the main thread, saves to the
 * gallery and opens the result. Back presses go through giftDialog, which closes the color panel
 * first and otherwise asks before leaving, with a native ad in free builds.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.google.android.gms.ads.AdRequest
import com.syneno.SpiralRoot
import com.syneno.isLiveAdsEnabled
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.launchWindowTask
import com.syneno.loadEditorBanner
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.backgroundremover.util.getBitmapFromUri
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd
import kotlinx.coroutines.withContext

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.collagelib.Utility
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.databinding.ActivityBackgroundOptionsBinding
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pelroro.DelayedImageLoader
import pelroro.ExitDialogNoListener
import pelroro.ExitDialogYesListener
import pelroro.ImageResultCallback
import pelroro.ExitDialogCancelListener
import pelroro.SaveDoneRunnable

class BackgroundMoreOptionsActivity : AppCompatActivity() {
    lateinit var binding: ActivityBackgroundOptionsBinding
    var imagePath: String = ""
    /**
     * Full opacity for Paint.alpha; GradientSelectListener sets the opacity bar to this value, so
     * a new gradient starts fully opaque.
     */
    val maxAlpha: Int = 255
    /**
     * Filled by googleNativeGift when a native ad loads; while set, giftDialog shows it in the
     * exit dialog's footer.
     */
    var nativeAd: NativeAd? = null
    var progressDialog: Dialog? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Source for the opacity bar when no gradient is picked; it is copied and never drawn onto.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Background at the chosen opacity; the empty gradient entry puts it back on the preview, and
     * saveImageTask draws it when no gradient is set.
     */
    var processedBitmap: Bitmap? = null
    /**
     * Drawn unscaled at 0,0 over the background when saving, so it must be set before
     * saveImageTask runs.
     */
    var overlayBitmap: Bitmap? = null
    /**
     * Full-opacity gradient, or null when none is picked; while set it takes precedence over
     * processedBitmap.
     */
    var gradientBitmap: Bitmap? = null

    /**
     * Registered as the activity is constructed, which the Activity Result API requires before the
     * activity starts; results go to ImageResultCallback.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ImageResultCallback(this)
    )

    /**
     * With the color panel open, this only closes the panel and resets both tabs; otherwise it
     * builds a full-screen exit dialog.
     */
    fun giftDialog() {
        // The scan preview is shown while the background is still being removed
        val isScanning = binding.layoutPreview.visibility == View.VISIBLE
        if (binding.layoutColorOptions.visibility == View.VISIBLE) {
            // Close the color panel instead of leaving the screen
            binding.actionColorOptions.setTextColor(Color.WHITE)
            binding.actionGradiantColorOptions.setTextColor(Color.BLACK)
            binding.actionColorOptions.setBackgroundResource(R.drawable.bg_title_un_selection)
            binding.actionGradiantColorOptions.setBackgroundResource(R.drawable.bg_title_selection)
            binding.rcvColorList.visibility = View.GONE
            binding.rcvGradiantColorList.visibility = View.GONE
            binding.layoutColorOptions.visibility = View.GONE
            binding.actionColor.setColorFilter(
                resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN
            )
            binding.actionColorGradientTxt.setTextColor(resources.getColor(R.color.white))
        } else {
            val mDialog = Dialog(this, R.style.DialogSlideAnim)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setContentView(R.layout.dialog_native_cust)
            mDialog.window?.launchWindowTask()
            mDialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.setCancelable(true)
            // During the scan the yes button is hidden and the other two swap labels, so the
            // visible NO is btn_cancel and the visible YES is btn_no.
            if (isScanning) {
                mDialog.findViewById<AppCompatTextView>(R.id.txtDialog).text = "Are sure cancel?"
                mDialog.findViewById<AppCompatButton>(R.id.btn_yes).visibility = View.GONE
                mDialog.findViewById<AppCompatButton>(R.id.btn_cancel).text = "NO"
                mDialog.findViewById<AppCompatButton>(R.id.btn_no).text = "YES"
            }
            val footerMain = mDialog.findViewById<LinearLayout>(R.id.layout_footer_main)
            mDialog.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener(ExitDialogCancelListener(mDialog, 4))
            mDialog.findViewById<View>(R.id.btn_no)
                .setOnClickListener(ExitDialogNoListener(this, mDialog, 1))
            mDialog.findViewById<View>(R.id.btn_yes)
                .setOnClickListener(ExitDialogYesListener(this, mDialog, 0))
            // Free builds fill the footer with a loaded native ad, else with a custom native ad if
            // Native_Back is live, else they hide it; paid builds always hide it.
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                val params = Bundle()
                if (nativeAd != null) {
                    val adView = layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                    with(SpiralRoot) { nativeAd!!.populateNativeAdView(adView) }
                    footerMain.visibility = View.VISIBLE
                    footerMain.removeAllViews()
                    footerMain.addView(adView)
                    adView.bringToFront()
                    footerMain.invalidate()
                } else {
                    if (isLiveAdsEnabled("Native_Back")) {
                        showCustomNativeAd(footerMain)
                    } else {
                        footerMain.visibility = View.GONE
                    }
                }
            } else {
                footerMain.visibility = View.GONE
            }
            (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(DisplayMetrics())
            // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
            mDialog.window!!.setLayout(-1, -1)
            if (!isFinishing) {
                mDialog.show()
            }
        }
    }

    /**
     * A path extra means the image is ready, so the scan preview is hidden. Without it, the extras
     * must hold uri and orientation, which are decoded into the scan preview. Either way,
     * DelayedImageLoader runs 500 ms later on the main thread with the same extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras: Bundle? = intent.extras
        if (extras?.getString("path") != null) {
            binding.layoutPreview.visibility = View.GONE
            imagePath = extras.getString("path")!!
        } else {
            binding.layoutPreview.visibility = View.VISIBLE
            val result = getBitmapFromUri(
                extras!!.getInt("orientation"), this@BackgroundMoreOptionsActivity, Uri.parse(
                    extras.getString("uri")
                )
            )
            // A null decode leaves the scan image empty, but the loader is still posted.
            if (result != null) {
                binding.scanImg.setImageBitmap(result)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(DelayedImageLoader(6, this, extras), 500)
    }

    /**
     * Only the back key is consumed; returning true stops the default back handling, so giftDialog
     * decides what happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        giftDialog()
        return true
    }

    /**
     * Loads the editor banner into adsContainerBanner.
     */
    fun refreshAd(listAdModel: ArrayList<String>) {
        loadEditorBanner(binding.adsContainerBanner)
    }

    /**
     * Expects list[0] to name the network and list[1] the ad unit; lists shorter than two, or
     * other networks, load nothing.
     */
    fun googleNativeGift(listAdModel: ArrayList<String>) {
        if (listAdModel.size > 1) {
            when (listAdModel[0]) {
                "OpenBiding", "Google" -> AdLoader.Builder(this@BackgroundMoreOptionsActivity, listAdModel[1])
                    .forNativeAd { nativeAd = it }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // Retries only when the new list differs in content: a failing
                            // [Google, a] followed by [Google, b] retries with b, while getting
                            // [Google, a] back stops the chain.
                            val next = loadAdsForPlacement(this@BackgroundMoreOptionsActivity, "Native_Back")
                            if (next != listAdModel) googleNativeGift(next)
                        }
                    })
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Shows a full-screen Saving Image dialog that cannot be dismissed, then merges and saves on
     * Dispatchers.IO.
     */
    fun saveImageTask() {
        progressDialog = Dialog(this, R.style.DialogSlideAnim)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.dialog_loading)
        progressDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        progressDialog?.window?.setBackgroundDrawableResource(R.color.dialogbg)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.launchWindowTask()
        val textView = progressDialog?.findViewById<AppCompatTextView>(R.id.txt_loading)
        textView?.visibility = View.VISIBLE
        textView?.text = "Saving Image"
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(DisplayMetrics())
        progressDialog?.window?.setLayout(-1, -1)
        if (!isFinishing) {
            progressDialog?.show()
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Draw the cut-out foreground over the chosen background and save the result
            val sourceBitmap = gradientBitmap ?: processedBitmap!!
            val overlay = overlayBitmap!!
            // The merged bitmap takes the background's size and config, so any part of the overlay
            // outside it is clipped.
            val mergedBitmap = Bitmap.createBitmap(
                sourceBitmap.width,
                sourceBitmap.height,
                sourceBitmap.config
            )
            val canvas = Canvas(mergedBitmap)
            // A gradient stays whole in gradientBitmap (AlphaSeekListener fades only the preview):
            // the opacity bar's alpha applies to it here.
            canvas.drawBitmap(sourceBitmap, Matrix(), if (gradientBitmap == null) null else Paint().apply { alpha = binding.actionBitmapSeek.progress })
            // Drawn second, so the foreground lies over the background.
            canvas.drawBitmap(overlay, 0f, 0f, null)
            val savedUri = saveBitmapToGallery(this@BackgroundMoreOptionsActivity, mergedBitmap, "background", false)
            // Only a successful save opens the viewer, on the main thread, after the Inter_Back
            // interstitial step.
            if (savedUri != null) {
                withContext(Dispatchers.Main) {
                    instance?.runWithInterstitialAds(this@BackgroundMoreOptionsActivity, "Inter_Back", false) {
                        startActivity(
                            Intent(
                                this@BackgroundMoreOptionsActivity,
                                LargeImageActivity::class.java
                            ).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                .putExtra("iimage", savedUri.toString())
                                .putExtra("isVideo", false).putExtra("flag", "Saved")
                        )
                    }
                }
            }
            // Posted whether or not the save succeeded, so SaveDoneRunnable runs after every
            // attempt.
            runOnUiThread(SaveDoneRunnable(this@BackgroundMoreOptionsActivity, 11))
        }
    }
}
