/*
 * Handles a tap on a store item for either the background screen (type 0) or the sticker screen
 * (any other type). A download tap builds a FileInfo for the tapped item and passes it to the
 * fragment's callback. Any other tap swaps the list for a detail view: it marks the item as
 * premium or free, sets the toolbar title and moves the pager to the tapped item. The class
 * implements Function3, so an instance can be passed wherever a three-argument lambda is expected.
 */
package pelroro

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.syneno.imagesavelib.FileInfo
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.store.OnStickerItemClickListener
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.StickerFragment

/**
 * The type must match the fragment and binding passed in: 0 needs a BackgroundFragment with a
 * FragmentBackgroundBinding. Any other value needs a StickerFragment, and its non-download path
 * also needs a FragmentStickerBinding. A mismatch throws ClassCastException.
 */
class ItemClickHandler(
    val fragment: Fragment,
    val homeData: ArrayList<HomeData>,
    val binding: ViewBinding,
    val type: Int
) : Function3<HomeData, Int, Boolean, Unit> {
    override fun invoke(item: HomeData, position: Int, isDownload: Boolean) {
        when (type) {

            0 -> {
                val backgroundFragment = fragment as BackgroundFragment
                val backgroundBinding = binding as FragmentBackgroundBinding
                // The background FileInfo carries the pager's current page, while the sticker one
                // carries the tapped position. For example, tapping position 3 while the pager
                // shows page 5 gives FileInfo(id of item 3, 0, 5, 10, null, "BG").
                if (isDownload) {
                    backgroundFragment.pageChangeListener?.invoke(FileInfo(homeData[position]._id, 0, backgroundBinding.viewPager.currentItem, 10, null, "BG"))
                } else {
                    // The pro view is shown, while the download button and the progress bar are
                    // hidden until the detail view's own controls take over.
                    backgroundBinding.pro.visibility = VISIBLE
                    backgroundBinding.downloadBtn.visibility = GONE
                    backgroundBinding.progresbar.visibility = GONE
                    // The toolbar title is set only when the host is a NewStoreActivity; any other
                    // host keeps its title.
                    if (backgroundFragment.activity is NewStoreActivity) {
                        (backgroundFragment.activity as NewStoreActivity).setToolbarTitle(homeData[position].title.toString())
                    }
                    // Only a premium value of exactly 1 shows the premium badge and text; every
                    // other value, 0 included, shows the free label.
                    if (homeData[position].premium == 1) {
                        backgroundBinding.premium.visibility = VISIBLE
                        backgroundBinding.premiumTxt.visibility = VISIBLE
                        backgroundBinding.free.visibility = GONE
                    } else {
                        backgroundBinding.free.visibility = VISIBLE
                        backgroundBinding.premium.visibility = GONE
                        backgroundBinding.premiumTxt.visibility = GONE
                    }
                    // The detail (pager, download/Use) takes the list's place; back swaps them again.
                    backgroundBinding.listLayout.visibility = GONE
                    backgroundBinding.detailLayout.visibility = VISIBLE
                    backgroundBinding.detailHeader.visibility = VISIBLE
                    // The jump is immediate, without smooth scrolling, and assumes that pager page
                    // indexes match the indexes in homeData.
                    backgroundBinding.viewPager.setCurrentItem(position, false)
                    var mContext = backgroundFragment.activity
                    var listener: OnStickerItemClickListener? = null
                    // The host is told that an item was opened only when it implements
                    // OnStickerItemClickListener; other hosts get no notice.
                    if (mContext is OnStickerItemClickListener) {
                        listener = mContext
                        listener.onStickerItemClick(true)
                    }
                }
            }

            else -> {
                // The fragment is cast on both paths, but the binding is cast only on the
                // non-download path.
                val stickerFragment = fragment as StickerFragment
                if (isDownload) {
                    // Unlike the background branch, the clicked list position is sent here rather
                    // than the pager's current page.
                    stickerFragment.clickListener?.invoke(FileInfo(homeData[position]._id, 0, position, 10, null, "stickers"))
                } else {
                    val stickerBinding = binding as FragmentStickerBinding
                    stickerBinding.pro.visibility = VISIBLE
                    stickerBinding.progresbar.visibility = GONE
                    stickerBinding.downloadBtn.visibility = GONE
                    if (stickerFragment.activity is NewStoreActivity) {
                        (stickerFragment.activity as NewStoreActivity).setToolbarTitle(homeData[position].title.toString())
                    }
                    if (homeData[position].premium == 1) {
                        stickerBinding.premium.visibility = VISIBLE
                        stickerBinding.premiumTxt.visibility = VISIBLE
                        stickerBinding.free.visibility = GONE
                    } else {
                        stickerBinding.free.visibility = VISIBLE
                        stickerBinding.premium.visibility = GONE
                        stickerBinding.premiumTxt.visibility = GONE
                    }
                    // This is the same list-to-detail swap as in the background branch.
                    stickerBinding.listLayout.visibility = GONE
                    stickerBinding.detailLayout.visibility = VISIBLE
                    stickerBinding.detailHeader.visibility = VISIBLE
                    stickerBinding.viewPager.setCurrentItem(position, false)
                    var mContext = stickerFragment.activity
                    var listener: OnStickerItemClickListener? = null
                    if (mContext is OnStickerItemClickListener) {
                        listener = mContext
                        listener.onStickerItemClick(true)
                    }
                }
            }
        }
    }
}
