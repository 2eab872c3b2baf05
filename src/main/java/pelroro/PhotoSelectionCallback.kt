/*
 * Receives Activity Result API callbacks for a HomePhotoSelectionFragment and routes them by
 * iType: 0 for a camera permission request, 2 for a returned ActivityResult, 3 for a single picked
 * Uri, any other value for a list of Uris. Picked images are wrapped in GalleryData and either
 * added to the fragment's selection, with a per-list counter in cache, or handed to onImagePicked.
 * The same object also labels tabs for a TabLayoutMediator from the fragment's galleryItems.
 */
package pelroro

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.SpiralRoot
import com.syneno.cameraPermissions
import com.syneno.hasPermissions
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

class PhotoSelectionCallback(
    private val homeFragment: HomePhotoSelectionFragment,
    private val iType: Int
) :
    ActivityResultCallback<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    override fun onActivityResult(result: Any?) {
        when (iType) {
            0 -> {
                // The permission map itself is not read; the outcome comes from checking
                // cameraPermissions again on the fragment's context.
                result as Map<String, Boolean>
                result.apply {

                    if (hasPermissions(this@PhotoSelectionCallback.homeFragment.requireContext(), cameraPermissions)) {
                        homeFragment.openCamera()
                    } else {
                        // A permission whose rationale check returns false counts as no longer
                        // askable, so with two camera permissions one false result is enough to
                        // show the settings dialog.
                        var cannotAskAgain = false
                        val perms: Array<String> = cameraPermissions
                        for (permission in perms) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this@PhotoSelectionCallback.homeFragment.requireActivity(),
                                    permission
                                )
                            ) {
                                cannotAskAgain = true
                            }
                        }
                        // Otherwise only a permission_not_granted toast is shown, which needs the
                        // fragment's activity to be a SpiralRoot.
                        if (cannotAskAgain) {
                            AlertDialog.Builder(this@PhotoSelectionCallback.homeFragment.requireContext()).create().apply {
                                setTitle("Alert")
                                setMessage("Couldn't access Camera. Allow Camera Permission to access Camera in Settings.")
                                // OK passes the dialog to openAppSettings on the fragment; Cancel
                                // uses DismissDialogListener(2).
                                setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    "OK",
                                    { dialog, _ -> this@PhotoSelectionCallback.homeFragment.openAppSettings(dialog) }
                                )
                                setButton(
                                    AlertDialog.BUTTON_NEGATIVE,
                                    "Cancel",
                                    DismissDialogListener(2)
                                )
                            }.show()
                        } else {
                            (this@PhotoSelectionCallback.homeFragment.activity as SpiralRoot).showCustomToast(R.string.permission_not_granted)
                        }
                    }
                }
            }
            2 -> {
                result as ActivityResult
                // Only RESULT_OK with an intent carrying a data Uri produces an image; any other
                // result is ignored without feedback.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.apply {
                        data?.let { picked ->
                            GalleryData().apply data@{
                                uri = picked.toString()
                                // COLLAGE, SCRAPBOOK and TEMPLATE collect images into the
                                // fragment's selection; any other selection mode returns the
                                // single image through onImagePicked, and nothing happens if that
                                // callback is null.
                                if (selection == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK || selection == ImageSelection.TEMPLATE) {
                                    this@PhotoSelectionCallback.homeFragment.apply {
                                        if (cache.containsKey(imageIdList) && cache[imageIdList] != null) {
                                            // cache counts images per imageIdList key: a missing
                                            // or null entry becomes 1, an existing 1 becomes 2.
                                            cache[imageIdList] = ((cache[imageIdList] as Int?) ?: 0) + 1
                                        } else {
                                            cache[imageIdList] = 1
                                        }
                                        addSelectedImage(this@data)
                                    }
                                } else {
                                    this@PhotoSelectionCallback.homeFragment.onImagePicked?.invoke(this)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // A null Uri returns without touching the fragment.
                result as Uri?
                if (result == null) return
                GalleryData().apply data@{
                    uri = result.toString()
                    // Same routing as the ActivityResult case, starting from the Uri itself.
                    if (selection == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK || selection == ImageSelection.TEMPLATE) {
                        this@PhotoSelectionCallback.homeFragment.apply {
                            if (cache.containsKey(imageIdList) && cache[imageIdList] != null) {
                                cache[imageIdList] = ((cache[imageIdList] as Int?) ?: 0) + 1
                            } else {
                                cache[imageIdList] = 1
                            }
                            addSelectedImage(this@data)
                        }
                    } else {
                        this@PhotoSelectionCallback.homeFragment.onImagePicked?.invoke(this)
                    }
                }
            }
            else -> {
                // Each Uri here is added to the selection whatever the selection mode, bumping the
                // cache counter once per image.
                result as List<Uri>
                if(result.isNotEmpty()){
                    result.forEach {
                        // return leaves onActivityResult entirely: once resumeFlag reads true,
                        // later Uris are dropped after one toast, while earlier ones stay added.
                        if (resumeFlag) {
                            (this@PhotoSelectionCallback.homeFragment.activity as SpiralRoot).showCustomToast(R.string.eliminated)
                            return
                        }
                        GalleryData().apply data@{
                            uri = it.toString()
                            this@PhotoSelectionCallback.homeFragment.apply {
                                if (cache.containsKey(imageIdList) && cache[imageIdList] != null) {
                                    cache[imageIdList] = ((cache[imageIdList] as Int?) ?: 0) + 1
                                } else {
                                    cache[imageIdList] = 1
                                }
                                addSelectedImage(this@data)
                            }

                        }
                    }
                }

            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes galleryItems directly, so the list needs an entry for every tab the
        // mediator creates.
        tab.text = homeFragment.galleryItems[position]
    }

}
