/*
 * Updates the sticker detail view for the item at position. It sets the store toolbar when hosted
 * in NewStoreActivity, picks the button state from the saved-material and app-settings DAOs, then
 * shows the previous and next arrows by position. The button has three cases: an item already
 * saved shows a plain Use button; otherwise a premium item shows badges and hides the button
 * unless setting 133 reads true; an is_free item with that setting false shows badges plus a
 * download button with a video icon.
 */
package pelroro

import android.view.View
import androidx.core.content.ContextCompat
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.StickerFragment

suspend fun stickerItemUpdateCoroutine(
    fragment: StickerFragment,
    itemList: ArrayList<HomeData>,
    position: Int,
    binding: FragmentStickerBinding
) {
    val isStoreActivity = fragment.activity is NewStoreActivity
    if (isStoreActivity) {
        (fragment.activity as NewStoreActivity).updateActionBar(false)
        (fragment.activity as NewStoreActivity).setToolbarTitle(itemList.get(position).title)
    }
    // getData returns a value compared to the item's id; only an exact match with this item's _id
    // counts as saved, and a null DAO or result falls to the download branch.
    val dataObj = RoomDatabaseGst.getSaveMaterialDao()?.getData(itemList.get(position)._id)
    if (dataObj != null && dataObj == itemList.get(position)._id) {
        binding.premiumBadge.visibility = View.GONE
        binding.premiumLabel.visibility = View.GONE
        binding.downloadButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        // Resource 0 clears the icon, so a Use button carries no video icon left from an earlier
        // call on this binding.
        binding.downloadButton.setIconResource(0)
        binding.downloadButton.text = fragment.getString(R.string.use)
    } else {
        binding.downloadButton.text = fragment.getString(R.string.download)
        // A missing DAO or value reads as "false", and any string other than a case-insensitive
        // "true" also gives false, so premium items stay locked by default.
        val premiumFlag = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
        if (!premiumFlag && itemList.get(position).premium == 1) {
            binding.premiumBadge.visibility = View.VISIBLE
            binding.premiumLabel.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
        } else {
            val loginFlag = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
            if (!loginFlag && itemList.get(position).is_free == 1) {
                binding.premiumBadge.visibility = View.VISIBLE
                binding.premiumLabel.visibility = View.VISIBLE
                binding.downloadButton.visibility = View.VISIBLE
                binding.downloadButton.icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_video)
            } else {
                binding.premiumBadge.visibility = View.GONE
                binding.premiumLabel.visibility = View.GONE
                binding.downloadButton.visibility = View.VISIBLE
                binding.downloadButton.setIconResource(0)
            }
        }
    }
    // position must be within itemList, or get throws. Position 0 shows next only when another
    // item follows, so with one item next stays hidden.
    if (position == 0) {
        binding.previousButton.visibility = View.INVISIBLE
        binding.nextButton.visibility = if (itemList.size > 1) View.VISIBLE else View.INVISIBLE
    } else if (position == itemList.size - 1) {
        binding.previousButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.INVISIBLE
    } else {
        binding.previousButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.VISIBLE
    }
}
