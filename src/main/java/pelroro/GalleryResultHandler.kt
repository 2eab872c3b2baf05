/*
 * Handles gallery picker activity results, with the branch fixed by resultMode at construction,
 * and also sets tab titles. Mode 0 saves the captured bitmap through the activity and opens crop
 * on it. Other modes take either one URI, which opens crop, or several clip items. Each clip item
 * raises a per-image count in the shared cache map keyed by imageIdList, unless resumeFlag is set.
 * For collage and scrapbook picks, the current page's adapter is told the selection again, so its
 * view reflects the new counts. Modes other than 0 and 1 also copy Google Drive URIs into
 * MediaStore before reading them.
 */
package pelroro

import android.app.Activity
import android.content.ClipData
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.copyToMediaStore
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.util.isGoogleDriveUri
import java.io.IOException

class GalleryResultHandler(
    val activity: GalleryPickerActivity,
    val resultMode: Int
) : ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Results other than RESULT_OK are ignored in every mode.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (resultMode) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // A null URI from the save skips crop silently. An IOException is only
                        // printed, so the user sees no result.
                        val saveUri = activity.saveBitmapToGallery()
                        if (saveUri != null) {
                            val data = getGalleryData(activity, saveUri)
                            activity.openCropActivity(data)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK)
                    // A null single URI means the pick may carry several items in clipData. A
                    // missing clipData counts as zero items and does nothing.
                    if (result?.data?.data == null) {
                        val clipData: ClipData? = result?.data?.clipData
                        val count: Int = clipData?.itemCount ?: 0
                        if (count > 0) {
                            for (i in 0 until count) {
                                val uri: Uri? = clipData?.getItemAt(i)?.uri
                                if (uri != null) {
                                    // While resumeFlag is set, clip items are skipped, yet the
                                    // loop still runs over them.
                                    if (!resumeFlag) {
                                        val data = getGalleryData(activity, uri)
                                        // Count update: an absent key, or one whose count lookup
                                        // is null, starts at 1. Otherwise the stored value goes up
                                        // by one, so picking the same image a second time moves it
                                        // from 1 to 2. In this mode items are counted whatever
                                        // imageSelection is, and no fragment refresh or crop
                                        // follows.
                                        if (cache.containsKey(data.imageIdList) && GalleryMapHelper.getImageCount(data, cache) != null) {
                                            cache[data.imageIdList] = (GalleryMapHelper.getImageCount(data, cache) as Int?)!!.plus(1)
                                        } else {
                                            cache[data.imageIdList] = 1
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        result?.data?.data?.also { uri ->
                            val data = getGalleryData(activity, uri)
                            // Only collage and scrapbook picks update counts. Every single pick
                            // still goes on to crop.
                            if (activity.imageSelection == ImageSelection.COLLAGE || activity.imageSelection == ImageSelection.SCRAPBOOK) {
                                if (cache.containsKey(data.imageIdList) && GalleryMapHelper.getImageCount(data, cache) != null) {
                                    cache[data.imageIdList] = (GalleryMapHelper.getImageCount(data, cache) as Int?)!!.plus(1)
                                } else {
                                    cache[data.imageIdList] = 1
                                }
                                val target = activity.pagerView.value
                                // Assumes the fragment at the view pager's current index is a
                                // GalleryPickerFragment. Any other type throws ClassCastException.
                                val frag = target.fragments[activity.getBinding().viewPager.currentItem] as GalleryPickerFragment

                                // The !! throws if the fragment has no adapter yet.
                                frag.getGalleryAdapter()!!.setSelection(activity.imageSelection)
                            }
                            activity.openCropActivity(data)
                        }
                    }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result?.data?.data == null) {
                        val clipData: ClipData? = result?.data?.clipData
                        val count: Int = clipData?.itemCount ?: 0
                        if (count > 0) {
                            for (i in 0 until count) {
                                val uri: Uri? = clipData?.getItemAt(i)?.uri
                                if (uri != null) {
                                    if (!resumeFlag) {
                                        // A Drive URI is first copied into MediaStore, and the
                                        // copy's URI is read instead.
                                        if (isGoogleDriveUri(uri)) {
                                            // The copy is named with the current epoch
                                            // milliseconds plus ".jpg". A null result drops that
                                            // item.
                                            val copiedUri = copyToMediaStore(activity,uri,System.currentTimeMillis().toString() + ".jpg")
                                            if (copiedUri != null) {
                                                val data = getGalleryData(activity, copiedUri)
                                                if (activity.imageSelection == ImageSelection.COLLAGE || activity.imageSelection == ImageSelection.SCRAPBOOK) {
                                                    if (cache.containsKey(data.imageIdList) && GalleryMapHelper.getImageCount(data, cache) != null) {
                                                        cache[data.imageIdList] = (GalleryMapHelper.getImageCount(data, cache) as Int?)!!.plus(1)
                                                    } else {
                                                        cache[data.imageIdList] = 1
                                                    }
                                                    // The refresh runs once per counted item, not once
                                                    // per batch.
                                                    refreshCurrentFragment()
                                                }

                                            }
                                        } else {

                                            val data = getGalleryData(activity, uri)
                                            // In this mode, clip items are counted only for
                                            // collage and scrapbook. Any other selection ignores
                                            // them.
                                            if (activity.imageSelection == ImageSelection.COLLAGE || activity.imageSelection == ImageSelection.SCRAPBOOK) {
                                                if (cache.containsKey(data.imageIdList) && GalleryMapHelper.getImageCount(data, cache) != null) {
                                                    cache[data.imageIdList] = (GalleryMapHelper.getImageCount(data, cache) as Int?)!!.plus(1)
                                                } else {
                                                    cache[data.imageIdList] = 1
                                                }
                                                refreshCurrentFragment()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The lambda parameter named result shadows the ActivityResult and is the
                        // picked URI.
                        result?.data?.data?.also { result ->
                            if(isGoogleDriveUri(result)) {
                                val copiedUri = copyToMediaStore(activity, result,  System.currentTimeMillis().toString() + ".jpg")
                               if(copiedUri !=null) {
                                   val data= getGalleryData(activity, copiedUri)
                                   activity.openCropActivity(data)
                               }

                            } else {
                                val data= getGalleryData(activity, result)
                                activity.openCropActivity(data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The tab at position gets the galleryItems entry at that same index, so the list must cover
     * every tab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.galleryItems[position]
    }

    /**
     * Carries the same fragment cast and adapter !! rules as the inline code in mode 1.
     */
    private fun refreshCurrentFragment() {
        val frag = activity.pagerView.value
        val f = frag.fragments[activity.getBinding().viewPager.currentItem] as GalleryPickerFragment
        f.getGalleryAdapter()!!.setSelection(activity.imageSelection)
    }
}
