/*
 * Turns a picked photo into cartoon styles served by a remote model and lets the user save the
 * chosen style to the gallery. onCreate decodes the image from the intent's "uri" extra and asks
 * getCartoonListData for the effect models. It fills effectsList, then uploadCartoon posts the
 * image as base64 PNG JSON to the first model's decoded link and hands the reply to
 * UploadResultTask on the UI thread. Saving runs through SaveClickListener and the watermark and
 * ad listeners into saveCartoonEffects, which writes the bitmap from getSelectedBitmap. Back and
 * home open giftDialog. State shared across these steps is selectedId, watermarkRemoved and the
 * reward flags that resetFlags clears.
 */
package com.syneno.snapcial.cartoonify

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.syneno.SpiralRoot
import com.syneno.addWatermark
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.resolveAdsList
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.isLiveAdsEnabled
import com.syneno.showBanner
import com.syneno.jobs.syncPlacement
import com.syneno.jobs.SpiralTrack
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.VApp
import com.syneno.snapcial.activity.RemoveWatermarkListener
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.dpToPx
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.backgroundremover.util.decodeBase64
import com.syneno.snapcial.backgroundremover.util.getCartoonListData
import com.syneno.snapcial.cartoonify.adapter.CartoonClick
import com.syneno.snapcial.cartoonify.adapter.CartoonEffects
import com.syneno.snapcial.cartoonify.adapter.CartoonEffectsAdapter
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.snapcialads.RewardedListener
import com.syneno.snapcial.snapcialads.adscommon.isOnline
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdRequest

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import pelroro.DialogButtonListener
import pelroro.NativeAdLoadedListener
import pelroro.SaveClickListener
import pelroro.ShowProgressTask
import pelroro.ShowSaveFailedTask
import pelroro.ShowSavedTask
import pelroro.ShowTabsTask
import pelroro.UploadResultTask

/**
 * Built on SpiralRoot; loadingDialog, firebaseAnalytics, the reward flags and the rewarded-ad and
 * purchase dialogs used below are not declared in this class.
 */
class CartoonifyActivity : SpiralRoot(), UpdatedCustomerInfoListener {

    companion object {
        /**
         * Start value of index, and the slot of an ad list that googleNativeGift reads as the ad
         * network name.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read by giftDialog: when non-null it is rendered into the dialog footer in place of the
     * custom native ad.
     */
    var nativeAd: NativeAd? = null
    /**
     * Filled in server order by the list callback in onCreate; every entry starts with a null
     * bitmap, and only entry 0 is uploaded from onCreate.
     */
    var effectsList: ArrayList<CartoonEffects> = ArrayList()
    var index = DEFAULT_INDEX
    /**
     * Set to the first model's _id when the list arrives, replaced on each effect click, and
     * passed to SpiralTrack on click and when the saved image opens.
     */
    var selectedId = ""
    /** Set when the user removed the watermark for this save (reward or no ad). */
    var watermarkRemoved = false
    fun giftDialog() {
        // Read before the dialog is built because it picks the dialog's wording; onCreate makes
        // layoutPreview visible while the cartoon is being produced.
        val isPreviewShown = findViewById<RelativeLayout>(R.id.layoutPreview).visibility == View.VISIBLE

        val dialog = Dialog(this, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_native_cust)
        dialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
        dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Taps outside are ignored, but the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)

        // In preview mode btn_yes is hidden and the labels swap: btn_cancel reads NO and only
        // dismisses, while btn_no reads YES and still triggers DialogButtonListener with code 0.
        if(isPreviewShown){
            dialog.findViewById<AppCompatTextView>(R.id.txtDialog).text =
                "Do you Want To Cancel?"
            dialog.findViewById<AppCompatButton>(R.id.btn_yes).visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btn_cancel).text = "NO"
            dialog.findViewById<AppCompatButton>(R.id.btn_no).text = "YES"
        }


        val layoutFooterMain =
            dialog.findViewById<LinearLayout>(R.id.layout_footer_main)
        val facebookLayout = dialog.findViewById<View>(R.id.nativeAdContainerFacebookGift) as NativeAdLayout
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener(
            DialogButtonListener(this, dialog, 0)
        )
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener(
            DialogButtonListener(this, dialog, 1)
        )

        // Only the free tier gets an ad in the footer: a loaded Google native ad wins, then the
        // custom native ad if the Native_Slide_All placement is live, else the footer is hidden.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            val params = Bundle()
            if (nativeAd != null) {
                val adView =
                    layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                nativeAd!!.populateNativeAdView(adView)
                layoutFooterMain.visibility = View.VISIBLE
                // Clearing first keeps repeated openings of the dialog from stacking ad views.
                layoutFooterMain.removeAllViews()
                layoutFooterMain.addView(adView)
                adView.bringToFront()
                layoutFooterMain.invalidate()
            } else {
                if (isLiveAdsEnabled("Native_Slide_All"))
                    showCustomNativeAd(layoutFooterMain)
                else
                    layoutFooterMain.visibility = View.GONE
            }
        } else {
            layoutFooterMain.visibility = View.GONE
        }


        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // The dialog window fills the whole screen, matching the fullscreen immersive flags set
        // above.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Showing a dialog on a finishing activity fails because its window token is gone, so the
        // show is skipped then.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * id is the effect index that ShowProgressTask and UploadResultTask receive; the progress task
     * runs with 0 before the network check and with 1 just before the request is sent.
     */
    fun uploadCartoon(
        id: Int,
        bitmap: Bitmap?,
        orientation: Int,
        uri: Uri,
        modelNo: Int,
        link: String
    ) {
        this@CartoonifyActivity.runOnUiThread(
            ShowProgressTask(
                id,
                this@CartoonifyActivity,
                0
            )
        )
        // When offline, nothing further happens here after the first progress task.
        if (this.isOnline()) {
            CoroutineScope(Dispatchers.IO).launch{
                try{
                    // With no bitmap given, the image is decoded again from uri, sampled to the
                    // limit from calculateMaxCellCount(1500f, 1); if that decode yields null,
                    // compress is skipped and an empty byte array is encoded.
                    val compressedBitmap = bitmap ?: decodeSampledBitmap(uri.toString(), orientation, Utility.calculateMaxCellCount(1500f, 1), false)
                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    compressedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val imageBytes = baos.toByteArray()
                    // Base64.DEFAULT inserts line breaks every 76 characters; they travel inside
                    // the JSON string as escaped newlines.
                    val base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT)

                    // Each of connect, read and write may take up to two minutes; a timeout throws
                    // SocketTimeoutException, an IOException, so the catch below handles it.
                    val client = OkHttpClient.Builder()
                    client.connectTimeout(2, TimeUnit.MINUTES)
                    client.readTimeout(2, TimeUnit.MINUTES)
                    client.writeTimeout(2, TimeUnit.MINUTES)
                    val okHttpClient = client.build()

                    // Request body is {"image": <base64 PNG>, "model_id": modelNo}.
                    val json = JsonObject()
                    json.addProperty("image", base64Image)
                    json.addProperty("model_id", modelNo)

                    val request: Request = Request.Builder()
                        .url(link)
                        .post(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .build()
                    runOnUiThread(
                        ShowProgressTask(
                            id,
                            this@CartoonifyActivity,
                            1
                        )
                    )
                    // execute blocks this IO coroutine until the reply arrives; the body string,
                    // or null when there is none, goes to UploadResultTask along with both bitmaps
                    // and the original call arguments.
                    val response = okHttpClient.newCall(request).execute()
                    val responseData = response.body?.string()
                    this@CartoonifyActivity.runOnUiThread(
                        UploadResultTask(
                            this@CartoonifyActivity,
                            responseData,
                            id,
                            compressedBitmap,
                            bitmap,
                            orientation,
                            uri,
                            link
                        )
                    )
                }catch (_: IOException){
                    // A failed or timed-out call ends like an answer without an image: the failure message.
                    runOnUiThread(UploadResultTask(this@CartoonifyActivity, null, id, null, bitmap, orientation, uri, link))
                }
            }
        }
    }

    /**
     * adList[0] names the network and, for OpenBidding or Google, adList[1] is the ad unit id; any
     * other name loads nothing, and an empty list does nothing. A failed load calls back here
     * through GoogleNativeGiftListener with a fresh list for the same placement.
     */
    fun googleNativeGift(adList: java.util.ArrayList<String>) {

        if (adList.size > 0) {
            when (adList[DEFAULT_INDEX]) {

                "OpenBidding", "Google" -> {
                    val adLoader = AdLoader.Builder(this, adList[1])
                        .forNativeAd(NativeAdLoadedListener(this))
                        .withAdListener(GoogleNativeGiftListener(this))
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }

            }
        }
    }

    /**
     * Shows the clicked effect's bitmap in the main preview and queues SpiralTrack with false;
     * openLargeImage queues the same job with true.
     */
    class EffectClickListener(private val activity: CartoonifyActivity) : CartoonClick {
        override fun onEffectClick(effects: CartoonEffects) {
            activity.selectedId = effects.id
            activity.findViewById<AppCompatImageView>(R.id.mainCartoonEffectsPreview).setImageBitmap(effects.bitmap)
            VApp.jobManager.addJobInBackground(SpiralTrack(activity.selectedId, 6,false))

        }
    }
    /**
     * Picks the bitmap of the last effect marked true in the adapter's checkedItems; a later match
     * overwrites an earlier one. It needs the adapter and a checked effect with a bitmap, or
     * bitmap!! throws. The bitmap is then scaled so its longer side equals dpToPx(2048f); at
     * density 2 that is 4096 px, so a 1000×500 image gets scale 4.096 and becomes 4096×2048.
     */
    fun getSelectedBitmap(): Bitmap {
        var bitmap: Bitmap ?= null
        val adapter = findViewById<RecyclerView>(R.id.listCartoon).adapter
        if (adapter != null) {
            val filterAdapter = adapter as CartoonEffectsAdapter
            val checkedItems = filterAdapter.checkedItems
            for (effect in filterAdapter.effects) {
                if (checkedItems.containsKey(effect.index) && checkedItems[effect.index] == true) {
                    bitmap = effect.bitmap
                }
            }
        }
        val collageView = this@CartoonifyActivity.dpToPx(2048f)
        var mWidth = bitmap!!.width
        var mHeight = bitmap!!.height
        val scale =
            collageView.toFloat() / max(
                bitmap!!.width,
                bitmap!!.height
            ).toFloat()
        val newBtmWidth = (mWidth * scale).toInt()
        val newBtmHeight = (mHeight * scale).toInt()
        // If a side rounds to 0 the source size is kept and only logged, while the matrix still
        // applies the full scale.
        if (newBtmWidth > 0) {
            mWidth = newBtmWidth
        } else {
            Log.e("CollageView", "newBtmWidth")
        }
        if (newBtmHeight > 0) {
            mHeight = newBtmHeight
        } else {
            Log.e("CollageView", "newBtmHeight")
        }
        // The new bitmap reuses the source's pixel config.
        var newBitmap = bitmap?.let { Bitmap.createBitmap(mWidth, mHeight, it.config!!) }
        val newCanvas = Canvas(newBitmap!!)
        val matrix = Matrix()
        matrix.reset()
        matrix.preScale(scale, scale)
        newCanvas.drawBitmap(bitmap!!, matrix, null)
        // A watermark is added unless it was removed for this save or the user is on PRO; note
        // that ad checks elsewhere test for FREE instead.
        if (!watermarkRemoved && Utility.proVersion != SnapcialPro.SNAPCIAL_PRO) {
            newBitmap = addWatermark(this, newBitmap)
        }
        return newBitmap!!
    }
    /** Clears the reward state of the last ad before a new save or reload. */
    fun resetFlags() {
        isRewardEarned = false
        isAdCancelled = false
    }

    /**
     * The IO coroutine does nothing but post ShowTabsTask back to the UI thread.
     */
    fun reloadEffects() {
        resetFlags()
        CoroutineScope(Dispatchers.IO).launch {
            runOnUiThread(ShowTabsTask(this@CartoonifyActivity))
        }
    }

    /**
     * Routes the watermark prompt's outcomes into a save, a purchase offer or dismissing the
     * loading dialog.
     */
    class PreviewSaveListener(private val activity: CartoonifyActivity) :
        RemoveWatermarkListener {

        override fun onWatermarkRemoveCancel() {
            // With the reward placement live, the save runs after the rewarded ad is dismissed or
            // fails to show, whatever the result value; this path leaves watermarkRemoved
            // unchanged.
            if (isLiveAdsEnabled("Reward_Watermark")) {
                syncPlacement("Reward_Watermark")
                val cartoonActivity = activity
                cartoonActivity.showRewardedAds(
                    "Reward_Watermark",
                    object : RewardedListener {
                        override fun onDismissed(result: Boolean) {
                            cartoonActivity.saveCartoonEffects()
                        }

                        override fun onFailedToShow() {
                            cartoonActivity.saveCartoonEffects()
                        }

                    })
            } else {
                // With the reward placement off, the watermark is dropped without an ad before
                // saving.
                val cartoonActivity = activity
                cartoonActivity.watermarkRemoved = true
                cartoonActivity.saveCartoonEffects()
            }
        }

        override fun onWatermarkRemoveSuccess() {
            activity.saveCartoonEffects()
        }

        /**
         * Clears the reward flags and opens the purchase dialog keyed by this class name; its
         * callback does nothing.
         */
        override fun onWatermarkRemoveFailed() {
            activity.resetFlags()
            activity.showSmallPurchaseDialog(activity.javaClass.name) { _, _ -> }
        }

        override fun onWatermarkRemoveStart() {
            activity.loadingDialog?.dismissAllowingStateLoss()
        }
    }
    /**
     * Clears the reward flags first, so getSelectedBitmap runs on the caller's thread before the
     * gallery write moves to IO.
     */
    fun saveCartoonEffects() {
        resetFlags()

        val bitmap = getSelectedBitmap()
        val selectedBitmap = getSelectedBitmap()
        CoroutineScope(Dispatchers.IO).launch {
            val collageView = this@CartoonifyActivity.dpToPx(2048f)
            var mWidth = bitmap.width
            var mHeight = bitmap.height
            val scale =
                collageView.toFloat() / max(
                    bitmap.width,
                    bitmap.height
                ).toFloat()
            val newBtmWidth = (mWidth * scale).toInt()
            val newBtmHeight = (mHeight * scale).toInt()
            if (newBtmWidth > 0) {
                mWidth = newBtmWidth
            } else {
                Log.e("CollageView", "newBtmWidth")
            }
            if (newBtmHeight > 0) {
                mHeight = newBtmHeight
            } else {
                Log.e("CollageView", "newBtmHeight")
            }
            val newBitmap = bitmap.let { Bitmap.createBitmap(mWidth, mHeight, it.config!!) }
            val newCanvas = Canvas(newBitmap)
            val matrix = Matrix()
            matrix.reset()
            matrix.preScale(scale, scale)
            newCanvas.drawBitmap(bitmap, matrix, null)
            // selectedBitmap, a second render from getSelectedBitmap, is what gets written with
            // the cartoon_ prefix; a null uri means the write failed and ShowSaveFailedTask runs.
            val uri = saveBitmapToGallery(this@CartoonifyActivity, selectedBitmap, "cartoon_", false)
            if (uri != null) {
                runOnUiThread(
                    ShowSavedTask(
                        this@CartoonifyActivity,
                        uri
                    )
                )
            } else {
                runOnUiThread(ShowSaveFailedTask(this@CartoonifyActivity))
            }
        }
    }
    /**
     * Opens the saved image whether the interstitial was closed or skipped, so the viewer follows
     * the save in both cases.
     */
    class SaveEffectsListener(
        private val activity: CartoonifyActivity,
        private val uri: Uri
    ) :
        ListenerInterstitialAdsManager {

        override fun onAdSkipped() {
            val cartoonActivity = activity
            cartoonActivity.openLargeImage(uri.toString())
        }

        override fun onAdClosed() {
            val cartoonActivity = activity
            cartoonActivity.openLargeImage(uri.toString())
        }
    }

    /**
     * Sends the saved uri to LargeImageActivity as "iimage" with flag "Saved";
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result it sets to whoever started this activity for
     * a result.
     */
    fun openLargeImage(uri: String) {
        loadingDialog?.dismissAllowingStateLoss()
        val largeImageIntent = Intent(this, LargeImageActivity::class.java)
        largeImageIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        largeImageIntent.putExtra("iimage", uri)
        largeImageIntent.putExtra("isVideo", false)
        largeImageIntent.putExtra("flag", "Saved")
        startActivity(largeImageIntent)
        VApp.jobManager.addJobInBackground(SpiralTrack(selectedId, 6,true))

    }


    /**
     * On a failed load, googleNativeGift runs again with the list from loadAdsForPlacement, so
     * loads repeat for as long as they fail and the list names Google; a click logs an analytics
     * event.
     */
    class GoogleNativeGiftListener(private val activity: CartoonifyActivity) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            activity.googleNativeGift(loadAdsForPlacement(activity, "Native_Slide_All"))
        }



        override fun onAdClicked() {
            super.onAdClicked()
            val bundle = bundleOf("ads" to "google_native_back_dialog")
            // firebaseAnalytics is assigned in onCreate, so the !! holds for clicks after that.
            activity.firebaseAnalytics!!.logEvent("SpiralActivity", bundle)
        }
    }

    /**
     * Closes the screen whether the interstitial was shown and closed or skipped.
     */
    class GiftDialogListener(private val activity: CartoonifyActivity) : ListenerInterstitialAdsManager {

        override fun onAdClosed() {
            activity.finish()
        }

        override fun onAdSkipped() {
            activity.finish()
        }

    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // FLAG_SECURE keeps the window out of screenshots, screen recording and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_cartoonify)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics!!.setAnalyticsCollectionEnabled(true)


        val actionbar = supportActionBar
        // The last call wins, so the up arrow ends up shown and the title hidden.
        actionbar?.setDisplayHomeAsUpEnabled(false)
        actionbar?.setDisplayShowTitleEnabled(false)
        actionbar?.setDisplayHomeAsUpEnabled(true)

        // The background banner appears only for free users with the Native_Full_Share placement
        // live.
        if (isLiveAdsEnabled("Native_Full_Share") && Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            showBanner("Native_Full_Share", findViewById(R.id.layoutBgAdsContainer))
        }

        // Requires extras with a "uri" string; without them the !! throws. The decode runs on the
        // main thread.
        intent.extras!!.let { bundle ->
            val cartoonifyBitmap =
                decodeSampledBitmap(
                    bundle.getString("uri")!!,
                    bundle.getInt("orientation"),
                    Utility.calculateMaxCellCount(1500f, 1),
                    false
                )
            // Loading starts early so that giftDialog can show the Google native ad if the user
            // backs out.
            googleNativeGift(resolveAdsList(this ,"Native_Slide_All"))
            // The main preview stays hidden and the loading preview shows until a result arrives.
            findViewById<AppCompatImageView>(R.id.mainCartoonEffectsPreview).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layoutPreview).visibility = View.VISIBLE



            val listener = object : DataListener {
                override fun onSuccess(data: String) {
                    val models = JSONObject(data).getJSONArray("data")
                    if (models.length() > 0) {
                        // The key for decoding each model link comes from app settings, with a
                        // built-in fallback string when the setting is absent.
                        val cipherKey = RoomDatabaseGst.getAppSettingsDao()
                            .getValue(21) ?: "1234567890123456"
                        // Without any click, the first model is the selected effect.
                        this@CartoonifyActivity.selectedId = models.getJSONObject(0)
                            .getString("_id")
                        // org.json's getString and getInt throw when a key is missing, and
                        // model_no must be a numeric string or toInt throws.
                        for (i in 0 until models.length()) {
                            val effects = CartoonEffects()
                            effects.index = i
                            effects.id = models.getJSONObject(i).getString("_id")
                            effects.thumb = models.getJSONObject(i).getString("cartoon_thumb")
                            effects.title = models.getJSONObject(i).getString("title")
                            effects.link = models.getJSONObject(i).getString("link")
                            effects.modelName = models.getJSONObject(i).getString("model_name")
                            effects.modelNo = models.getJSONObject(i).getString("model_no")
                                .toInt()
                            effects.position = models.getJSONObject(i).getInt(
                                "position"
                            )
                            effects.enable = models.getJSONObject(i).getInt("enable")
                            effects.bitmap = null
                            this@CartoonifyActivity.effectsList.add(effects)
                        }

                        // Only the first effect is uploaded here, using its decoded link and model
                        // number.
                        if (this@CartoonifyActivity.effectsList.size > 0)
                            uploadCartoon(
                                this@CartoonifyActivity.effectsList[0].index,
                                cartoonifyBitmap,
                                bundle.getInt("orientation"),
                                Uri.parse(bundle.getString("uri")),
                                this@CartoonifyActivity.effectsList[0].modelNo,
                                this@CartoonifyActivity.effectsList[0].link.decodeBase64(
                                    cipherKey
                                )
                            )

                    }
                }

                // Nothing here reacts to a failed list request.
                override fun onFailure() {
                }
            }
            getCartoonListData(0, 50, listener)

            // Saving is started by SaveClickListener from the save button.
            findViewById<RelativeLayout>(R.id.buttonSaveCollageImage).setOnClickListener(
                SaveClickListener(
                    this
                )
            )
        }
    }
    /**
     * Back opens the exit dialog instead of finishing and consumes the key; other keys keep
     * default handling.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        return if (i == KeyEvent.KEYCODE_BACK) {
            giftDialog()
            true
        } else {
            super.onKeyDown(i, keyEvent)
        }
    }

    /**
     * The toolbar's up arrow behaves like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            giftDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Customer info updates change nothing on this screen.
     */
    override fun onReceived(customerInfo: CustomerInfo) {

    }
}
