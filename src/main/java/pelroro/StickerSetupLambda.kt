/*
 * Sets up the sticker screen: a vertical sticker list, a horizontal pager of store pages and three
 * tabs labelled All, Pro and Ads. The same sticker list feeds both the pager adapter and the list
 * adapter. The pager adapter is stored in the fragment's pagerAdapter field first, and the pager
 * then reads it back from there.
 */
package pelroro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.adapter.ViewStorePagerAdapter
import com.syneno.snapcial.store.fragment.StickerFragment
import kotlinx.coroutines.CoroutineScope

class StickerSetupLambda(val binding: FragmentStickerBinding, val fragment: StickerFragment, val  stickerList: ArrayList<HomeData>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        binding.run {
            rvSticker.layoutManager = LinearLayoutManager(fragment.requireContext())

            fragment.pagerAdapter = ViewStorePagerAdapter(
                fragment.requireActivity().supportFragmentManager,
                fragment.lifecycle,
                stickerList,
                RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "STIKKER/"
            )

            viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 1
                // With state saving off, the pager does not restore its own saved state when the
                // view is recreated.
                isSaveEnabled = false
                adapter = fragment.pagerAdapter
            }

            // The selection handler gets the same list and binding, so a clicked sticker can be
            // looked up and shown in this view.
            val stickerAdapter = StickerAdapter(fragment.requireContext(), stickerList, onStickerSelect = ItemClickHandler(fragment, stickerList, binding, 1))
            rvSticker.adapter = stickerAdapter

            // Tabs are added in order, so All, Pro and Ads sit at positions 0, 1 and 2.
            tbSticker.apply {
                val tabAll = newTab()
                tabAll.text = "All"
                addTab(tabAll)

                val tabPro = newTab()
                tabPro.text = "Pro"
                addTab(tabPro)

                val tabAds = newTab()
                tabAds.text = "Ads"
                addTab(tabAds)
            }
        }
    }
}
