/*
 * Runs a portrait-effect editor. onCreate decodes the image named by the launching intent and
 * sends it to Huawei ML Kit image segmentation, whose result listener also receives the extras.
 * Seek bars set the saturation, per-channel scale and blur fields that applyColorAdjust reads when
 * it recolours and blurs a bitmap. Saving runs buildOutputBitmap on an IO coroutine, which
 * composites cutoutBitmap and resultBitmap and watermarks them for free users without a reward,
 * then passes the gallery path or the failure to UI-thread runnables. Back and toolbar-home both
 * open an exit dialog whose footer shows whichever ad was preloaded, and for free users RevenueCat
 * updates can switch the screen to pro.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.syneno.OfflineAds
import com.syneno.SpiralRoot
import com.syneno.games.addGameNative
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.launchWindowTask
import com.syneno.loadEditorBanner
import com.syneno.snapcial.instance
import com.google.android.gms.ads.AdRequest
import com.syneno.addWatermark
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.isCustomAdEnabled
import com.syneno.isGameAdEnabled
import com.syneno.proversion.SnapcialPro
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.gallerypicker.currentActivity
import com.syneno.snapcial.backgroundremover.util.getBitmapFromUri
import com.syneno.snapcial.databinding.ActivityColorPopArtBinding
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pelroro.PortraitActionClickListener
import pelroro.showPortraitPreview
import pelroro.ActivityDialogClickListener
import pelroro.ActivityRunnable
import pelroro.BlueValueRunnable
import pelroro.BlurValueRunnable
import pelroro.DialogClickListener
import pelroro.GreenValueRunnable
import pelroro.PortraitDialogClickListener
import pelroro.PreviewClickListener
import pelroro.ProIconClickListener
import pelroro.RedValueRunnable
import pelroro.SaturationValueRunnable
import pelroro.SaveFailedRunnable
import pelroro.PortraitSaveSuccessRunnable
import pelroro.SegmentationResultListener

class PortraitEffectActivity : SpiralRoot(), UpdatedCustomerInfoListener {

    lateinit var binding: ActivityColorPopArtBinding
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Decoded from the intent's uri in onCreate and handed to segmentation. buildOutputBitmap
     * reads cutoutBitmap and resultBitmap with !!, so both must be set before any save.
     */
    var sourceBitmap: Bitmap? = null
    var maskBitmap: Bitmap? = null
    var cutoutBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null
    /**
     * Saturation factor for applyColorAdjust: 1 keeps colours and 0 gives greyscale; alphaSeekBar
     * sets it as progress/256.
     */
    var saturation = 1f


    /**
     * Radius passed to applyBlur. ScriptIntrinsicBlur accepts radii above 0 up to 25, so this
     * value must stay in that range.
     */
    var blurRadius = 8

    /**
     * Per-channel multipliers applied after saturation. Each seek bar maps progress p to (256 -
     * p)/256, so 0 gives 1, 128 gives 0.5 and 256 gives 0.
     */
    var redScale = 1f
    var greenScale = 0.95f
    var blueScale = 1f

    /**
     * Preloaded ads that showExitDialog uses in priority order: the banner adView first, then
     * nativeAd, then the MAX loader.
     */
    var nativeAd: NativeAd? = null
    var maxNativeAdLoader: MaxNativeAdLoader? = null
    var maxAd: MaxAd? = null
    var adView: AdView? = null
    /**
     * Kept so onDestroy can stop the analyzer.
     */
    private var segmentationAnalyzer: MLImageSegmentationAnalyzer? = null

    /**
     * Builds the full-screen exit dialog and, for free users, fills its footer with an ad; called
     * from the back key and toolbar home.
     */
    fun showExitDialog() {
        val publish: Boolean = binding.controlLayout.visibility == View.VISIBLE
        val dialog = Dialog(this, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_native_cust)
        dialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
        dialog.window?.launchWindowTask()
        dialog.setCanceledOnTouchOutside(false)

        dialog.setCancelable(true)


        // With the controls visible, btn_yes is hidden and the other two buttons are relabelled,
        // so btn_no (ActivityDialogClickListener) reads YES and btn_cancel reads NO.
        if (publish) {
            dialog.findViewById<AppCompatTextView>(R.id.txtDialog).text = "Do you Want To Cancel?"
            dialog.findViewById<AppCompatButton>(R.id.btn_yes).visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btn_cancel).text = "NO"
            dialog.findViewById<AppCompatButton>(R.id.btn_no).text = "YES"
        }
        val layoutMain = dialog.findViewById<LinearLayout>(R.id.layout_footer_main)

        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(DialogClickListener(dialog, 5))
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener(ActivityDialogClickListener(this, dialog, 1))
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener(PortraitDialogClickListener(0,this, dialog))

        // Footer ad for free users only, in priority order: banner view, AdMob native ad, MAX
        // native ad, game native, custom native. If none of these applies, the footer is hidden.
        if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
            val mFirebaseAnalytics = Bundle()
            // A view can have only one parent, so the banner is detached from its current parent
            // before it is added to the footer; otherwise addView throws IllegalStateException.
            if (adView != null) {
                (adView!!.getParent() as? ViewGroup)?.removeView(
                    adView
                )
                layoutMain?.setVisibility(View.VISIBLE)
                layoutMain?.removeAllViews()
                layoutMain?.addView(adView)
                adView?.bringToFront()
            } else if (nativeAd != null) {
                // A new view is inflated on each dialog so that the stored native ad can populate
                // it.
                val adView1 = layoutInflater.inflate(
                    R.layout.ad_unified_on_back,
                    null
                ) as NativeAdView
                nativeAd!!.populateNativeAdView(adView1)
                layoutMain!!.visibility = View.VISIBLE
                layoutMain.removeAllViews()
                layoutMain.addView(adView1)
                adView1.bringToFront()
                layoutMain.invalidate()
            } else if (maxNativeAdLoader != null) {
                // Starts a new MAX load that targets the footer; the footer only changes once
                // onNativeAdLoaded adds the view.
                loadMaxNativeAd(loadAdsForPlacement(this, "Native_Back"), layoutMain)
            } else if (isGameAdEnabled("Native_Back")) {
                layoutMain!!.visibility = View.VISIBLE
                layoutMain.removeAllViews()
                addGameNative(layoutMain)
            } else if (isCustomAdEnabled("Native_Back")) {
                showCustomNativeAd(layoutMain!!)
            } else {
                layoutMain.visibility = View.GONE
            }
        } else {
            layoutMain.visibility = View.GONE
        }
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            DisplayMetrics()
        )
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is skipped in that case.
        if (!isFinishing) dialog.show()
    }




    /**
     * Reloads the editor banner into adsContainerBanner.
     */
    fun refreshAd(mList: ArrayList<String>) {
        loadEditorBanner(binding.adsContainerBanner)
    }


    /**
     * Blurs the bitmap in place with RenderScript. It runs seven ScriptIntrinsicBlur passes, three
     * at radius and then at 0.9, 0.8, 0.5 and 0.4, and copies the result back into the same
     * bitmap. A RenderScript context is created and destroyed on each call.
     */
    fun applyBlur(bitmap: Bitmap, radius: Int) {
        val rs = RenderScript.create(this)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val scriptBlur = ScriptIntrinsicBlur.create(rs, input.element)
        val radii = floatArrayOf(radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            0.9f,
            0.8f,
            0.5f,
            0.4f
        )

        scriptBlur.setInput(input)
        // The allocation is both input and output, so each pass blurs the result of the previous
        // one.
        for (v in radii) {
            scriptBlur.setRadius(v)
            scriptBlur.forEach(input)
        }
        input.copyTo(bitmap)
        rs.destroy()
    }

    /**
     * Returns a new ARGB_8888 bitmap with saturation applied first, then the per-channel scale,
     * then blur. src is copied and not changed.
     */
    fun applyColorAdjust(src: Bitmap): Bitmap {
        val mutable = src.copy(Bitmap.Config.ARGB_8888, true)
        val outBmp = Bitmap.createBitmap(mutable.width, mutable.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outBmp)
        val paint = Paint()

        val cm = ColorMatrix()

        cm.setSaturation(saturation)

        val scaleMatrix = ColorMatrix()
        scaleMatrix.setScale(redScale, greenScale, blueScale, 1f)
        // setConcat(a, b) yields a·b, and a colour vector meets b first, so saturation applies
        // before the channel scale. With the defaults (saturation 1, scales 1, 0.95, 1), only
        // green drops, by 5%.
        cm.setConcat(scaleMatrix, cm)

        paint.colorFilter = ColorMatrixColorFilter(cm)
        canvas.drawBitmap(mutable, 0f, 0f, paint)

        // The blur works on outBmp in place, so the returned bitmap already includes it.
        applyBlur(outBmp, blurRadius)
        return outBmp
    }

    /**
     * Requests one AdMob native ad. On success it is stored in nativeAd for showExitDialog; on
     * failure the next Native_Back config is fetched and passed back through
     * loadNativeAdFromConfig.
     */
    fun loadNativeAd(pathId: String) {
        AdLoader.Builder(this, pathId)
            .forNativeAd { nativeAd = it }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(i: LoadAdError) {
                    super.onAdFailedToLoad(i)
                    loadNativeAdFromConfig(loadAdsForPlacement(this@PortraitEffectActivity, "Native_Back"))
                }
            }).build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * mList holds a network name followed by a unit id. Google and OpenBiding go to AdMob,
     * Applovin goes to MAX with no target layout, and any other name loads nothing. A list with
     * fewer than two entries falls back to the offline Native_Back unit when that unit is enabled.
     */
    fun loadNativeAdFromConfig(mList: ArrayList<String>) {
        if (mList.size > 1) {
            when (mList[0]) {
                "OpenBiding",
                "Google" -> loadNativeAd(mList[1])
                "Applovin" -> loadMaxNativeAd(mList, null)
            }
        } else if (OfflineAds.OFFLINE_NATIVE_BACK.isOfflineAdEnabled()) {
            loadNativeAd(OfflineAds.OFFLINE_NATIVE_BACK.getOfflineAdUnitId())
        }
    }

    /**
     * Composites the image to save. It scales so the longer side equals maxSize, draws
     * cutoutBitmap and then resultBitmap over it with the same matrix, and adds a watermark unless
     * a reward was earned or the user is pro.
     */
    fun buildOutputBitmap(): Bitmap {
        val maxSize = Utility.calculateMaxCellCount(1500f, 3)
        var width = cutoutBitmap!!.width
        var height = cutoutBitmap!!.height
        val biggerDimen = if (cutoutBitmap!!.width > cutoutBitmap!!.height){
            cutoutBitmap!!.width
        } else{
            cutoutBitmap!!.height
        }

        // Example: a 3000x2000 cutout with maxSize 1500 gives a ratio of 0.5 and a 1500x1000
        // output; smaller images are scaled up the same way.
        val croppingRatio =  maxSize.toFloat() / biggerDimen.toFloat()
        val newImageWidth = (croppingRatio * width).toInt()
        val newImageHeight = (croppingRatio * height).toInt()

        // A dimension that truncates to 0 keeps its original size.
        width = if (newImageWidth > 0) newImageWidth else width
        height = if (newImageHeight > 0) newImageHeight else height

        val output = Bitmap.createBitmap(width, height, cutoutBitmap!!.config)
        val canvas = Canvas(output)
        val m = Matrix()
        m.reset()
        m.preScale(croppingRatio, croppingRatio)
        canvas.drawBitmap(cutoutBitmap!!, m, null)
        // resultBitmap uses the cutout's matrix, so it lines up only if it has the same size as
        // the cutout.
        canvas.drawBitmap(resultBitmap!!, m, null)

        if(!isRewardEarned && Utility.proVersion != SnapcialPro.SNAPCIAL_PRO){
            return addWatermark(this, output)
        }
        else {
            return output
        }
    }

    /**
     * Saves on an IO coroutine and reports back through UI-thread runnables: the gallery path
     * string on success, or SaveFailedRunnable when saveBitmapToGallery returns null.
     */
    fun saveFile() {
        CoroutineScope(Dispatchers.IO).launch {
            val maxSize = Utility.calculateMaxCellCount(1500f, 3)
            var width = cutoutBitmap!!.width
            var height = cutoutBitmap!!.height
            val biggerDimen = if (cutoutBitmap!!.width > cutoutBitmap!!.height){
                cutoutBitmap!!.width
            } else{
                cutoutBitmap!!.height
            }

            val croppingRatio =  maxSize.toFloat() / biggerDimen.toFloat()
            val newImageWidth = (croppingRatio * width).toInt()
            val newImageHeight = (croppingRatio * height).toInt()

            width = if (newImageWidth > 0) newImageWidth else width
            height = if (newImageHeight > 0) newImageHeight else height

            val output = Bitmap.createBitmap(width, height, cutoutBitmap!!.config)
            val canvas = Canvas(output)
            val m = Matrix()
            m.reset()
            m.preScale(croppingRatio, croppingRatio)
            canvas.drawBitmap(cutoutBitmap!!, m, null)
            canvas.drawBitmap(resultBitmap!!, m, null)

            // The saved image comes from buildOutputBitmap, so the watermark rule there decides
            // what reaches the gallery.
            val mCurrentPhotoPath = saveBitmapToGallery(this@PortraitEffectActivity, buildOutputBitmap(), "portrait", false)?.toString()
            if (mCurrentPhotoPath != null) {
                runOnUiThread(PortraitSaveSuccessRunnable(5,this@PortraitEffectActivity,
                    mCurrentPhotoPath))
            } else {
                runOnUiThread(SaveFailedRunnable(this@PortraitEffectActivity, 4))
            }
        }


    }

    /**
     * Opens the saved image in LargeImageActivity after dismissing any loading dialog.
     * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the viewer.
     */
    fun openLargeImage(saveUri: String) {
        if (loadingDialog != null) loadingDialog?.dismissAllowingStateLoss()
        Intent(this, LargeImageActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_FORWARD_RESULT
        ).putExtra("iimage", saveUri).putExtra(
            "isVideo",
            false
        ).putExtra("flag", "Saved")
            .also { startActivity(it) }
    }

    /**
     * Destroys any previous MAX ad and loader before loading mList[1], so mList must hold at least
     * two entries.
     */
    fun loadMaxNativeAd(mList: ArrayList<String>, mlayout: LinearLayout?) {
        maxAd?.let { maxNativeAdLoader?.destroy(it) }
        maxAd = null
        maxNativeAdLoader?.destroy()
        maxNativeAdLoader = MaxNativeAdLoader(mList[1], this)

        maxNativeAdLoader?.loadAd()
        maxNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            // On failure, the next Native_Back config is fetched and tried with the same target
            // layout, but only if it contains a unit id.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                error.toString()
                val next = loadAdsForPlacement(this@PortraitEffectActivity, "Native_Back")
                if (next.size > 1) loadMaxNativeAd(next, mlayout)
            }

            // The ad held before is destroyed before the new one is kept. With a null layout the
            // ad is only stored, as when loadNativeAdFromConfig preloads it.
            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                if (maxAd != null) {
                    maxNativeAdLoader!!.destroy(maxAd!!)
                }
                maxAd = ad
                if (mlayout != null) {
                    mlayout.visibility = View.VISIBLE
                    mlayout.removeAllViews()
                    mlayout.addView(view)
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {}
        })
    }

    /**
     * The binding must be inflated before any views are touched, and the source bitmap must be
     * decoded before segmentation starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()
        SpiralRoot.hideSystemUi(window)
        overridePendingTransition(R.anim.slide_in,0)
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
            }
            binding = ActivityColorPopArtBinding.inflate(layoutInflater)
            setContentView(binding.root)


            binding.controlLayout.visibility = View.VISIBLE


            currentActivity = this
            // Only free users register for RevenueCat updates, which onReceived turns into the pro
            // upgrade.
            if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
                Purchases.sharedInstance.updatedCustomerInfoListener = this
            }
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics?.setSessionTimeoutDuration(500)
            val intent = intent
            // The launching intent must carry extras; without them this line throws.
            val extras = intent.extras!!
            val resId = extras.getInt("orientation")
            val parse = Uri.parse(extras.getString("uri"))
            sourceBitmap = getBitmapFromUri(resId,this, parse)


            binding.rightIcon.setImageBitmap(sourceBitmap)
            runOnUiThread(ActivityRunnable(this, 9))
            // The segmentation task reports both success and failure to the same
            // SegmentationResultListener, which also receives the extras.
            val setting = MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(0)
                .setScene(2)
                .create()
            val imageSegmentationAnalyzer =
                MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
            segmentationAnalyzer = imageSegmentationAnalyzer
            // This catch only gets errors thrown while building the frame or starting the task; an
            // analysis that fails later goes to the failure listener instead.
            try {

                val frame = MLFrame.fromBitmap(sourceBitmap)
                val task = imageSegmentationAnalyzer.asyncAnalyseFrame(frame)
                SegmentationResultListener(this, extras).let {
                    task.addOnSuccessListener(it)
                    task.addOnFailureListener(it)
                }
            } catch (e: Exception) {
                val toast = Toast.makeText(this, "Couldn't load images!", Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
                toast.show()
                finish()
            }

            // The colour seek bars run from 0 to 511, so (256 - p)/256 spans 1 down to about
            // -0.996, and 256 zeroes the channel.
            binding.intensitySeekBar.max = 511
            binding.saturationSeekBar.max = 511
            binding.contrastSeekBar.max = 511
            val previewClick = PreviewClickListener(1)
            binding.controlLayout.setOnClickListener(previewClick)
            val proIconClick = ProIconClickListener(this, 4)
            binding.coverImage.setOnClickListener(proIconClick)
            val actionClick = PortraitActionClickListener(this, 3)
            binding.captionText.setOnClickListener(actionClick)
            binding.contrastLabel.text = "0"
            binding.saturationLabel.text = "0"
            binding.intensityLabel.text = "0"
            binding.alphaLabel.text = "128"
            binding.brightnessLabel.text = blurRadius.toString()
            // Despite the view names, contrastSeekBar drives blueScale, saturationSeekBar drives
            // greenScale and intensitySeekBar drives redScale. Each listener stores its value and
            // then posts its runnable with the progress and the value.
            val blueListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val value = (256 - progress).toFloat() / 256
                    blueScale = value
                    runOnUiThread(BlueValueRunnable(
                        this@PortraitEffectActivity, progress, value))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
            binding.contrastSeekBar.setOnSeekBarChangeListener(blueListener)
            val greenListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val value = (256 - progress).toFloat() / 256
                    greenScale = value
                    runOnUiThread(GreenValueRunnable(
                        this@PortraitEffectActivity, progress, value))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
            binding.saturationSeekBar.setOnSeekBarChangeListener(greenListener)
            val redListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val value = (256 - progress).toFloat() / 256
                    redScale = value
                    runOnUiThread(RedValueRunnable(
                        this@PortraitEffectActivity, progress, value))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
            binding.intensitySeekBar.setOnSeekBarChangeListener(redListener)
            binding.brightnessSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress 0 posts nothing, so the blur handler only sees positive values.
                    if (progress > 0) {
                        runOnUiThread(BlurValueRunnable(progress,1,
                            this@PortraitEffectActivity))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            binding.alphaSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Saturation is progress/256: 256 keeps the colours, 128 halves the saturation
                    // and 0 gives greyscale.
                    val p = progress.toFloat() / 256

                    saturation = p
                    runOnUiThread(SaturationValueRunnable(
                        this@PortraitEffectActivity,
                        progress,
                        p
                    ))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // showInterstitialAd is called for both Inter_Back and Inter_Save each time onCreate
            // runs.
            instance?.showInterstitialAd("Inter_Back")
            instance?.showInterstitialAd("Inter_Save")

        }

    /**
     * The back key opens the exit dialog and consumes the event, so it does not finish the
     * activity here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The toolbar home button takes the same path as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            showExitDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * RevenueCat callback. Any active subscription switches the app to pro, hides the banner and
     * the pro icon, and shows the success dialog; no active subscription sets free. The loading
     * dialog is dismissed first in both cases.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        customerInfo.toString()
        if (loadingDialog != null) loadingDialog?.dismissAllowingStateLoss()
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            customerInfo.activeSubscriptions.size
            customerInfo.latestExpirationDate
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO
            binding.adsContainerBanner.visibility = View.GONE
            binding.coverImage.visibility = View.GONE
            showPurchaseSuccessDialog(false)
        } else {
            Utility.proVersion = SnapcialPro.SNAPCIAL_FREE
        }
    }

    override fun onResume() {
        super.onResume()
        // The locale is applied again on every resume, falling back to "en" when the settings DAO
        // or the stored value is null.
        setAppLocale(RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en")
    }

    /**
     * Stops the segmentation analyzer, ignoring any IOException from stop, and clears the
     * reference either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            segmentationAnalyzer?.stop()
        } catch (e: java.io.IOException) {
        }
        segmentationAnalyzer = null
    }


}
