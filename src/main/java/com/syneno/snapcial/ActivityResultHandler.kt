/*
 * Routes the result of a launched activity to a main-screen action, checking extras in a fixed
 * priority: a template id opens the template editor, a collage JSON shows an interstitial before
 * starting that collage, and an open_collage flag resets the collage selection. Any other result
 * clicks one of several binding views. The collage reset clears the bitmaps, adapters, thumbs and
 * layout lists first, then resets the collage views on the main thread, and then clears the
 * picker's selection counts and the selected images.
 */
package com.syneno.snapcial

import androidx.activity.result.ActivityResult
import com.google.gson.Gson
import com.syneno.gallerylib.adapter.CollageThumb
import com.syneno.gallerylib.deleteCollageThumbs
import com.syneno.gallerylib.layoutMinX
import com.syneno.gallerylib.shapeLayouts
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.limitReached
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selectionCounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleActivityResult(data: ActivityResult, activity: MainActivity) {
  data.data?.let { intent ->
    intent.getStringExtra("template_id")?.let {
      activity.templateId = it
      MainActivity.startTemplateEditor(activity)
    } ?: run {
      intent.getStringExtra("collage")?.let {
        // The collage extra is parsed back into a CollageThumb and handed to the ad listener,
        // which continues once the interstitial finishes.
        val selectedCollage = Gson().fromJson(it,CollageThumb::class.java)
        VApp.showInterstitialAd(activity, StartTemplateAdListener(activity,selectedCollage),"Inter_Select")
      } ?: run {
        if (intent.getBooleanExtra("open_collage", false)) {
          if (activity.selectedImages.size <= 0){
            // This returns from the whole suspend function, so with no selected images nothing is
            // reset.
            return
          }
          activity.collageBitmaps.let { bitmaps ->
            bitmaps.map { it.recycle() }
            bitmaps.clear()
          }
          activity.selectedImageAdapter?.apply {
            selectedItems.clear()
            notifyDataSetChanged()
          }
          activity.deleteCollageThumbs()
          shapeLayouts.clear()
          layoutMinX.clear()

          // resetCollage changes views, so it is switched to the main dispatcher whatever context
          // the caller uses.
          withContext(Dispatchers.Main) {
            activity.resetCollage()
          }

          try {
            maxSelection = 15
            limitReached = false
            // Each selected image's count is set to 0 here; if the fragment lookup below yields
            // null, these zeroed entries are what remain.
            if (!selectionCounts.isEmpty()) {
              for (x in 0 until activity.selectedImages.size) {
                val imageId = activity.selectedImages[x].imageIdList
                if (selectionCounts.containsKey(imageId)) {
                  selectionCounts[imageId] = 0
                }
              }
            }
            // A bad pager index or a fragment that is not a GalleryPickerFragment throws, and the
            // catch below absorbs it, leaving the rest of the reset skipped.
            activity.galleryPagerView?.fragments?.get(activity.galleryViewPager.currentItem)
              ?.let { frag ->
                (frag as GalleryPickerFragment).pickAdapter?.clearSelection()

                if (!selectionCounts.isEmpty()) {
                  selectionCounts.clear()
                }
                if (activity.selectedImages.size > 0) {
                  activity.selectedImages.clear()
                }

                activity.selectedImageAdapter?.apply {
                  selectedItems.clear()
                  notifyDataSetChanged()
                }
                // selectedImages was just cleared, so the counter reads "0".
                activity.actionNextView.text = activity.selectedImages.size.toString()
              }
          } catch (ignored: Exception) {
          }
        } else {
          // The first true flag wins; with none set, checkIcon is clicked.
          if (intent.getBooleanExtra("open_background",false)){
            activity.binding.topPanel.performClick()
          }else if (intent.getBooleanExtra("open_spiral",false)){
            activity.binding.contentContainer.performClick()
          }else if (intent.getBooleanExtra("open_template",false)){
            activity.binding.overlayLayout.performClick()
          }else if (intent.getBooleanExtra("open_filter",false)){
            activity.binding.bannerContainer.performClick()
          }else {
            activity.binding.checkIcon.performClick()
          }
        }
      }
    }
  }
}
