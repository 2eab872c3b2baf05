/*
 * Handles clicks on a background-store pager: mode 0 steps back a page, mode 1 steps forward, and
 * any other mode uses or downloads the background on the current page. Paging keeps the previous
 * and next buttons and, inside a NewStoreActivity, the toolbar title in step with the page. The
 * third action either reports the item to the fragment's pageChangeListener or starts a download
 * with its progress shown.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.store.downloadBackgrounds
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.BackgroundFragment

class BackgroundPagerClickListener(
  val binding: FragmentBackgroundBinding,
  val fragment: BackgroundFragment,
  val items: ArrayList<HomeData>,
  val mode: Int,
) : View.OnClickListener {
  /**
   * Without a mode the listener acts as the forward button.
   */
  constructor(binding: FragmentBackgroundBinding, fragment: BackgroundFragment, items: ArrayList<HomeData>) : this(binding, fragment, items, 1)
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        // On the first page this does nothing, so the index never goes below 0.
        if (binding.viewPager.currentItem != 0) {
          val page = binding.viewPager.currentItem - 1
          if (fragment.activity is NewStoreActivity) {
            val activity = fragment.activity as NewStoreActivity
            activity.setToolbarTitle("${(items[page].title)}")
          }
          binding.viewPager.setCurrentItem(page, true)
          // INVISIBLE keeps the button's space in the layout.
          if (page == 0) binding.btnPrevious.visibility = View.INVISIBLE
          binding.btnNext.visibility = View.VISIBLE
        }
      }

      1 -> {
        // Example with 5 items: from page 3 the target is 4, which equals size - 1, so the next
        // button is hidden below.
        if (binding.viewPager.currentItem < items.size - 1) {
          val page = binding.viewPager.currentItem + 1
          binding.viewPager.setCurrentItem(page, true)
          if (fragment.activity is NewStoreActivity) {
            val activity = fragment.activity as NewStoreActivity
            activity.setToolbarTitle("${(items[page].title)}")
          }
          binding.btnPrevious.visibility = View.VISIBLE
          if (page == items.size - 1) binding.btnNext.visibility = View.INVISIBLE
        }
      }

      else -> {
        // Only the exact button text "Use" reports the current item; any other text takes the
        // download path.
        if (binding.downloadButton.text == "Use") {
          fragment.pageChangeListener?.invoke(
            FileInfo(
              items[binding.viewPager.currentItem]._id,
              0,
              binding.viewPager.currentItem,
              10,
              null,
              "BG"
            )
          )
        } else {
          val backgrounds = RoomDatabaseGst.getBackgroundsDao()?.getById(items[binding.viewPager.currentItem]._id)
          // The progress views are shown only for items whose is_free is 0, and the download
          // starts only if the DAO returned a record for the id.
          if (items[binding.viewPager.currentItem].is_free == 0) {
            binding.downloadLayout.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.INVISIBLE
            binding.progressBar.setMax(100f)
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLabel.visibility = View.VISIBLE
            binding.progressBar.setProgressColor(Color.parseColor("#6C47FF"))
            binding.progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"))
            if (backgrounds != null)
              fragment.context?.downloadBackgrounds(
                backgrounds,
                items[binding.viewPager.currentItem].imagesData,
                ViewUpdateLambda(1, binding, fragment)
              )
          }
        }
      }
    }
  }
}
