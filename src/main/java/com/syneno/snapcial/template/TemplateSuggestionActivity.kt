/*
 * Shows the screen reached after an editor saves an image. The "uri" extra is loaded into two
 * image views, a boolean extra logs which editor the save came from, and the share and navigation
 * buttons get listener objects that differ only by an integer index. An "is_close" extra is
 * checked first and ends the activity before any of that runs. The ad slot is filled from the
 * first source that is available, and populateAdView serves the native-ad branches. Leaving by the
 * back key, or any destroy, asks the shared instance to load a named native ad again.
 */
package com.syneno.snapcial.template

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.view.WindowInsetsCompat
import android.widget.Toast
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.syneno.CommonUtils
import com.syneno.SpiralRoot
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.games.addGameNative
import com.syneno.getMediumRectangleBanner
import com.syneno.getNativeAd
import com.syneno.loadNativeAd
import com.syneno.nativeAdViews
import com.syneno.nativeAds
import com.syneno.releaseNativeAd
import com.syneno.resolveAdsList
import com.syneno.saveAppSetting
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.instance

import pelroro.ClickDispatcher2
import pelroro.ExitClickListener
import pelroro.SaveScreenAction
import pelroro.SaveScreenShareClickListener
import pelroro.TemplateSuggestionClickListener

class TemplateSuggestionActivity : SpiralRoot() {

    @JvmField
    var galleryItems: java.util.ArrayList<GalleryData> = arrayListOf()

    /**
     * The superclass receives the context returned by resetFontScale, so every resource this
     * activity resolves afterwards goes through that context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val intent = intent
        // With "is_close" set, this returns RESULT_OK with back=true to the caller. finish() only
        // schedules the close, so onCreate returns early and the rest of it does not run.
        if (intent != null && intent.getBooleanExtra("is_close", false)) {
            // The flag is set to true only on this early-exit path.
            rewardFlowActive = true
            setResult(RESULT_OK, Intent().putExtra("back", true))
            finish()
            return
        }

        keepScreenOn()
        // DEFAULT_POSITION is 0, and 0 as the exit animation means no exit animation plays.
        overridePendingTransition(R.anim.slide_in, DEFAULT_POSITION)

        val binding = ActivityTemplateSuggestionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        // These flags hide the status and navigation bars and lay content out behind them. The
        // inset listener below then pads the root so views stay clear of the bars when they
        // reappear.
        window.decorView
            .setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root is padded by the system-bar insets, and the insets are returned unconsumed
            // so child views still receive them.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        // Only the first matching extra is tracked. For example, with both "open_collage" and
        // "open_filter" set, only "collage_save_success" is logged. With none set, nothing is
        // logged.
        intent?.let {
            if (it.getBooleanExtra("open_collage", false)) {
                trackHomeMenuClick(this, "collage_save_success")
            } else if (it.getBooleanExtra("open_background", false)) {
                trackHomeMenuClick(this, "bg_remove_save_success")
            } else if (it.getBooleanExtra("open_spiral", false)) {
                trackHomeMenuClick(this, "spiral_save_success")
            } else if (it.getBooleanExtra("open_template", false)) {
                trackHomeMenuClick(this, "creative_collage_save_success")
            } else if (it.getBooleanExtra("open_filter", false)) {
                trackHomeMenuClick(this, "filter_save_success")
            }
        }

        // Both views load the same URI with the same options: the memory cache is skipped, and the
        // disk cache keeps both the source and the transformed result. Without "uri" only a toast
        // appears, both views stay empty, and the rest of onCreate still runs.
        if (intent.getStringExtra("uri") != null) {
            Glide.with(this)
                .load(Uri.parse(intent.getStringExtra("uri")))
                .placeholder(instance?.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(binding.imageFinal)
            Glide.with(this)
                .load(Uri.parse(intent.getStringExtra("uri")))
                .placeholder(instance?.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(binding.imageFinalPreview)
        } else {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
        // The value stored under setting 133 goes through toBoolean. A null DAO, a missing value,
        // or any text other than "true" (ignoring case) counts as false.
        val isSubscribed = (RoomDatabaseGst.getAppSettingsDao()?.getValue(
            133
        )
            ?: "false").toBoolean()

        if (isSubscribed) {
            binding.actionPremium.setVisibility(View.GONE)
            // INVISIBLE keeps the container's space in the layout. The ad block further down reads
            // the same setting and is skipped when it is true.
            binding.nativeAdContainer.setVisibility(View.INVISIBLE)
        }


        // Parse failures are swallowed, and galleryItems keeps its earlier content. With
        // "open_filter" the extra must be a single URI string; otherwise it must be a JSON array
        // of GalleryData.
        intent.getStringExtra("photo")?.let {
            try {
                if (intent.getBooleanExtra("open_filter", false)) {
                    galleryItems.add(getGalleryData(Uri.parse(it)))
                } else {
                    galleryItems = Gson().fromJson(
                        it,
                        object : com.google.gson.reflect.TypeToken<java.util.ArrayList<GalleryData>>() {}.type
                    )
                }
            } catch (e: com.google.gson.JsonSyntaxException) {
            } catch (e: Exception) {
            }
        }


        // Index 2 here comes from DEFAULT_POSITION + 2; each listener class picks its action from
        // the index it receives.
        binding.layoutPreview.setOnClickListener(
            ExitClickListener(DEFAULT_POSITION + 2)
        )
        // ClickDispatcher2 receives the whole binding, so it can reach any view on this screen.
        binding.actionClosePreview.setOnClickListener(
            ClickDispatcher2(binding, 3)
        )

        binding.imageFinal.setOnClickListener(
            SaveScreenShareClickListener(this, binding, 4)
        )

        // These three listeners differ only by index: 0, 1 and 2.
        binding.actionCreateNew.setOnClickListener(TemplateSuggestionClickListener(this, DEFAULT_POSITION + 0))
        binding.ivHome.setOnClickListener(TemplateSuggestionClickListener(this, DEFAULT_POSITION + 1))
        binding.actionPremium.setOnClickListener(TemplateSuggestionClickListener(this, DEFAULT_POSITION + 2))

        // All share targets go through SaveScreenShareClickListener and differ only by index. 4 is already
        // taken by the tap on imageFinal.
        binding.layoutWa.setOnClickListener(SaveScreenShareClickListener(this, binding, 5))
        // Together with 5 above and 4 on imageFinal, each index from 0 to 5 is used exactly once
        // on this screen.
        binding.layoutFacebook.setOnClickListener(SaveScreenShareClickListener(this, binding, 0))
        binding.layoutInsta.setOnClickListener(SaveScreenShareClickListener(this, binding, 1))
        binding.layoutSnap.setOnClickListener(SaveScreenShareClickListener(this, binding, 2))
        binding.layoutMore.setOnClickListener(SaveScreenShareClickListener(this, binding, 3))

        val isRated =
            (RoomDatabaseGst.getAppSettingsDao()?.getValue(46)
                ?: "false").toBoolean()
        if (!isRated) {
            // Setting 46 is written as "true" before the dialog shows. The dialog therefore
            // appears on the first visit where the setting is not true, and later visits skip it
            // however the dialog was closed.
            saveAppSetting(
                46,
                true.toString()
            )
            CommonUtils.showRateUsDialog(this)
        }

        // Setting 133 is read again under the same parsing rules; when it is true, no ad source is
        // touched.
        val isSubscribe =
            (RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean()
        if (!isSubscribe) {
            // Sources are tried in this order: the prepared view at nativeAdViews[2], then the ad
            // object at nativeAds[2], then an order chosen by resolveAdsList, and finally
            // addGameNative.
            val adView = nativeAdViews[2]

            if (adView != null) {
                // The release call gets true when a prepared view is reused and false below when
                // only the ad object is reused. The view is detached from its old parent first,
                // because addView throws IllegalStateException on a view that already has a
                // parent.
                releaseNativeAd("Native_Save", true)
                (adView.parent as android.view.ViewGroup?)?.removeView(adView)

                binding.nativeAdContainer.removeAllViews()
                val cardView = CardView(this, null)
                val elevationPx =
                    cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
                cardView.layoutParams = android.view.ViewGroup.MarginLayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardView.radius =
                    cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)

                // applies soft shadow
                cardView.cardElevation = elevationPx.toFloat()
                // The card wrapper has a 12sdp corner radius and wraps its content in both
                // directions.
                cardView.addView(adView)
                binding.nativeAdContainer.addView(cardView)
                // bringToFront draws the container above its siblings in the parent.
                binding.nativeAdContainer.bringToFront()
            } else {
                val preLoadedAd = nativeAds[2]

                if (preLoadedAd != null) {
                    releaseNativeAd("Native_Save", false)
                    populateAdView(preLoadedAd, binding.nativeAdContainer)
                    binding.nativeAdContainer.invalidate()
                } else {
                    val saveAds = resolveAdsList(this, "Native_Save")
                    // If the first entry is anything other than "OpenBiding" or "Google", the
                    // banner is tried before a native ad. For example, ["X"] tries the banner
                    // first, while ["Google"] or an empty list goes to the else branch, which
                    // tries a native ad first.
                    if (saveAds.isNotEmpty() && saveAds[0] != "OpenBiding" && saveAds[0] != "Google") {
                        val smallBanner = getMediumRectangleBanner()
                        if (smallBanner != null) {
                            (smallBanner.parent as android.view.ViewGroup?)?.removeView(smallBanner)
                            binding.nativeAdContainer.removeAllViews()
                            val cardView = CardView(this, null)
                            val elevationPx =
                                cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
                            cardView.layoutParams = android.view.ViewGroup.MarginLayoutParams(
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            cardView.radius =
                                cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)

                            // applies soft shadow
                            cardView.cardElevation = elevationPx.toFloat()
                            cardView.addView(smallBanner)
                            binding.nativeAdContainer.addView(cardView)
                            binding.nativeAdContainer.bringToFront()
                        } else {
                            val nativeAd = getNativeAd()
                            if (nativeAd != null) {
                                populateAdView(nativeAd, binding.nativeAdContainer)
                                binding.nativeAdContainer.invalidate()
                            } else {
                                binding.nativeAdContainer.removeAllViews()
                                // Runs when neither a banner nor a native ad is available; the
                                // container is cleared first so it shows only this content.
                                addGameNative(binding.nativeAdContainer)
                            }
                        }

                    } else {
                        val nativeAd = getNativeAd()
                        if (nativeAd != null) {
                            populateAdView(nativeAd, binding.nativeAdContainer)
                            binding.nativeAdContainer.invalidate()
                        } else {
                            val smallBanner = getMediumRectangleBanner()
                            if (smallBanner != null) {
                                (smallBanner.parent as android.view.ViewGroup?)?.removeView(smallBanner)
                                binding.nativeAdContainer.removeAllViews()
                                val cardView = CardView(this, null)
                                val elevationPx =
                                    cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp)
                                        .toInt()
                                cardView.layoutParams = android.view.ViewGroup.MarginLayoutParams(
                                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                cardView.radius =
                                    cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)

                                // applies soft shadow
                                cardView.cardElevation = elevationPx.toFloat()
                                cardView.addView(smallBanner)
                                binding.nativeAdContainer.addView(cardView)
                                binding.nativeAdContainer.bringToFront()
                            } else {
                                binding.nativeAdContainer.removeAllViews()
                                addGameNative(binding.nativeAdContainer)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * This also runs on the "is_close" path, because finish() still leads to onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance?.let {
            it.loadNativeAd("Native_Back", false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The back key is consumed by returning true, so the superclass's back handling never
        // runs. No result is set here, so the caller gets RESULT_CANCELED.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            instance?.let {
                it.loadNativeAd("Native_Save", false)
            }
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow does not finish directly. It hands SaveScreenAction(this, 0) to
        // runWithInterstitialAds under "Inter_Back". When instance is null, nothing happens, but
        // the click is still reported as handled.
        return if (item.itemId == android.R.id.home) {
            instance?.runWithInterstitialAds(this,
                "Inter_Back", false, SaveScreenAction(this, 0))
            true
        } else super.onOptionsItemSelected(item)
    }

    fun populateAdView(nativeAd: NativeAd, _nativeAdView: LinearLayout) {
        // A fresh NativeAdView is inflated on each call, with no parent, so the layout_ attributes
        // on the XML root are not applied. It then replaces everything in the target layout.
        val updatedAdView =
            layoutInflater.inflate(R.layout.ad_native_home, null) as NativeAdView
        val vc = nativeAd.mediaContent?.videoController
        // The callback object overrides nothing, so video lifecycle events reach no handler.
        vc?.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        updatedAdView.mediaView = updatedAdView.findViewById<com.google.android.gms.ads.nativead.MediaView>(
            R.id.ad_media
        )
        // Any exception in binding is swallowed. If it happens before setNativeAd, the view is
        // still added below without the ad attached.
        try {
            updatedAdView.headlineView = updatedAdView.findViewById<View>(R.id.ad_headline)

            updatedAdView.callToActionView = updatedAdView.findViewById<View>(R.id.ad_call_to_action)
            updatedAdView.iconView = updatedAdView.findViewById<View>(R.id.ad_app_icon)

            (updatedAdView.headlineView as TextView).text = nativeAd.headline
            (updatedAdView.callToActionView as AppCompatButton).text = nativeAd.callToAction

            // The icon is optional: it is hidden when the ad has none and shown otherwise.
            if (nativeAd.icon == null) {
                updatedAdView.iconView?.setVisibility(View.GONE)
            } else {
                (updatedAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                updatedAdView.iconView?.setVisibility(View.VISIBLE)
            }
            updatedAdView.setNativeAd(nativeAd)
        } catch (e: Exception) {
        }

        _nativeAdView.setVisibility(View.VISIBLE)
        // The old children are removed, so only this ad view remains, and the container is made
        // visible first.
        _nativeAdView.removeAllViews()
        _nativeAdView.addView(updatedAdView)
        updatedAdView.bringToFront()
    }

    companion object {
        /**
         * The constant serves as the exit animation argument and as the base offset for listener
         * indices. Changing it shifts every index and the animation at once.
         */
        const val DEFAULT_POSITION = 0
    }

}
