/*
 * Binds category thumbnails into recycled tag rows. Each bind first resets visibility and card
 * size, then sets the premium and pro badges from a live-ads switch and stored setting 133. It
 * then loads the thumbnail URL built from stored setting 5, a folder chosen by type and the item's
 * thumbHome.
 */
package com.syneno.snapcial.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.snapcial.databinding.RowViewTagBinding
import kotlin.math.roundToInt

class HomeViewTagAdapter(
    activity: FragmentActivity,
    val type: Int,
    items: ArrayList<CategoryDataTable>,
    private val itemWidth: Int,
    private val itemHeight: Int,
) : RecyclerView.Adapter<HomeViewHolder>() {

    /**
     * Filled by copying the constructor list, so later changes to the caller's list do not reach
     * this adapter.
     */
    var items = ArrayList<CategoryDataTable>()

    /**
     * The width from the row layout, read at inflation and reused for non-square cards.
     */
    private var defaultCardWidth = 0

    init {
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val binding = holder.binding
        // Visibility is reset on every bind because a recycled holder keeps whatever state its
        // last item left.
        binding.adsContainer.visibility = View.GONE
        binding.tagView.visibility = View.VISIBLE
        // A ratioHome of "11" gives a square card at 89% of itemWidth; for example, 200 gives
        // 178x178. Any other value sets the height to 70% of itemHeight and keeps the layout's width.
        val isSquare = items[position].ratioHome.equals("11")
        binding.card.apply {
            if (isSquare) {
                layoutParams.height = (itemWidth * 0.89).roundToInt()
                layoutParams.width = (itemWidth * 0.89).roundToInt()
            } else {
                layoutParams.height = (itemHeight * 0.7).roundToInt()
                layoutParams.width = defaultCardWidth
            }
        }

        // The premium badge can only appear when the Reward_Premium switch is on; otherwise it is
        // always hidden.
        val rewardPremium = isLiveAdsEnabled("Reward_Premium")

        // setting 133 holds a flag that hides the premium badges when true
        if (rewardPremium) {
            val rewardEnabled =
                RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
            if (!rewardEnabled && items[position].premium == 1) {
                binding.freemiumLayout.visibility = View.VISIBLE
            } else {
                binding.freemiumLayout.visibility = View.GONE
            }
        } else {
            binding.freemiumLayout.visibility = View.GONE
        }
        // The pro badge ignores the Reward_Premium switch. It shows whenever setting 133 is not
        // true and proPremium is 1, including when the settings DAO is null.
        val rewardEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        if (!rewardEnabled && items[position].proPremium == 1) {
            binding.proLayout.visibility = View.VISIBLE
        } else {
            binding.proLayout.visibility = View.GONE
        }

        with(holder.itemView.context) {
            // The folder follows type. For example, type 2 gives the base, then
            // SPIRAL_BACKGROUND/, then thumbHome; any type other than 1 to 3 gives GLASSSHAP/.
            val headerName = when (type) {
                1 -> "SPIRAL/"
                2 -> "SPIRAL_BACKGROUND/"
                3 -> "GLASSSTIKER/"
                else -> "GLASSSHAP/"
            }
            // setting 5 holds the base URL of the thumbnails
            Glide.with(this)
                .load((RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + headerName + items[position].thumbHome)
                .placeholder(this.createShimmerDrawable())
                .skipMemoryCache(true)
                .into(binding.tagView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val binding = RowViewTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders may be bound as square first, so the layout's own width is stored here to
        // restore it for non-square items.
        defaultCardWidth = binding.card.layoutParams.width
        return HomeViewHolder(binding)
    }
}
