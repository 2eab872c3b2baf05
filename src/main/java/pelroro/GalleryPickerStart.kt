package pelroro

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.syneno.hasPermissions
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.GallerySetUpScrollListener
import com.syneno.storagePermissions

/**
 * Sets the gallery grid of this fragment up once: the view model's pages handed to the adapter
 * (ActionDispatcher type 2), the adapter and paging scroll listener on rcvGallery, and the first
 * page loaded when storage may be read. Without the permission the allow action asks for it; the
 * answer is checked again in onResume.
 */
internal suspend fun GalleryPickerFragment.setupGalleryPicker() {
    val binding = binding ?: return
    // Once per fragment, which keeps one binding: the pages are observed for the fragment's life,
    // so a new view does not get the last page again.
    if (isGallerySetUp) return
    isGallerySetUp = true
    viewModel.cursorLiveData.observe(this, FunctionObserver(2, ActionDispatcher(2, this, viewModel, binding)))
    folderName = arguments?.getString("folder", "All") ?: "All"
    binding.rcvGallery.layoutManager = GridLayoutManager(requireContext(), 4)
    binding.rcvGallery.adapter = galleryPickAdapter
    binding.rcvGallery.addOnScrollListener(GallerySetUpScrollListener(this))
    if (hasPermissions(requireContext(), storagePermissions)) {
        binding.permissionButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        isLoadingMore = true
        galleryLoadTask(this)
    } else {
        binding.permissionButton.visibility = View.VISIBLE
        binding.actionAllow.setOnClickListener {
            it.isEnabled = false
            waitingForPermission = true
            permissionLauncher?.launch(storagePermissions)
        }
    }
}
