/*
 * One pager page that lists the frames of a single folder. Its argument bundle sets the width,
 * folder id, title and ratio for a FramesAdapter. The view is inflated lazily with the activity's
 * inflater, and in onViewCreated the rest of the setup is handed to RatioWiseFramesSetup inside
 * lifecycleScope. Taps go through the adapter's lambda to the nullable clickListener field that
 * the pager assigns.
 */
package com.syneno.frames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.frames.modelView.RatioWiseFramesModelView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentRatioWiseFramesBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import pelroro.RatioWiseFramesSetup

class RatioWiseFramesFragment : Fragment() {
    
    /**
     * While this is null, taps on tiles are ignored.
     */
    var clickListener: Function5<@ParameterName(name = "image") FramesLatestImages, @ParameterName(
        name = "folderTitle"
    ) String, @ParameterName(name = "frameName") String, @ParameterName(
        name = "frameId"
    ) String, @ParameterName(name = "fromFrame") Boolean, Unit>? = null

    /** Run once after this page's frame file is downloaded, instead of the store page report. */
    var fileDownloadCallback: ((RatioWiseFramesFragment, com.syneno.snapcial.store.fragment.FrameFragment, String, String) -> Unit)? = null

    /**
     * Built once per fragment instance with no parent. If no activity is attached when first read,
     * it stays null and onCreateView returns no view.
     */
    val binding: FragmentRatioWiseFramesBinding? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let { inflater ->
            FragmentRatioWiseFramesBinding.bind(
                inflater.inflate(R.layout.fragment_ratio_wise_frames, null, false)
            )
        }
    }

    /**
     * Scoped to this fragment, so each page has its own instance.
     */
    val viewModel: RatioWiseFramesModelView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(RatioWiseFramesModelView::class.java)
    }

    /**
     * Without arguments the defaults are width 120 and ratio 5, which gives 24px tiles. A ratio
     * string that is not numeric makes toInt throw. The lambda reads clickListener at tap time, so
     * the listener can be assigned after this point.
     */
    val adapter: FramesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FramesAdapter(
            imageWidth = arguments?.getInt("width") ?: 120,
            folderId = arguments?.getString("id") ?: "",
            folderTitle = arguments?.getString("title") ?: "",
            ratio = arguments?.getString("ratio")?.toInt() ?: 5,
            clickListener = { image: FramesLatestImages,
                              folderTitle: String,
                              frameName: String,
                              frameId: String,
                              fromFrame: Boolean ->

                clickListener?.invoke(image, folderTitle, frameName, frameId, fromFrame)
                Unit
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Uses the same settings key 133 flag as the adapter.
        val isPremium: Boolean = java.lang.Boolean.parseBoolean(
            RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        )
        // Only premium users get a rebind here, which hides the badges. Any exception from
        // notifying is caught and ignored.
        if (isPremium) {
            try {
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is skipped entirely when the binding could not be created.
        binding?.let { safeBinding ->
            lifecycleScope.launch {
                RatioWiseFramesSetup(this@RatioWiseFramesFragment, safeBinding).setUp()
            }
        }
    }

}
