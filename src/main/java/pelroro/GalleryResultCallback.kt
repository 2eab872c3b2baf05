/*
 * Handles activity results for a photo selection fragment. Kind 0 launches a PhotoResultTask in
 * the fragment's lifecycle scope. Any other kind reads picked images from the returned Intent:
 * several from its clip data, or one from its data URI. Multi-picks, and single picks in collage,
 * scrapbook or template mode, raise a per-image count in the shared cache map and add the image to
 * the fragment. They then ask the current gallery page's adapter to refresh with the shared
 * selection mode. Other single picks go straight to the fragment's onImageSelected callback.
 */
package pelroro

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.syneno.SpiralRoot
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

import kotlinx.coroutines.launch

public class GalleryResultCallback constructor(public val fragment: HomePhotoSelectionFragment, public val binding: FragmentHomePhotoSelectionBinding, public val kind: Int) : ActivityResultCallback<ActivityResult> {
    public override fun b(activityResult: ActivityResult) {
        val galleryData: GalleryData
        var galleryAdapter: GalleryPickAdapter?
        when (kind) {
            0 -> {
                // Nothing happens unless a is -1.
                if (activityResult.a == -1) {
                    // The task gets only the fragment and binding. The result's Intent is not
                    // passed on.
                    fragment.lifecycleScope.launch(block = PhotoResultTask(fragment, binding))
                }
            }

            else -> {
                if (activityResult.a == -1) {
                    val data: Intent? = activityResult.b
                    val inViewPager = this.binding.viewPager
                    // A missing data URI means the pick may hold several items in clip data. A
                    // null Intent also lands here, yields zero items and does nothing.
                    if (data?.data == null) {
                        val clipData = data?.clipData
                        val itemCount = if (clipData != null) clipData.itemCount else 0
                        if (itemCount > 0) {
                            for (index in 0 until itemCount) {
                                val item: ClipData.Item? = clipData?.getItemAt(index)
                                if (item == null) continue
                                val itemUri: Uri? = item.uri
                                if (itemUri != null) {
                                    // While resumeFlag is set, each item is refused with a message
                                    // and is neither counted nor added.
                                    if (!resumeFlag) {
                                        val context: Context = fragment.requireContext()
                                        val galleryData2 = getGalleryData(context, itemUri)
                                        val counts = cache
                                        // The count for an image list key goes up by one when the
                                        // key exists and CacheLookup.countFor gives a value, so 2
                                        // becomes 3. A new key, or one with no value, starts at 1.
                                        if (counts.containsKey(galleryData2.imageIdList) && CacheLookup.countFor(galleryData2, counts) != null) {
                                            val imageId = galleryData2.imageIdList
                                            val count = CacheLookup.countFor(galleryData2, counts) as Int?
                                            counts[imageId] = (count ?: 0) + 1
                                        } else {
                                            counts[galleryData2.imageIdList] = 1
                                        }
                                        fragment.addSelectedImage(galleryData2)
                                    } else {
                                        (fragment.activity as SpiralRoot)
                                            .showMessage(R.string.eliminated)
                                    }
                                }
                            }
                            // The current page's adapter is refreshed once, after all items are
                            // handled. Any exception, such as no page at that position or a page
                            // of another type, is swallowed, so the added images stay.
                            try {
                                galleryAdapter = (fragment.getGalleryPagerView().fragments[
                                    inViewPager.currentItem
                                ] as GalleryPickerFragment).getPickAdapter()
                                galleryAdapter?.updateSelection(selection)
                            } catch (e: Exception) {
                            }
                        }
                    } else if (data != null) {
                        // Single-pick path, taken only when the Intent carries a data URI.
                        val pickedUri = data.data
                        if (pickedUri != null) {
                            val context2: Context = fragment.requireContext()
                            galleryData = getGalleryData(context2, pickedUri)
                            // Outside collage, scrapbook and template modes, the image goes only
                            // to the callback, which does nothing if it is null. No count or
                            // selection is changed.
                            if (selection != ImageSelection.COLLAGE && selection != ImageSelection.SCRAPBOOK
                                && selection != ImageSelection.TEMPLATE
                            ) {
                                fragment.onImageSelected?.invoke(galleryData)
                            } else {
                                // Only IndexOutOfBoundsException is caught here. The count is
                                // raised before the adapter lookup, so it stays raised even if no
                                // page exists at the current position.
                                try {
                                    val counts = cache
                                    if (counts.containsKey(galleryData.imageIdList)
                                        && counts[galleryData.imageIdList] != null
                                    ) {
                                        val imageId = galleryData.imageIdList
                                        val count = counts[galleryData.imageIdList]
                                        counts[imageId] = 1 + (count ?: 0)
                                    } else {
                                        counts[galleryData.imageIdList] = 1
                                    }
                                    galleryAdapter = (fragment.getGalleryPagerView().fragments[
                                        inViewPager.currentItem
                                    ] as GalleryPickerFragment).getPickAdapter()
                                    galleryAdapter?.updateSelection(selection)
                                } catch (e: IndexOutOfBoundsException) {
                                }
                                // Added after the refresh attempt, and also when the page lookup
                                // failed with an index error.
                                fragment.addSelectedImage(galleryData)
                            }
                        }
                    }
                }
            }
        }
    }
}
