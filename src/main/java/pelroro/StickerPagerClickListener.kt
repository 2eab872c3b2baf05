/*
 * A single click listener serves three buttons of a sticker pager, selected by mode. Mode 0 steps
 * back, mode 1 steps forward, and any other mode acts on the current sticker. Paging keeps the
 * toolbar title and the prev/next buttons in step with the page. The action mode either hands the
 * sticker to the fragment's click listener when the button reads "Use", or, for a sticker that is
 * not free, shows the progress views and starts a download whose updates go through
 * ViewUpdateLambda.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.store.downloadStickers
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.StickerFragment

class StickerPagerClickListener : View.OnClickListener {
    private val mode: Int
    private val binding: FragmentStickerBinding
    private val items: ArrayList<HomeData>
    private val fragment: StickerFragment

    /**
     * Without an explicit mode, the listener steps forward.
     */
    constructor(binding: FragmentStickerBinding, fragment: StickerFragment, items: ArrayList<HomeData>) {
        this.mode = 1
        this.binding = binding
        this.items = items
        this.fragment = fragment
    }

    constructor(binding: FragmentStickerBinding, fragment: StickerFragment, items: ArrayList<HomeData>, mode: Int) {
        this.mode = mode
        this.binding = binding
        this.fragment = fragment
        this.items = items
    }

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                // Page 0 has no earlier page, so the click does nothing there. For example, from
                // page 2 the title and pager move to page 1.
                if (this.binding.viewPager.currentItem != 0) {
                    val currentItem = this.binding.viewPager.currentItem - 1
                    val activity = this.fragment.activity
                    if (activity is NewStoreActivity) {
                        activity.setToolbarTitle(this.items[currentItem].title.toString())
                    }
                    this.binding.viewPager.setCurrentItem(currentItem, true)
                    if (currentItem == 0) {
                        // On the first page the back button becomes INVISIBLE and keeps its
                        // space; next is made VISIBLE.
                        this.binding.prevButton.visibility = View.INVISIBLE
                    }
                    // After a step back there is always a later page, so next is shown.
                    this.binding.nextButton.visibility = View.VISIBLE
                }
            }
            1 -> {
                // For example, with 4 items, page 2 moves to page 3, which is the last page, so
                // next is hidden.
                if (this.binding.viewPager.currentItem < this.items.size - 1) {
                    val nextItem = this.binding.viewPager.currentItem + 1
                    this.binding.viewPager.setCurrentItem(nextItem, true)
                    val activity = this.fragment.activity
                    if (activity is NewStoreActivity) {
                        activity.setToolbarTitle(this.items[nextItem].title.toString())
                    }
                    this.binding.prevButton.visibility = View.VISIBLE
                    if (nextItem == this.items.size - 1) {
                        this.binding.nextButton.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // When the button reads "Use", the sticker is handed over and no download is
                // attempted.
                if (this.binding.actionButton.text == "Use") {
                    this.fragment.clickListener?.invoke(FileInfo(this.items[this.binding.viewPager.currentItem]._id, 0, this.binding.viewPager.currentItem, 10, null, "stickers"))
                    return
                }
                val sticker = RoomDatabaseGst.getStickerDao()?.getSticker(this.items[this.binding.viewPager.currentItem]._id)
                // Only stickers with is_free equal to 0 go on to the download. Other stickers do
                // nothing here.
                if (this.items[this.binding.viewPager.currentItem].is_free == 0) {
                    this.binding.downloadContainer.visibility = View.VISIBLE
                    this.binding.actionButton.visibility = View.INVISIBLE
                    this.binding.prDownloading1.max = 100.0f
                    this.binding.prDownloading1.progressColor = Color.parseColor("#6C47FF")
                    this.binding.prDownloading1.progressBackgroundColor = Color.parseColor("#FFFFFF")
                    this.binding.prDownloading1.visibility = View.VISIBLE
                    this.binding.progressText.visibility = View.VISIBLE
                    // The progress views are shown either way, but the download starts only when
                    // the sticker row is found.
                    if (sticker != null) {
                        val context = this.fragment.requireContext()
                        context.downloadStickers(sticker, this.items[this.binding.viewPager.currentItem].imagesData, ViewUpdateLambda(8, this.binding, this.fragment))
                    }
                }
            }
        }
    }
}
