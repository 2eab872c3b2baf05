/*
 * After a short pause, fills a frame fragment's list and pager with the frames held by the
 * latest-frames DAO, then hides the progress bar. One frames list feeds the RecyclerView adapter,
 * the pager adapter, both navigation listeners and the page-change callback, so their positions
 * line up.
 */
package pelroro

import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.frames.FramesPagerAdapter
import com.syneno.snapcial.store.adapter.FramesAdapter
import com.syneno.snapcial.store.fragment.FrameFragment
import com.syneno.snapcial.store.fragment.FramePageChangeCallback

import kotlinx.coroutines.delay

class FrameLoadContinuation(private val fragment: FrameFragment) {

    suspend fun load() {
        delay(250)
        // If the fragment's binding is null, this returns early and leaves the progress bar as it
        // is.
        val binding = fragment.binding.value ?: return
        val roomDatabaseGst = RoomDatabaseGst.Companion
        val latestDao = roomDatabaseGst.getFramesLatestDao()
        // A missing DAO counts as an empty table: all setup is skipped and only the progress bar
        // is hidden.
        val framesList = latestDao?.getAll() ?: emptyList()
        if (framesList.isNotEmpty()) {
            val recyclerView = binding.recyclerView
            val recyclerLayout = LinearLayoutManager(fragment.requireContext())
            recyclerView.layoutManager = recyclerLayout
            recyclerView.adapter = FramesAdapter(
                fragment.requireContext(),
                framesList,
                RewardResultHandler(2, fragment, framesList, binding)
            )
            val displayMetrics = DisplayMetrics()
            // The screen width in pixels is read here and handed to the pager adapter.
            fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val supportFragmentManager = fragment.requireActivity().supportFragmentManager
            val lifeCycle = fragment.lifecycle
            fragment.adapter =
                FramesPagerAdapter(
                    framesList,
                    supportFragmentManager,
                    lifeCycle,
                    displayMetrics.widthPixels,
                    "3",
                    FramePagerCallback(fragment, binding)
                )
            val viewPager2 = binding.viewPager
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.offscreenPageLimit = 1
            // Saving is off, so the pager never restores old state; a fresh adapter is set on each
            // load.
            viewPager2.isSaveEnabled = false
            viewPager2.adapter = fragment.adapter
            binding.nextButton.setOnClickListener(
                FrameNavClickListener(binding, fragment, framesList)
            )
            binding.prevButton.setOnClickListener(
                FrameNavClickListener(binding, framesList, fragment)
            )
            viewPager2.registerOnPageChangeCallback(
                FramePageChangeCallback(binding, fragment, framesList)
            )
        }
        // Runs whether or not any frames were found.
        val framePosition = binding.progressBar
        framePosition.visibility = View.GONE
    }
}
