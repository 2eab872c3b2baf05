/*
 * Sets up the gallery picker screen, but only while it is attached to an activity and its binding
 * exists. With storage permission, it loads folder content and appends three placeholder tiles. It
 * then fills the adapter from the "list" argument or from that content, reporting a "result"
 * bundle before popping two entries. Without permission, it shows only the placeholder tiles,
 * once. An item click reports that item's uri and id the same way.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syneno.hasPermissions
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.storagePermissions
import kotlinx.coroutines.launch

internal fun GalleryPickerFragment.setupGalleryPicker() {
    if (activity != null) {
        // Returns early while the view binding is null, so nothing below runs before the view
        // exists.
        val binding = binding.value ?: return
        // Falls back to "All" both when there are no arguments and when the "folder" key is
        // absent.
        folderName = arguments?.getString("folder", "All") ?: "All"
        ResourcesCompat.getDrawable(
            resources, R.drawable.ic_close, null
        )!!.setTint(-1)
        val context = this.requireContext()
        if (context.hasPermissions(storagePermissions)) {
            lifecycleScope.launch {
                binding.recyclerView.adapter = mAdapter
                // A click sends the item's uri and id under "result", then pops two back-stack
                // entries; viewPosition, not position, indexes the items.
                mAdapter!!.addItemClickListener { viewId, viewPosition, position ->
                    val selected = mAdapter!!.getItems()[viewPosition]
                    val result = Bundle().apply {
                        putString("uri", selected.uri)
                        // The selected item must have a non-null imageIdList, or the !! throws.
                        putLong("id", selected.imageIdList!!)
                    }
                    setFragmentResult("result", result)
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }
                binding.progressBar.visibility = View.VISIBLE
                galleryData.clear()
                // The old list is cleared, then replaced by the list CameraUtility returns.
                galleryData =
                    CameraUtility.getFolderContent(this@GalleryPickerFragment.requireContext())
                // Three placeholder entries go after the folder content, each with uri "Photos",
                // id 0 and a drawable resource in orientationList.
                val defaultTabIcons = GalleryData().apply {
                    uri = "Photos"
                    imageIdList = 0
                    orientationList = R.drawable.camera_icon
                }
                galleryData.add(defaultTabIcons)

                val defaultTabIcons1 = GalleryData().apply {
                    uri = "Photos"
                    imageIdList = 0
                    orientationList = R.drawable.ic_google_photo
                }
                galleryData.add(defaultTabIcons1)

                val defaultTabIcons2 = GalleryData().apply {
                    uri = "Photos"
                    imageIdList = 0
                    orientationList = R.drawable.ic_pick_visual_media
                }
                galleryData.add(defaultTabIcons2)
                // With arguments, the adapter shows the passed "list" instead of galleryData. A
                // null list leaves the adapter untouched, but the empty view is still hidden.
                if (this@GalleryPickerFragment.arguments != null) {
                    val parcelableArrayList =
                        this@GalleryPickerFragment.requireArguments().getParcelableArrayList(
                            "list", GalleryData::class.java
                        )
                    binding.emptyView.visibility = View.GONE
                    if (parcelableArrayList != null) {
                        mAdapter?.addItems(
                            parcelableArrayList, 0, 1
                        )
                    }
                } else {
                    // Without arguments, an empty uri and id 0 are reported and two entries popped
                    // before galleryData reaches the adapter.
                    val result = Bundle().apply {
                        putString("uri", "")
                        putLong("id", 0)
                    }
                    setFragmentResult("result", result)
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                    mAdapter?.addItems(
                        galleryData, 0, 1
                    )
                }
            }
        } else {
            binding.recyclerView.apply {
                // The adapter check stops repeated setup calls from adding the placeholder tiles
                // twice.
                if (adapter == null) {
                    binding.progressBar.visibility = View.VISIBLE
                    val dummyList = ArrayList<GalleryData>()

                    dummyList.add(GalleryData().apply {
                        uri = "Photos"
                        imageIdList = 0
                        orientationList = R.drawable.camera_icon
                    })

                    dummyList.add(GalleryData().apply {
                        uri = "Photos"
                        imageIdList = 0
                        orientationList = R.drawable.ic_google_photo
                    })

                    dummyList.add(GalleryData().apply {
                        uri = "Photos"
                        imageIdList = 0
                        orientationList = R.drawable.ic_pick_visual_media
                    })

                    adapter = mAdapter
                    mAdapter?.addItems(dummyList, 0, 1)
                    binding.emptyView.visibility = View.GONE
                }
            }

        }

        // Back pops only one entry and sends no result, unlike an item pick.
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()

        }
    }

}
