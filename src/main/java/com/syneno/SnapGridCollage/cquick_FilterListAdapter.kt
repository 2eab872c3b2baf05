/*
 * Fills a RecyclerView of filter rows from a shared art manager, choosing icon visibility by
 * position. Items of type ONLINE look up their stored data in the Room database. They load a
 * thumbnail with Glide and show a pro or freemium badge from settings and the item's flags. Other
 * items show their icon bitmap and build it asynchronously when it is missing or recycled. The
 * selected position sets the highlight mask and title colour, and setSelectedPosition rebinds the
 * old and new rows.
 */
package com.syneno.SnapGridCollage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.SnpclViewFilterItemBinding
import com.syneno.snapcial.instance

import pelroro.ActivityResultListener
import pelroro.AdapterItemClickListener
import pelroro.FilterCallback
import pelroro.ItemClickListener

class cquick_FilterListAdapter(@JvmField val context: Context) : RecyclerView.Adapter<cquick_FilterListAdapter.FilterHolder>() {
    @JvmField
    var selectedPosition = 1
    @JvmField
    val artManager = cquick_FilterArtManager.getInstance(context)
    @JvmField
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    inner class FilterHolder(val binding: SnpclViewFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Both rows are notified so the old row drops its mask and the new one gains it; passing the
     * current position notifies the same row twice.
     */
    fun setSelectedPosition(position: Int) {
        val old = this.selectedPosition
        this.selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(old)
    }
    override fun getItemCount(): Int {
        return artManager.getCount()
    }
    override fun getItemViewType(position: Int): Int {
        // Every resource must be an instaF_GPUFilterRes, or the cast throws.
        return (artManager.getRes(position) as instaF_GPUFilterRes).viewType
    }

    override fun onBindViewHolder(filterHolder: FilterHolder, position: Int) {
        val holder= filterHolder
        var binding=holder.binding
        val filterArt = artManager.getRes(position) as instaF_GPUFilterRes
        // The first item opens the filter store, the second one stands for "no filter"
        when (position) {
            0 -> {
                binding.ivFilterStore.visibility = View.VISIBLE
                binding.listItemImage.visibility = View.GONE
                binding.ivNoFilter.visibility = View.GONE
            }
            1 -> {
                binding.ivFilterStore.visibility = View.GONE
                binding.listItemImage.visibility = View.GONE
                binding.ivNoFilter.visibility = View.VISIBLE
            }
            else -> {
                binding.ivFilterStore.visibility = View.GONE
                binding.ivNoFilter.visibility = View.GONE
                binding.listItemImage.visibility = View.VISIBLE
            }
        }

        if (GPUFilterType.ONLINE == filterArt.filterType) {
            // Filter data is looked up by the item's name; a missing row or DAO gives null and the
            // else branch below.
            val filterAssets=RoomDatabaseGst.getFilterDao()?.getById(filterArt.name)
            if(filterAssets != null){
                // Without an instance no thumbnail request is made. The path is setting 5, then
                // "FILTER/", then the thumbnail name; with no setting it starts at "FILTER/". The
                // image is cached on disk but not in memory.
                instance?.let {
                    Glide.with(it).load(
                        (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "FILTER/" + filterAssets.thumbnail
                    ).placeholder(it.createShimmerDrawable())
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(binding.listItemImage)
                }
                // Stays null when cId is empty or the DAO is missing.
                var iapKey: String? = null
                if(filterAssets.cId.isNotEmpty()){
                    iapKey=RoomDatabaseGst.getSaveMaterialDao()?.getData(filterAssets.cId)
                }
                // Setting 133 defaults to "false"; when it reads "true", both badges are hidden.
                // Otherwise premium wins over free when both flags are 1.
                if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && filterAssets.premium == 1) {
                    binding.rowPro.setVisibility(View.VISIBLE)
                    binding.rowFreemium.setVisibility(View.GONE)
                } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && filterAssets.free == 1) {
                    binding.rowPro.setVisibility(View.GONE)
                    binding.rowFreemium.setVisibility(View.VISIBLE)
                } else {
                    binding.rowPro.setVisibility(View.GONE)
                    binding.rowFreemium.setVisibility(View.GONE)
                }
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        this,
                        iapKey,
                        position,
                        filterAssets,
                        binding
                    )
                )
            } else {
                // Holders are reused, so any pending or previous thumbnail load is cleared, and
                // badges and click handling are removed for a row with no stored data.
                Glide.with(binding.listItemImage).clear(binding.listItemImage)
                binding.rowPro.setVisibility(View.GONE)
                binding.rowFreemium.setVisibility(View.GONE)
                holder.itemView.setOnClickListener(null)
            }
        } else {
            // Non-online rows never show a badge, so badges left from a reused holder are reset
            // here.
            binding.rowPro.setVisibility(View.GONE)
            binding.rowFreemium.setVisibility(View.GONE)
            val downloadListener = ActivityResultListener(binding, 13)
            // The icon is rebuilt when it is absent or its bitmap has been recycled.
            if (filterArt.iconBitmap == null || filterArt.iconBitmap?.isRecycled==true) {
                try {
                    // Starting the call while holding the source's lock serialises it with any
                    // other code locking the same source object.
                    synchronized(filterArt.source) {
                        instaF_GPUFilter.applyFilterAsync(
                            filterArt.context,
                            filterArt.source,
                            filterArt.filterType,
                            "",
                            FilterCallback(filterArt, false, downloadListener, 6)
                        )
                    }
                } catch (unused: Throwable) { }
            } else {
                // A live icon is handed straight to the listener without refiltering.
                downloadListener.postIcon(filterArt.iconBitmap)
            }
            holder.itemView.setOnClickListener(
                AdapterItemClickListener(
                    this,
                    position,
                    11
                )
            )
        }
        // Position 0 is never highlighted, even when it is the selected position.
        if (this.selectedPosition != position || position == 0) {
            binding.bgIconImageMask.visibility = View.GONE
            binding.filterItemNameText.setTextAppearance(R.style.textTheme)
        } else {
            binding.bgIconImageMask.visibility = View.VISIBLE
            binding.filterItemNameText.setTextColor(context.resources.getColor(R.color.mainColor))
        }
        // The early return skips hiding the title. INVISIBLE, not GONE, keeps the row height the
        // same for untitled items.
        if (filterArt.showTitle) {
            binding.filterItemNameText.setText(filterArt.title)
            binding.filterItemNameText.visibility = View.VISIBLE
            return
        }
        binding.filterItemNameText.visibility = View.INVISIBLE
    }

    /**
     * viewType is ignored, so every row inflates the same layout and the visibility toggles in
     * onBindViewHolder set it apart.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(SnpclViewFilterItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false))
    }
}
