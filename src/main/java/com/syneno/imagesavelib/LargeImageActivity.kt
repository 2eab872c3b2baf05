package com.syneno.imagesavelib

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.SpiralRoot
import com.syneno.snapcial.R
import com.syneno.gallerylib.Gallery
import com.syneno.gallerylib.PreviewAdapter
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.databinding.ActivityLargeImageBinding
import pelroro.LargeImageOnCreate
import pelroro.LargeImageTask
import java.io.File

/**
 * Shows a saved picture (or the pictures of an album) full screen, with share, delete and pro
 * actions. Extras: "iimage" the saved picture, "image_list" Gson list of Gallery, "flag" album name,
 * "isVideo" delete flow (answers RESULT_OK with "isdelete"), "isGallery" hides Home.
 */
class LargeImageActivity : SpiralRoot() {
    lateinit var binding: ActivityLargeImageBinding
    var savedPath: String? = ""
    var isDeleteFlow = false
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    var imageList: ArrayList<Gallery> = ArrayList()
    var albumName: String? = null
    var previewAdapter: PreviewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LargeImageOnCreate()
        // A save hands only the saved picture ("iimage", no "image_list"): the pager shows it alone (LargeImageTask).
        if (imageList.isEmpty() && !savedPath.isNullOrEmpty()) {
            LargeImageTask(this, -1).run()
            binding.txtCurrentItem.text = "1 of ${imageList.size}"
        }
    }

    /** Shows the native ad in the ad panel (ad_unified in a NativeAdView). */
    fun populateNativeAdView(nativeAd: NativeAd, container: ViewGroup) {
        val adView = NativeAdView(this)
        layoutInflater.inflate(R.layout.ad_unified, adView, true)
        with(SpiralRoot) { nativeAd.populateNativeAdView(adView) }
        container.removeAllViews()
        container.addView(adView)
    }

    /** The picture on screen: savedPath when given, else the pager's current item. */
    private fun currentPath(): String {
        val saved = savedPath
        if (!saved.isNullOrEmpty()) return saved
        return imageList.getOrNull(binding.viewPager.currentItem)?.uri ?: ""
    }

    /** A content uri for a path or uri string; plain file paths go through the app's FileProvider. */
    fun shareUri(path: String): Uri =
        if (path.startsWith("content:") || path.startsWith("file:")) Uri.parse(path)
        else FileProvider.getUriForFile(this, "$packageName.snapcial", File(path))

    fun shareLargeImage(activity: Activity, path: String?) {
        sharePicture(path ?: "", null)
    }

    fun shareToInstagram() = sharePicture(currentPath(), "com.instagram.android")

    fun shareToSnapchat() = sharePicture(currentPath(), "com.snapchat.android")

    fun shareFacebook(file: File) = sharePicture(file.path, "com.facebook.katana")

    /** Sends the picture to one app, or through the system chooser when targetPackage is null. */
    fun sharePicture(path: String, targetPackage: String?) {
        if (path.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, shareUri(path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            if (targetPackage != null) {
                startActivity(intent.setPackage(targetPackage))
            } else {
                startActivity(Intent.createChooser(intent, "Share to"))
            }
        } catch (e: Exception) {
            // The target app is not installed: fall back to the chooser.
            startActivity(Intent.createChooser(intent.setPackage(null), "Share to"))
        }
    }

    fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /** Ends the screen telling the caller that the picture was deleted. */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().putExtra("isdelete", true))
        finish()
    }
}
