/*
 * Waits briefly, reads the stored background records, converts each one into a HomeData, and wires
 * the fragment's pager and buttons to the resulting list. A record whose image-list JSON fails to
 * parse, or that raises NumberFormatException, is logged and skipped, so the list can be shorter
 * than the stored data. Pager setup is launched as a coroutine on the view lifecycle scope. The
 * page-change callback and click listeners are registered right after that launch, without waiting
 * for the setup to finish.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.BackgroundDataTypeToken
import com.syneno.snapcial.store.fragment.BackgroundPageChangeCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun BackgroundFragment.loadBackgrounds() {
    // The binding is read only after this 250 ms pause, so if the view is gone by then and binding
    // is null, nothing below runs.
    delay(250L)
    binding?.let { binding ->
        val homeDataList = ArrayList<HomeData>()
        val all = RoomDatabaseGst.getBackgroundsDao()?.getData()
        // With null or empty data, no pager or listeners are set up, but the loading view is still
        // hidden.
        if (all != null && all.isNotEmpty()) {
            all.forEach { backgrounds ->
                try {
                    // list_pos is fixed at 0 for every record. imagesData comes from Gson parsing
                    // imagesList with the type supplied by BackgroundDataTypeToken.
                    val homeData = HomeData(
                        _id = backgrounds.id,
                        title = backgrounds.title,
                        thumbnail = backgrounds.thumbnail,
                        position = backgrounds.position,
                        category = backgrounds.category,
                        imagesData = Gson().fromJson(
                            backgrounds.imagesList,
                            BackgroundDataTypeToken().type
                        ),
                        enable = backgrounds.enable,
                        is_free = backgrounds.free,
                        date = backgrounds.date,
                        list_pos = 0,
                        premium= backgrounds.premium
                    )
                    homeDataList.add(homeData)
                } catch (e: JsonParseException) {
                    // A failed record is only logged and left out, and the loop goes on with the
                    // next record.
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            // lifecycleScope on viewLifecycleOwner cancels this setup when the fragment's view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { BackgroundFragmentSetup(binding, this@loadBackgrounds, homeDataList).setup() }
            binding.viewPager.registerOnPageChangeCallback(BackgroundPageChangeCallback(binding, this@loadBackgrounds, homeDataList))
            // The pager and all these listeners share the same homeDataList instance.
            binding.previousButton.setOnClickListener(BackgroundPagerClickListener(binding, this@loadBackgrounds, homeDataList, 0))
            // This call omits the fourth argument, so the listener's default applies, unlike
            // previous (0) and download (2).
            binding.nextButton.setOnClickListener(BackgroundPagerClickListener(binding, this@loadBackgrounds, homeDataList))
            binding.lockView.setOnClickListener(ClickDispatcher2(this@loadBackgrounds, 4))
            binding.downloadButton.setOnClickListener(BackgroundPagerClickListener(binding, this@loadBackgrounds, homeDataList, 2))
        }
        binding.progresbar.visibility = View.GONE
    }
}
