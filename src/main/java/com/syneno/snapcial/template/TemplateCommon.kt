/*
 * Shared helpers for the template editor and store: aspect-ratio and GCD maths, height animations,
 * file downloads into app storage, bitmap down-sampling, and usage and reward reporting. Asset
 * downloads join a base URL taken from an app setting with a folder name and skip any file already
 * on disk. The suspend wrappers move the blocking HTTP work onto the IO dispatcher. The rewarded
 * flow runs from fetchRewardedVideoUrl through fetchUrlForActivity to the dialog and then the
 * rewarded ad, reporting through callbacks.
 */
package com.syneno.snapcial.template

import pelroro.showWatchRewardsDialog
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.RewardedListener
import pelroro.sendTemplateCount
import java.net.URL
import java.net.HttpURLConnection
import java.io.File
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.template.pojo.TemplateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.ViewSizeAnimatorListener

/**
 * 10 × 60 × 1000 = 600,000 ms.
 */
private const val RESUBSCRIPTION_DURATION_MS = 10 * 60 * 1000L

// True when the stored request time for this id lies within the last ten minutes
fun isDataFresh(id: String): Boolean {
    // A null DAO and a missing stored time for the id both count as stale.
    val lastDownloaded = RoomDatabaseGst.getManageRequestDao()?.getData(id)
    return lastDownloaded != null && System.currentTimeMillis() - lastDownloaded <= RESUBSCRIPTION_DURATION_MS
}

suspend fun calculateAspectRatio(width: Int, height: Int): String {
    // Dividing by the greatest common divisor reduces the ratio, e.g. 1920×1080 has gcd 120 and
    // gives "16:9". If width and height are both zero, the gcd is 0 and the division throws.
    val gcd = withContext(Dispatchers.IO) { calculateGcd(width, height) }
    val widthRatio = width / gcd
    val heightRatio = height / gcd

    return "$widthRatio:$heightRatio"
}

fun slideViewUp(view: View, heightFrom: Int, heightTo: Int) {
    val duration = 100
    // The hardware layer is kept only while the animation runs; onAnimationEnd sets it back to
    // none.
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    val slideUpAnimator = ValueAnimator.ofInt(heightFrom, heightTo).setDuration(duration.toLong())
    slideUpAnimator.interpolator = AccelerateDecelerateInterpolator()
    slideUpAnimator.addUpdateListener(ViewSizeAnimatorListener(0, view))
    slideUpAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        // The final height is written directly and a layout is requested, so once the animation
        // finishes the layout height is heightTo.
        override fun onAnimationEnd(animation: Animator) {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
            view.layoutParams.height = heightTo
            view.requestLayout()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
    slideUpAnimator.start()
}

fun collapseView(initialHeight: Int, viewToCollapse: View) {
    val duration = 100
    val slideUpAnimator =
        ValueAnimator.ofInt(initialHeight, 1).setDuration(duration.toLong()).apply {
            addUpdateListener(ViewSizeAnimatorListener(1, viewToCollapse))
        }

    // An interpolator set on an AnimatorSet is applied to each animation it plays, here the single
    // run from initialHeight down to 1 over 100 ms.
    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        play(slideUpAnimator)
    }.start()
}

suspend fun Context.fetchAssets(
    folderName: String,
    templateModel: TemplateModel
): Boolean {
    // The list gathers the background image if it is not blank, each text layer's font and label
    // images, and each image layer's non-empty mask and frame image. downloadAssets drops the null
    // and blank entries later.
    val assets = mutableListOf<String?>().also { list ->
        templateModel.backgroundImage.takeUnless { it.isBlank() }?.let(list::add)
        list.addAll(templateModel.layoutText.flatMap {
            listOf(it.fontName).plus(it.textBgLabel.map { status -> status.image })
        })
        templateModel.imageLayers.forEach {
            if (it.mask != "") {
                list.add(it.mask)
            }
            it.frame?.let { frame -> list.add(frame.image) }
        }
    }
    return withContext(Dispatchers.IO) {
        downloadAssets(
            assets,
            this@fetchAssets,
            folderName
        )
    }
}

/**
 * Downloads each named file of a template from the asset server (setting 5 + "TEMPLATE/") into
 * filesDir/[folderName]; app fonts ("fonts/...") and blank names are skipped. True when all are there.
 */
fun downloadAssets(assets: List<String?>, context: Context, folderName: String): Boolean {
    // For example, the name a/b.png is fetched from base + "TEMPLATE/a/b.png" and saved at
    // filesDir/folderName/a/b.png.
    val base = (RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: "") + "TEMPLATE/"
    val dir = File(context.filesDir, folderName)
    return assets.filterNotNull().filter { it.isNotBlank() && !it.startsWith("fonts/") }
        .map { name -> downloadTo(base + name, File(dir, name)) != null }.all { it }
}

/**
 * Downloads the images of a sticker ([isSticker], from "STIKKER/") or background pack (from
 * "TEMPLATEBACKGROUND/") into filesDir/[dirName]; [callBack] gets the saved files.
 */
fun downloadImages(urls: List<String?>, context: Context, isSticker: Boolean, dirName: String, callBack: (List<Uri>?) -> Unit) {
    val base = (RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: "") + if (isSticker) "STIKKER/" else "TEMPLATEBACKGROUND/"
    val dir = File(context.filesDir, dirName)
    // Failed downloads are left out, so callBack can receive fewer Uris than names. It is called
    // on the calling thread after all attempts finish.
    callBack(urls.filterNotNull().mapNotNull { name -> downloadTo(base + name, File(dir, name))?.let { Uri.fromFile(it) } })
}

private fun downloadTo(url: String, file: File): File? {
    // An existing file is returned without any request, so repeated calls reuse earlier downloads.
    if (file.exists()) return file
    return try {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            // A non-200 response returns null before the file is created; the finally block still
            // disconnects.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
            file.parentFile?.mkdirs()
            conn.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        // Any exception, including one partway through the copy, deletes the partial file so the
        // exists check does not later treat it as complete.
        file.delete()
        null
    }
}

/**
 * This is Euclid's algorithm: gcd(1920,1080) → (1080,840) → (840,240) → (240,120) → (120,0) = 120.
 */
fun calculateGcd(a: Int, b: Int): Int = if (b == 0) a else calculateGcd(b, a % b)

/** The file decoded at no more than about [reqWidth] x [reqHeight] (power-of-two sampling). */
fun decodeSampledBitmapFromFile(reqWidth: Int, reqHeight: Int, filePath: String): Bitmap? {
    // The first pass reads only the dimensions into options and allocates no pixels.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(filePath, options)
    var sample = 1
    // The sample doubles while the halved size still meets both targets. For a 4000×3000 file at
    // 1000×1000, sample becomes 2, then 1000×750 fails on height, so the decode is about
    // 2000×1500. An unreadable file leaves the loop unentered, and the second decode returns null.
    while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
    return BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
}

suspend fun refreshThumbnail(
    reqWidth: Int,
    reqHeight: Int,
    filePath: String
): Any? = withContext(Dispatchers.IO) {
    decodeSampledBitmapFromFile(reqWidth, reqHeight, filePath)
}

suspend fun downloadImages(
    context: Context,
    flag: Boolean,
    mDownloadDir: String,
    listData: ArrayList<Data>,
    callBack: (Boolean) -> Unit
): Any? {
    val imageUrls = ArrayList<String?>()

    // Only each entry's image_url is passed on; the overload below drops the null ones.
    listData.forEach {
        imageUrls.add(it.image_url)
    }

    val cb = object : (List<Uri>?) -> Unit {
        override fun invoke(p1: List<Uri>?) {
            callBack.invoke(true)
        }
    }

    return withContext(Dispatchers.IO) {
        // The argument types pick the five-parameter overload above, and flag selects the sticker
        // folder.
        downloadImages(
            imageUrls,
            context,
            flag,
            mDownloadDir,
            cb
        )
    }
}

fun updateTemplateDownloadCount(
    id: String,
    isComplete: Boolean
) {
    // Fire-and-forget scope tied to no lifecycle. isComplete counts a save, otherwise a download.
    CoroutineScope(Dispatchers.IO).launch {
        sendTemplateCount(id, isComplete)
    }
}

fun AppCompatActivity.fetchRewardedVideoUrl(
    url: String,
    onRewardedItemClick: (isConsumeReward: Boolean, error: Throwable?) -> Unit,
) {
    // Nothing is started once the activity is finishing.
    if (!isFinishing) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchUrlForActivity(this@fetchRewardedVideoUrl, url) { rewarded, _ -> onRewardedItemClick(rewarded, null) }
        }
    }
}

/**
 * Offers a rewarded unlock of the item whose picture is at url; callback gets (rewarded, wants
 * the purchase screen instead).
 */
fun fetchUrlForActivity(activity: AppCompatActivity, url: String, callback: (Boolean, Boolean) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        // The dialog answers (Watch chosen, closed); Watch shows the rewarded ad, Pro asks for the purchase screen.
        showWatchRewardsDialog(activity, url) { watch, closed ->
            if (watch == true) instance?.showRewardedAd(object : RewardedListener {
                // The ad's dismissal result becomes the rewarded flag, and the purchase flag stays
                // false.
                override fun onDismissed(result: Boolean) = callback(result, false)
                override fun onFailedToShow() = callback(false, false)
            }, activity) else if (closed != true) callback(false, true)
        }
    }
}
