/*
 * Routes several Android, Play Services and ad SDK callbacks through one object that carries two
 * untyped payloads, target and extra, which each handler casts to the types it needs. An activity
 * result restores a chosen filter or sticker page in a template editor. A rotation gesture turns a
 * collage shape and its stickers. A review task either starts the in-app review or opens the store
 * page, a loaded native ad is bound into a container, and an earned reward sets a flag and reports
 * true. Only the review handler checks kind, so the constructor arguments must match the listener
 * role the instance is registered for.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatButton

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.RotationGestureDetector
import com.syneno.db.rooms.Sticker
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.OpenPreviewActivity
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.sticker.StickerView

import kotlin.jvm.internal.Ref

// Shared callback object; [kind] selects which behaviour a multi-purpose method runs.
class MultiCallback : OnUserEarnedRewardListener, OnCompleteListener<Any?>,
    RotationGestureDetector.OnRotationGestureListener, ActivityResultCallback<Any?>,
    NativeAd.OnNativeAdLoadedListener {

    /**
     * Checked only by onComplete, where 4 selects the review flow; any other value makes that
     * handler do nothing.
     */
    val kind: Int
    /**
     * target and extra are cast without checks in every handler, so types that don't match the
     * role raise ClassCastException when the callback fires.
     */
    val target: Any?
    val extra: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            else -> {
                // The result intent carries a FileInfo serialised as JSON for Gson; its menu field
                // picks which picker to restore and its id names the item.
                val result = o as ActivityResult
                val activity = target as TemplateEditorActivity
                val binding = extra as ActivityTemplateBinding
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val fileInfo = Gson().fromJson(
                            data.getStringExtra("fileInfo"),
                            FileInfo::class.java
                        )
                        // Linear search by resource name. If the match is at index 3, the adapter
                        // selects 3, the list scrolls there, and the adapter's own click listener
                        // fires with position 3 and a null parent and view, so the filter is
                        // applied as if tapped; break stops at the first match.
                        if (fileInfo.menu == "Filter") {
                            val size = activity.filterListAdapter.artManager.getCount()
                            for (i in 0..<size) {
                                val filterRes = activity.filterListAdapter.artManager.getRes(i)
                                if (filterRes.name == fileInfo.id) {
                                    activity.filterListAdapter.setSelectedPosition(i)
                                    activity.binding.filterRecyclerView.scrollToPosition(i)
                                    val listener: AdapterView.OnItemClickListener? =
                                        activity.filterListAdapter.onItemClickListener
                                    listener?.onItemClick(null, null, i, 0L)
                                    break
                                }
                            }
                        } else if (fileInfo.menu == "stickers") {
                            // i tracks the page index alongside the iterator. The loop doesn't
                            // stop on a match, so when several stickers share the id the last one
                            // becomes the current page, and false makes the jump unanimated.
                            var i = 0
                            val iterator = activity.stickerPagerAdapter.list.iterator()
                            while (iterator.hasNext()) {
                                val sticker = iterator.next() as Sticker
                                if (sticker.id == fileInfo.id) {
                                    binding.bannerPager.setCurrentItem(i, false)
                                }
                                i++
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRotation(detector: RotationGestureDetector?) {
        val view = target as CollageActivity.CollageView
        val activity = extra as CollageActivity

        // A negative shapeIndex means no shape is selected; the gesture is then ignored and
        // lastRotation isn't updated.
        if (view.shapeIndex >= 0) {
            val rotation = detector!!.rotation
            val shape = activity.shapeLayouts[view.currentCollageIndex]
                .shapes[view.shapeIndex]
            view.scaleShape = shape
            if (shape != null) {
                // The matrix gets only the change since the previous event. With lastRotation 30
                // and a new detector angle of 20, the shape turns 10 degrees about the centre of
                // its bounds, and lastRotation becomes 20 below, so the next event adds only its
                // own difference.
                val rotationAngleDegrees = view.lastRotation - rotation
                shape.isRotated = true
                val rx: Float = shape.bounds.centerX()
                val ry: Float = shape.bounds.centerY()
                shape.matrix.postRotate(rotationAngleDegrees, rx, ry)
            }

            // Rotate the stickers around the selected shape's centre by the same angle
            val stickers = activity.stickerViews
            val count = stickers.size
            for (i in 0..<count) {
                val sv = stickers[i] as StickerView
                val m = sv.getStickerData().transform
                // Stickers pivot on the shape's getCenterPoints rather than its bounds centre.
                // When no shape exists at the selected index, the loop ends and no sticker moves.
                val cs = view.scaleShape ?: break
                val cp = cs.getCenterPoints()

                m.postRotate(view.lastRotation - rotation, cp[0], cp[1])
                (stickers[i] as StickerView).invalidate()
            }
            // Store the angle, then redraw and relayout the collage so the rotated shape is shown.
            view.lastRotation = rotation
            view.invalidate()
            view.requestLayout()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> {
                val activity = target as Activity
                val reviewManager = extra as ReviewManager
                // A successful request yields the ReviewInfo that launchReviewFlow needs; both
                // listeners on the resulting flow are empty.
                if (task.isSuccessful) {
                    val resultInfo = task.result as ReviewInfo?
                    if (resultInfo != null) {
                        val reviewTask = reviewManager.launchReviewFlow(activity, resultInfo)
                        // The flow's end needs no answer here: Play shows or skips the review itself
                        // (the completion listener of the first commit, ActivityTaskListener, stands nowhere).
                        reviewTask.addOnCompleteListener { }
                        reviewTask.addOnFailureListener { }
                    }
                } else {
                    // When the request fails, the store page is opened in a new task instead, and
                    // any exception from startActivity, such as no app able to handle the link, is
                    // caught and ignored.
                    try {
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.syneno.snapcial")
                        )
                        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (anfe: Exception) {
                    }
                }
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val openPreviewActivity = target as OpenPreviewActivity
        val adContainer = extra as LinearLayout

        // An ad that arrives after the activity has started finishing is destroyed at once and
        // nothing is inflated.
        if (openPreviewActivity.isFinishing) {
            nativeAd.destroy()
            return
        }
        val adView = openPreviewActivity.layoutInflater
            .inflate(R.layout.ad_unified, null) as NativeAdView
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            val vc = mediaContent.videoController
            // An empty callbacks object is registered on the video controller when the ad has
            // video.
            vc?.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        }
        // Each asset view is looked up in the ad_unified layout and assigned before setNativeAd
        // binds the ad to the view.
        adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView?
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction

        // The icon is optional; without one, the icon view is hidden.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Clearing first means the container holds only the newest ad.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adView.bringToFront()
        adContainer.invalidate()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // The flag is set before the callback runs, so code reading isRewarded from inside the
        // callback already sees true.
        val isRewarded = target as Ref.BooleanRef
        val callback = extra as Function1<Boolean, Any?>
        isRewarded.element = true
        callback.invoke(true)
    }

}
