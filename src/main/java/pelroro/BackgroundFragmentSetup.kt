/*
 * Wires the background store screen: a vertical list of items, a horizontal pager over the same
 * items, and three fixed tabs. The pager adapter is stored on the fragment before the view pager
 * uses it, and the list's click handler receives the same items and binding.
 */
package pelroro

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.store.adapter.BackgroundAdapter
import com.syneno.snapcial.store.adapter.ViewStorePagerAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment

class BackgroundFragmentSetup(
  private val binding: FragmentBackgroundBinding,
  private val fragment: BackgroundFragment,
  private val items: ArrayList<HomeData>
) {
    fun setup() {
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(fragment.requireContext(),
                RecyclerView.VERTICAL, false
        ))

        val supportFragmentManager =
            fragment.requireActivity().supportFragmentManager
        val lifecycle: Lifecycle = fragment.lifecycle

        // With no settings DAO or no value for key 5, the pager path becomes just "BACKGROUND/".
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""

        fragment.pagerAdapter = ViewStorePagerAdapter(supportFragmentManager, lifecycle, items, baseUrl + "BACKGROUND/")

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        binding.viewPager.setOffscreenPageLimit(1)
        // Disabling save stops ViewPager2 from restoring its own page state when the view is
        // recreated.
        binding.viewPager.setSaveEnabled(false)

        binding.viewPager.setAdapter(fragment.pagerAdapter)

        binding.recyclerView.setAdapter(
            BackgroundAdapter(
                fragment.requireContext(),
                items,
                ItemClickHandler(fragment, items, binding, 0)
            )
        )

        // Tabs are appended, not replaced, so a second setup call on the same binding adds another
        // All, Pro and Ads set at positions 3 to 5.
        binding.tabLayout.apply {
            val allTab: TabLayout.Tab = newTab()
            allTab.setText("All")
            addTab(allTab)

            val proTab: TabLayout.Tab = newTab()
            proTab.setText("Pro")
            addTab(proTab)

            val adsTab: TabLayout.Tab = newTab()
            adsTab.setText("Ads")
            addTab(adsTab)
        }
    }
}
