/*
 * Sets up one page of a HomeData list for the item at position. It sets the store toolbar, then
 * the lock views and the download button, then the previous and next buttons. A matching
 * saved-material record marks the item as saved. Otherwise app setting 133, read as
 * inAppPurchased, and the item's premium and is_free flags decide the lock state. update() keeps
 * no state of its own, so each call reads the DAOs again.
 */
package pelroro

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.BackgroundFragment

class BackgroundPageUpdater(
    private val fragment: BackgroundFragment,
    private val homeDataList: ArrayList<HomeData>,
    private val position: Int,
    private val binding: FragmentBackgroundBinding,
) {
    fun update() {
        // Only a NewStoreActivity host gets updateActionBar(false) and the item's title as toolbar
        // title. Other hosts skip straight to the lock logic.
        val isInStore = this.fragment.activity is NewStoreActivity
        if (isInStore) {
            (this.fragment.activity as NewStoreActivity).updateActionBar(false)
            (this.fragment.activity as NewStoreActivity).setToolbarTitle(
                this.homeDataList[this.position].title
            )
        }
        val daoGst = RoomDatabaseGst.getSaveMaterialDao()
        // If the DAO is null, data is null and the item is handled as not saved.
        val data = daoGst?.getData(this.homeDataList[this.position]._id)
        when {
            // An item counts as saved only when getData returns exactly its own _id. Saved items
            // drop the lock whatever their premium flag is, and the button reads "use" with no
            // icon.
            data != null && data == this.homeDataList[this.position]._id -> {
                this.binding.lockView.visibility = View.GONE
                this.binding.lockOverlay.visibility = View.GONE
                this.binding.downloadButton.visibility = View.VISIBLE
                this.binding.downloadButton.setIconResource(0)
                this.binding.downloadButton.text = this.fragment.getString(R.string.use)
            }
            else -> {
                this.binding.downloadButton.text = this.fragment.getString(R.string.download)
                val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                // A null DAO or a null value yields false, so the lock checks below then depend
                // only on the item's flags.
                val inAppPurchased = appSettingsDao?.getValue(133)?.toBoolean() ?: false
                // premium is checked before is_free. An unpurchased item with premium 1 hides the
                // download button whatever is_free holds.
                if (!inAppPurchased && this.homeDataList[this.position].premium == 1) {
                    this.binding.lockView.visibility = View.VISIBLE
                    this.binding.lockOverlay.visibility = View.VISIBLE
                    this.binding.downloadButton.visibility = View.GONE
                    Log.e("onPageSelected", " 2 **************************************** $position")
                } else {
                    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                    val inAppPurchased = appSettingsDao?.getValue(133)?.toBoolean() ?: false
                    // Example: premium 0, is_free 1, not purchased. The lock shows, but the button
                    // stays visible with the ic_video icon instead of being hidden.
                    if (!inAppPurchased && this.homeDataList[this.position].is_free == 1) {
                        this.binding.lockView.visibility = View.VISIBLE
                        this.binding.lockOverlay.visibility = View.VISIBLE
                        this.binding.downloadButton.visibility = View.VISIBLE
                        this.binding.downloadButton.icon =
                            ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_video)
                    } else {
                        // Resource 0 removes any icon on the button, such as the ic_video one the
                        // branch above sets.
                        this.binding.lockView.visibility = View.GONE
                        this.binding.lockOverlay.visibility = View.GONE
                        this.binding.downloadButton.visibility = View.VISIBLE
                        this.binding.downloadButton.setIconResource(0)
                    }
                }
            }
        }
        // INVISIBLE keeps the layout space, so the other button does not shift. Position 0 shows
        // nextButton only when another item follows, so with one item it stays hidden.
        if (this.position == 0) {
            this.binding.previousButton.visibility = View.INVISIBLE
            this.binding.nextButton.visibility = if (this.homeDataList.size > 1) View.VISIBLE else View.INVISIBLE
        } else if (this.position == this.homeDataList.size - 1) {
            // Reached only for positions above 0, so a one-item list never gets here. With three
            // items, position 2 shows only previous and position 1 falls through to show both.
            this.binding.previousButton.visibility = View.VISIBLE
            this.binding.nextButton.visibility = View.INVISIBLE
        } else {
            this.binding.previousButton.visibility = View.VISIBLE
            this.binding.nextButton.visibility = View.VISIBLE
        }
    }
}
