/*
 * Sets up the full-screen image viewer when its activity is created. It reads the launching
 * intent's extras, inflates the layout, fills the ad slot from a chain of ad sources, schedules a
 * one-time paywall, and wires the share, delete and navigation buttons. Three pieces of activity
 * state set here are read later by the click listeners: savedPath (which image to open at and
 * share), isDeleteFlow (how delete behaves) and albumName (whether sharing indexes imageList or
 * the PreviewAdapter's list).
 */
package pelroro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.gallerylib.Gallery
import com.syneno.gallerylib.PreviewAdapter
import com.syneno.games.addGameNative
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityLargeImageBinding
import com.syneno.CommonUtils
import com.syneno.getMediumRectangleBanner
import com.syneno.getNativeAd
import com.syneno.isGameAdEnabled
import com.syneno.isPaywallShown
import com.syneno.showPaywall
import com.syneno.callRouterSubscription
import com.syneno.nativeAdViews
import com.syneno.nativeAds
import com.syneno.releaseNativeAd
import com.syneno.resolveAdsList
import com.syneno.saveAppSetting
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Extension on LargeImageActivity, so it reads and writes that activity's fields directly. It
 * calls setContentView, so it must run before any other code touches the activity's views.
 */
internal fun LargeImageActivity.LargeImageOnCreate() {
    try {
        // A missing "isVideo" extra turns the delete flow on (off when opened from the gallery
        // list, "isGallery"), but an exception (for example no
        // extras at all) turns it off and leaves savedPath empty.
        savedPath = intent.extras!!.getString("iimage")
        isDeleteFlow = intent.extras!!.getBoolean("isVideo", !intent.extras!!.getBoolean("isGallery"))
    } catch (e: Exception) {
        e.printStackTrace()
        savedPath = ""
        isDeleteFlow = false
    }
    val binding = ActivityLargeImageBinding.inflate(layoutInflater)
    this.binding = binding
    setContentView(binding.root)
    // Pads the root by the system-bar insets so content is not drawn under the status or
    // navigation bar. The insets are returned unchanged so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        insets
    }

    // The reader and the editor open the same "Splash" file. The rate check below reads "isFree"
    // through prefs and writes it through prefsEditor.
    prefs = getSharedPreferences("Splash", Context.MODE_PRIVATE)
    prefsEditor = getSharedPreferences("Splash", Context.MODE_PRIVATE).edit()

    // The delete button is only made visible here, in the delete flow. Otherwise it keeps the
    // visibility the layout gives it.
    if (isDeleteFlow) {
        binding.layoutDelete.visibility = View.VISIBLE
    }
    // Setting 133 is parsed with toBoolean, so only "true" (any case) takes the else branch, which
    // hides layoutAds and only schedules the paywall. A missing DAO or value counts as "false".
    if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
        // Ad fallback order: a preloaded view in slot 2, then a preloaded ad object in slot 2,
        // then a banner and a fresh native ad tried in an order set by the ad list, and last a
        // game native. If every source is empty, the container is left as it is.
        val preloadedNativeAd = nativeAdViews[2]
        if (preloadedNativeAd != null) {
            releaseNativeAd("Native_Save", true)
            val parentViewGroup = preloadedNativeAd.parent
            // A view can have only one parent, so the ad is detached from where it was preloaded.
            // Without this, adding it to the card would throw IllegalStateException.
            if (parentViewGroup != null) {
                (parentViewGroup as ViewGroup).removeView(preloadedNativeAd)
            }
            binding.nativeAdContainer.removeAllViews()
            // The card is wrap-content in both directions (-2 is WRAP_CONTENT) with a 12sdp corner
            // radius. Its 2sdp elevation is truncated to whole pixels before use.
            val cardView = CardView(this, null)
            val cardElevation = cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
            cardView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
            cardView.radius = cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)
            cardView.cardElevation = cardElevation.toFloat()
            cardView.addView(preloadedNativeAd)
            binding.nativeAdContainer.addView(cardView)
            binding.nativeAdContainer.bringToFront()
        } else {
            val preloadedAdBack = nativeAds[2]
            if (preloadedAdBack != null) {
                releaseNativeAd("Native_Save", false)
                populateNativeAdView(preloadedAdBack, binding.nativeAdContainer)
            } else {
                val adsList = resolveAdsList(this, "Native_Save")
                // If the first entry is neither "OpenBiding" nor "Google", the banner is tried
                // before a fresh native ad. An empty list, or either of those names, tries the
                // native ad first.
                if (adsList.isNotEmpty() && adsList[0] != "OpenBiding" && adsList[0] != "Google") {
                    val mediumRectangle = getMediumRectangleBanner()
                    if (mediumRectangle != null) {
                        val parentViewGroup = mediumRectangle.parent
                        if (parentViewGroup != null) {
                            (parentViewGroup as ViewGroup).removeView(mediumRectangle)
                        }
                        binding.nativeAdContainer.removeAllViews()
                        val cardView = CardView(this, null)
                        val cardElevation = cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
                        cardView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                        cardView.radius = cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)
                        cardView.cardElevation = cardElevation.toFloat()
                        cardView.addView(mediumRectangle)
                        binding.nativeAdContainer.addView(cardView)
                        binding.nativeAdContainer.bringToFront()
                    } else {
                        val backUp = getNativeAd()
                        if (backUp != null) {
                            populateNativeAdView(backUp, binding.nativeAdContainer)
                        } else {
                            // Game ads use the "Native_Back" key rather than "Native_Save". They
                            // replace the container's contents only when enabled.
                            if (isGameAdEnabled("Native_Back")) {
                                binding.nativeAdContainer.removeAllViews()
                                addGameNative(binding.nativeAdContainer)
                            }
                        }
                    }
                } else {
                    val backUp = getNativeAd()
                    if (backUp != null) {
                        populateNativeAdView(backUp, binding.nativeAdContainer)
                    } else {
                        val mediumRectangle = getMediumRectangleBanner()
                        if (mediumRectangle != null) {
                            val parentViewGroup = mediumRectangle.parent
                            if (parentViewGroup != null) {
                                (parentViewGroup as ViewGroup).removeView(mediumRectangle)
                            }
                            binding.nativeAdContainer.removeAllViews()
                            val cardView = CardView(this, null)
                            val cardElevation =
                                cardView.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
                            cardView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                            cardView.radius = cardView.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)
                            cardView.cardElevation = cardElevation.toFloat()
                            cardView.addView(mediumRectangle)
                            binding.nativeAdContainer.addView(cardView)
                            binding.nativeAdContainer.bringToFront()
                        } else {
                            if (isGameAdEnabled("Native_Back")) {
                                binding.nativeAdContainer.removeAllViews()
                                addGameNative(binding.nativeAdContainer)
                            }
                        }
                    }
                }
            }
        }
        // After one second, shows the save paywall once. The shown flag is set before showPaywall,
        // so a later check skips it, and if showing throws, the subscription router opens instead.
        // The same block is also posted in the ad-free branch and when albumName is set.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!com.syneno.isPaywallShown(AppConfig.PAYWALL_KEY_SAVE)) {
                try {
                    isPaywallShown(AppConfig.PAYWALL_KEY_SAVE, true)
                    showPaywall(this@LargeImageOnCreate, AppConfig.PAYWALL_KEY_SAVE)
                } catch (e: Exception) {
                    callRouterSubscription(this@LargeImageOnCreate)
                }
            }
        }, 1000)
        // Both panels are made visible before their slide animations start, so the animations can
        // be seen.
        binding.rel.visibility = View.VISIBLE
        binding.layoutAds.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_right_large_src)
        binding.rel.startAnimation(animation)
        val animationUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        binding.layoutAds.startAnimation(animationUp)
        // The first opening on a calendar day only stores that day as "isFree". A later opening on
        // the same day shows the rate dialog, and setting 46 is then stored as "true" so the
        // dialog is not shown again. For example, opened twice in one day: the first stores the
        // day and the second shows the dialog.
        try {
            val c = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd")
            val formattedDate = df.format(c.time)
            if (formattedDate != prefs!!.getString("isFree", "")) {
                prefsEditor!!.putString("isFree", formattedDate)
                prefsEditor!!.apply()
            } else {
                val rateShown = RoomDatabaseGst.getAppSettingsDao()?.getValue(46) ?: "false"
                if (!rateShown.toBoolean()) {
                    saveAppSetting(46, true.toString())
                    CommonUtils.showRateUsDialog(this)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    } else {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!com.syneno.isPaywallShown(AppConfig.PAYWALL_KEY_SAVE)) {
                try {
                    isPaywallShown(AppConfig.PAYWALL_KEY_SAVE, true)
                    showPaywall(this@LargeImageOnCreate, AppConfig.PAYWALL_KEY_SAVE)
                } catch (e: Exception) {
                    callRouterSubscription(this@LargeImageOnCreate)
                }
            }
        }, 1000)
        binding.layoutAds.visibility = View.GONE
    }
    // If the save paywall has not been shown yet, this tap shows it and marks it shown. Later
    // taps, or a failure to show it, go to the subscription router.
    binding.actionPro.setOnClickListener {
        if (!com.syneno.isPaywallShown(AppConfig.PAYWALL_KEY_SAVE)) {
            try {
                isPaywallShown(AppConfig.PAYWALL_KEY_SAVE, true)
                showPaywall(this@LargeImageOnCreate, AppConfig.PAYWALL_KEY_SAVE)
            } catch (e: Exception) {
                callRouterSubscription(this@LargeImageOnCreate)
            }
        } else {
            callRouterSubscription(this@LargeImageOnCreate)
        }
    }
    binding.imgBack.setOnClickListener { finish() }
    binding.txtHome.setOnClickListener { openHome() }
    try {
        // Opening with "isGallery" true hides the Home link. A missing extra defaults to false,
        // which keeps the link visible.
        try {
            intent.getBooleanExtra("isGallery", false)
            if (intent.getBooleanExtra("isGallery", false)) {
                binding.txtHome.visibility = View.GONE
            } else {
                binding.txtHome.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            binding.txtHome.visibility = View.VISIBLE
        }
        try {
            // Parses the "image_list" JSON extra into a list of Gallery items.
            imageList = Gson().fromJson(
                intent.getStringExtra("image_list"),
                object : TypeToken<ArrayList<Gallery>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            imageList!!.size
            imageList = ArrayList()
        }
        // getStringExtra returns null for a missing "flag", and null differs from "", so a missing
        // extra sets albumName to null. An empty string leaves the field unchanged.
        if (intent.getStringExtra("flag") != "") {
            albumName = intent.getStringExtra("flag")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // With no album name, the pager gets a new PreviewAdapter over imageList, and the share
    // handlers read that adapter's imgList. With an album name, this code sets no adapter and only
    // schedules the paywall check.
    if (albumName == null) {
        previewAdapter = PreviewAdapter(supportFragmentManager, imageList!!)
        binding.viewPager.adapter = previewAdapter
        // Opens the pager at the image whose URI string equals savedPath. A match at index 2 of 5
        // shows "3 of 5". With no match, the pager stays on its first page and the counter is not
        // set here.
        if (savedPath != "") {
            run {
                var i = 0
                val size = imageList!!.size
                while (i < size) {
                    if (savedPath == imageList!![i].uri.toString()) {
                        binding.viewPager.currentItem = i
                        val text = (i + 1).toString() + " of " + imageList!!.size
                        binding.txtCurrentItem.text = text
                        break
                    }
                    i++
                }
            }
        }
    } else {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!com.syneno.isPaywallShown(AppConfig.PAYWALL_KEY_SAVE)) {
                try {
                    isPaywallShown(AppConfig.PAYWALL_KEY_SAVE, true)
                    showPaywall(
                        this@LargeImageOnCreate, AppConfig.PAYWALL_KEY_SAVE
                    )
                } catch (e: Exception) {
                    callRouterSubscription(this@LargeImageOnCreate)
                }
            }
        }, 1000)
    }
    binding.layoutDelete.setOnClickListener {
        // In the delete flow nothing is deleted here. The activity returns RESULT_OK with
        // "isdelete" set to true and closes, leaving deletion to the caller that reads the result.
        if (isDeleteFlow) {
            val result = Intent()
            result.putExtra("isdelete", true)
            setResult(Activity.RESULT_OK, result)
            finish()
        } else {
            // Deleting from the gallery view asks first; DialogClickHandler kind 3 deletes.
            android.app.AlertDialog.Builder(this)
                .setTitle("Delete Confirmation")
                .setMessage("Are you sure you want to delete?")
                .setPositiveButton("Delete", DialogClickHandler(this, 3))
                .setNegativeButton("Cancel", null)
                .show()
        }
    }
    binding.layoutMore.setOnClickListener {
        // Shares savedPath when it is set. Otherwise it shares the current page's URI from
        // imageList (if albumName is set) or from the adapter's imgList. The chosen list must have
        // an entry at the pager's current item.
        val path = if (savedPath != "") savedPath else if (albumName != null) imageList!![binding.viewPager.currentItem]
            .uri.toString()
                else previewAdapter!!.imgList[binding.viewPager.currentItem].uri.toString()
        shareLargeImage(this@LargeImageOnCreate, path)
    }
    binding.layoutInsta.setOnClickListener { shareToInstagram() }
    binding.layoutWa.setOnClickListener {
        val path = if (savedPath != "") savedPath else if (albumName != null) imageList!![binding.viewPager.currentItem]
            .uri.toString()
                else previewAdapter!!.imgList[binding.viewPager.currentItem].uri.toString()
        // The second argument says whether the package named in the call is installed. The path is
        // chosen the same way as for the More button.
        WAManager.shareToWhatsapp(
            this@LargeImageOnCreate,
            InstalledApps(this@LargeImageOnCreate).isAppInstalled("com.whatsapp.w4b"),
            path
        )
    }
    // This button does not check savedPath. It always takes the current page's URI string and
    // wraps it in a File.
    binding.layoutFacebook.setOnClickListener {
        val path = if (albumName != null) imageList!![binding.viewPager.currentItem]
            .uri.toString()
                else previewAdapter!!.imgList[binding.viewPager.currentItem].uri.toString()
        shareFacebook(File(path))
    }
    binding.layoutSnap.setOnClickListener { shareToSnapchat() }
    // Only page selection does anything: the counter shows the 1-based position over imageList's
    // size, so position 0 of 4 images shows "1 of 4". The scroll callbacks are empty.
    binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            val text = (position + 1).toString() + " of " + imageList!!.size
            binding.txtCurrentItem.text = text
        }

        override fun onPageScrollStateChanged(state: Int) {}
    })
}
