package pelroro

import com.syneno.db.rooms.FramesLatestImages
import com.syneno.frames.downloadFrameFile
import com.syneno.frames.frameExists
import com.syneno.frames.FramesPagerAdapter
import com.syneno.frames.RatioWiseFramesFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.databinding.FragmentFrameBinding
import com.syneno.snapcial.store.fragment.FrameFragment


/**
 * Handles a frame pick. It reports the frame page right away, or first downloads the frame file
 * when it is missing locally.
 */
class FramePagerCallback(
    private val fragment: FrameFragment,
    private val binding: FragmentFrameBinding
) : Function5<FramesLatestImages, String, String, String, Boolean, Unit> {

    override fun invoke(
        image: FramesLatestImages,
        ratio: String,
        imgUrl: String,
        extension: String,
        imageUrl: Boolean
    ) {
        // Without an adapter there is no page to resolve, so the pick is dropped without any
        // report.
        val adapter: FramesPagerAdapter = fragment.adapter ?: return

        val currentFragmentIndex = binding.vp2Store.currentItem
        // Assumes every pager page is a RatioWiseFramesFragment. Any other page type throws
        // ClassCastException.
        val currentFragment = adapter.fragments[currentFragmentIndex] as RatioWiseFramesFragment

        // Downloads only when the file is absent and the item has neither premium nor free set to
        // 1.
        if (!fragment.requireContext().frameExists(
                ratio,
                image.imageUrl
            ) && image.premium != 1 && image.free != 1
        ) {
            fragment.requireContext().downloadFrameFile(
                ratio,
                image.imageUrl
            ) { result ->
                val callback = currentFragment.fileDownloadCallback
                // With no pending callback on the page, the downloaded frame is reported the same
                // way as one already on disk.
                if (callback == null) {
                    fragment.pageListener?.invoke(
                        FileInfo(
                            ratio,
                            0,
                            0,
                            8,
                            imgUrl,
                            "frames"
                        )
                    )
                } else {
                    callback(currentFragment, fragment, ratio, imgUrl)
                    // Cleared after one use so a later download does not run it again.
                    currentFragment.fileDownloadCallback = null
                }
            }
        } else {
            fragment.pageListener?.invoke(
                FileInfo(
                    ratio,
                    0,
                    0,
                    8,
                    imgUrl,
                    "frames"
                )
            )
        }
    }
}
