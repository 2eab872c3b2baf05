/*
 * Starts the editing mode that the user picked in the main screen's gallery, but only after an
 * interstitial ad. It clears the gallery-showing flag and then branches on
 * activity.imageSelection. Each handled mode latches isResumeHandled, raises the emptyState
 * overlay, and shows the "Inter_Select" ad. The mode's listener carries the selection onward once
 * the ad closes or fails. Any other selection does nothing.
 */
package com.syneno.snapcial

import android.view.View
import com.syneno.SpiralRoot
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection

fun startEffects(activity: MainActivity, data: GalleryData) {

    // This one-item list is passed only to the Spiral, Background and Filter listeners.
    val galleryDataList = ArrayList<GalleryData>()
    galleryDataList.add(data)
     // The flag is cleared before the mode check, so it is reset even when the selection matches
     // no branch.
     SpiralRoot.isMainScreenGalleryShowing = false
     val path = data.uri
     val orientation = data.orientationList
     when (activity.imageSelection) {
        ImageSelection.SPIRAL -> {
            // isResumeHandled acts as a one-shot latch. A second call while it is true returns
            // before showing another ad, and this function never resets it.
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            // The overlay is shown and raised above its siblings before the ad is requested, so it
            // stays up during the ad.
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            VApp.showInterstitialAd(
                activity,
                SpiralAdListener(activity, data, galleryDataList),
                "Inter_Select",
            )

        }

        ImageSelection.BACKGROUND -> {
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            VApp.showInterstitialAd(
                activity,
                BackgroundAdListener(activity, data, galleryDataList),
                "Inter_Select",
            )

        }
        ImageSelection.BEAUTY -> {
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            VApp.showInterstitialAd(
                activity,
                BeautyAdListener(activity, data),
                "Inter_Select"
            )
        }
        ImageSelection.GLASS -> {
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            // GlassAdListener takes arrays, so the Long id and the Int orientation are each
            // wrapped in a one-element array.
            val mImageView = LongArray(1)
            mImageView[0] = data.imageIdList
            val mImageHeight = IntArray(1)
            mImageHeight[0] = data.orientationList

            VApp.showInterstitialAd(
                activity,
                GlassAdListener(activity, mImageView, mImageHeight),
                "Inter_Select"
            )
        }

        ImageSelection.FILTER -> {
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            VApp.showInterstitialAd(
                activity,
                FilterAdListener(activity, data, galleryDataList),
                "Inter_Select"
            )

        }

        ImageSelection.PORTRAIT -> {
            if (activity.isResumeHandled) return
            activity.isResumeHandled = true
            activity.binding.emptyState.visibility = View.VISIBLE
            activity.binding.emptyState.bringToFront()
            VApp.showInterstitialAd(
                activity,
                PortraitEffectAdListener(activity, data),
                "Inter_Select"
            )
        }

        else -> {

        }
    }
}
