/*
 * Binds home tag result rows from the items list. For each row it sets a progress bar from a
 * shared cache keyed by asset id, freemium and pro badges from the remote ads flag, settings value
 * 133 and the item's premium flags, and an image height from the item's ratio code. It then starts
 * the thumbnail load in the activity's lifecycle scope and sets a click listener that carries the
 * row position. Every view's visibility is set on each bind, so recycled holders never keep state
 * from an earlier item.
 */
package com.syneno.snapcial.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import com.syneno.SpiralRoot
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.snapcial.adapter.cache
import com.syneno.snapcial.databinding.RowHomeTagResBinding
import com.syneno.snapcial.instance
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import pelroro.AdapterItemClickListener
import pelroro.HomeTagResultHandler
import pelroro.TagHomeResThumbnailLoader

class HomeTagResAdapter(
    val activity: SpiralRoot,
    val onItemClick: HomeTagResultHandler
) :
    RecyclerView.Adapter<HomeTagResHolder>() {


    /**
     * Base length in pixels for the ratio-based heights; with the default 200, ratio "11" on a
     * phone gives 200 × 0.48 = 96.
     */
    var baseSize: Int = 200
    val isTablet = false
    /**
     * Holds the rows the adapter shows; callers fill it and notify the adapter, and getItemCount
     * and onBindViewHolder read it directly.
     */
    val items = ArrayList<TageHomeResTable>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeTagResHolder, position: Int) {
        val indexList = cache
        val item = items[position]
        val assetsId = item.assetsId
        // The progress bar shows only when the cache has the asset id mapped to true; a missing
        // key or false hides it.
        val containsKey = indexList.containsKey(assetsId)
        val binding = holder.binding
        if (containsKey && indexList[assetsId] == true) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        // Boolean.parseBoolean returns false for null, so a missing DAO or setting counts as "not
        // true" and a premium item still shows the freemium badge.
        if (isLiveAdsEnabled("Reward_Premium")) {
            val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
            if (!java.lang.Boolean.parseBoolean(appSettingsDao?.getValue(133)) && item.premium) {
                binding.rowFreemium.visibility = View.VISIBLE
            } else {
                binding.rowFreemium.visibility = View.GONE
            }
        } else {
            binding.rowFreemium.visibility = View.GONE
        }


        // Unlike the freemium badge, the pro badge does not depend on the live ads flag, only on
        // setting 133 and the item's proPremium flag.
        if (!java.lang.Boolean.parseBoolean(
                RoomDatabaseGst.getAppSettingsDao()
                    ?.getValue(133)
            ) && item.proPremium
        ) {
            binding.rowLayoutPro.visibility = View.VISIBLE
        } else {
            binding.rowLayoutPro.visibility = View.GONE
        }

        binding.rowMainUi.visibility = View.VISIBLE
        val rowTagImg = binding.rowTagImg
        rowTagImg.visibility = View.VISIBLE
        val homeRatio = item.homeRatio
        // On a phone, ratio "11" scales baseSize, ratio "45" uses the _178sdp dimension and any
        // other value uses _253sdp; getDimension returns pixels as a float, and toInt drops the
        // fraction.
        if (homeRatio == "11") {
            if (this.isTablet) {
                rowTagImg.layoutParams.height = (this.baseSize * 0.5).roundToInt()
                rowTagImg.layoutParams.width = (this.baseSize * 0.28).roundToInt()
            } else {
                rowTagImg.layoutParams.height = (this.baseSize * 0.48).roundToInt()
            }
        } else if (homeRatio == "45") {
            if (this.isTablet) {
                rowTagImg.layoutParams.height = (this.baseSize * 0.5).roundToInt()
                rowTagImg.layoutParams.width = (this.baseSize * 0.28).roundToInt()
            } else {
                rowTagImg.layoutParams.height =
                    rowTagImg.context.resources.getDimension(R.dimen._178sdp).toInt()
            }
        } else if (this.isTablet) {
            rowTagImg.layoutParams.height = (this.baseSize * 0.5).roundToInt()
            rowTagImg.layoutParams.width = (this.baseSize * 0.28).roundToInt()
        } else {
            rowTagImg.layoutParams.height =
                rowTagImg.context.resources.getDimension(R.dimen._253sdp).toInt()
        }

        val vApp = instance
        if (vApp != null) {
            // The load runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed; it gets the position as it was at bind time.
            activity.lifecycleScope.launch {
                TagHomeResThumbnailLoader(this@HomeTagResAdapter, vApp, position, binding).load()
            }
        }
        // The listener gets this adapter, the bound position and the constant 7.
        rowTagImg.setOnClickListener(
            AdapterItemClickListener(
                this,
                position,
                7
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTagResHolder {
        // Inflated with no parent, so the root's layout params come from the RecyclerView layout
        // manager defaults, not the row XML.
        val inflate = RowHomeTagResBinding.inflate(LayoutInflater.from(parent.context))
        return HomeTagResHolder(inflate)
    }
}
