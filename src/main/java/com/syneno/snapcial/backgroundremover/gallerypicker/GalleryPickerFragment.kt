/*
 * Shows the gallery grid and passes item taps, long presses and pick completion from its adapter
 * on to the listener the host assigns. The binding and adapter are built lazily on first access
 * and kept for the fragment's lifetime. Tapping the tile marked with R.drawable.ic_google_photo
 * needs storage permission on API 29 and below, or the launcher registered in onViewCreated is
 * fired. When waitingForPermission is set, onResume checks again and reopens the gallery through
 * HomeActivity once permission is held. Loading starts in the view lifecycle scope.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.appOpenDisabled
import com.syneno.hasPermissions
import com.syneno.screenWidth
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.model.GalleryPickerViewModel
import com.syneno.snapcial.databinding.GalleryFragmentBinding
import com.syneno.storagePermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelroro.DispatchingCallback
import pelroro.setupGalleryPicker

class GalleryPickerFragment : Fragment() {


    /**
     * Inflated once per fragment instance with the activity's inflater, so every onCreateView call
     * returns this same root; it stays null if there is no activity at first access.
     */
    val binding: GalleryFragmentBinding? by lazy(mode = LazyThreadSafetyMode.NONE) {
        this.activity?.layoutInflater?.let { GalleryFragmentBinding.inflate(it) }
    }

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(GalleryPickerViewModel::class.java)
    }
    /**
     * Cell size is a quarter of the screen width minus 4sdp in pixels, truncated to Int: a 1080 px
     * screen with 4sdp at 10 px gives 270 - 10 = 260. Without an activity at first access, lazy
     * keeps the null.
     */
    val galleryPickAdapter: GalleryPickAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        if (activity != null) {
            GalleryPickAdapter(
                (screenWidth / 4 - resources.getDimension(com.intuit.sdp.R.dimen._4sdp).toInt()),
                requireActivity(),
                object : GalleryPickListener {
                    override fun onItemClick(data: GalleryData, itemView: View) {

                        // Above API 29 the tap goes straight to listener; on 29 and below it does
                        // so only if storagePermissions are granted, otherwise appOpenDisabled is
                        // raised and the system prompt shown.
                        if (data.orientationList == R.drawable.ic_google_photo) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || hasPermissions(requireContext(), storagePermissions)) {
                                listener?.onItemClick(data, itemView)
                            } else {
                                appOpenDisabled = true
                                permissionLauncher?.launch((storagePermissions))
                            }
                        } else {
                            listener?.onItemClick(data, itemView)
                        }
                    }

                    override fun onItemLongPress(data: GalleryData, point: PointF) {
                        listener?.onItemLongPress(data, point)
                    }

                    override fun onPickFinished() {
                        listener?.onPickFinished()
                    }

                }
            )
        } else {
            null
        }
    }
    /**
     * Compared with "All" by GallerySetUpScrollListener to choose the next page's offset.
     */
    var folderName = ""


    var listener: GalleryPickListener? = null


    /**
     * Raised by GallerySetUpScrollListener before a page load; while true, scrolling starts no
     * further load.
     */
    var isLoadingMore: Boolean = false


    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var waitingForPermission = false

    var isGallerySetUp = false

    /** Set once the storage prompt was shown; the allow action then opens the app's settings. */
    var isLoaded = false


    override fun onResume() {
        super.onResume()
        if (waitingForPermission) {
            // Cleared before checking, so each wait leads to only one re-check.
            waitingForPermission = false
            if (hasPermissions(
                    requireContext(),
                    storagePermissions
                )
            ) {
                // Only a HomeActivity host reopens the gallery, passing the selection's ordinal
                // under "imageSelection"; if permission is still missing, the allow button is
                // re-enabled instead.
                if (activity is HomeActivity) {
                    (activity as HomeActivity).openFragment(
                        HomeFragment.GALLERY,
                        extras = Bundle().apply {
                            putInt("imageSelection", selection.ordinal)
                        })
                }
            } else binding?.actionAllow?.isEnabled = true
        }
    }


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Every pause scrolls the grid back to the first item.
        binding?.rcvGallery?.smoothScrollToPosition(0)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The selection is pushed to the adapter only when becoming visible.
        if (menuVisible) {
            galleryPickAdapter?.setSelection(selection)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // the setup coroutine body is a precompiled suspend lambda
        viewLifecycleOwner.lifecycleScope.launch(
            block = { setupGalleryPicker() }
        )


        // Registered in onViewCreated, which runs before the fragment is started, as
        // registerForActivityResult requires.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DispatchingCallback(this, 16))
    }


}
